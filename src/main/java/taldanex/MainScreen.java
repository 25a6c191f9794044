package taldanex;

public class MainScreen extends MainMenu {
}
