package taldanex;

public class Host extends SettingsHolder {
}
