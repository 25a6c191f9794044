/*
 * Lets the player edit two game settings, a delay number and a two-way choice, and keeps them in a
 * record store between runs. Class initialization gives GameSettings default values, then replaces
 * them with the first stored record if one exists; the constructor builds the form from the
 * current GameSettings values. On OK, commandAction parses the form, copies its values into
 * GameSettings, writes them back as one record and returns to the game canvas; Cancel returns
 * without saving. Load and save must agree on the record layout, an 8-byte long followed by a
 * 4-byte int.
 */
package screens;

import settings.GameSettings;

import taldanex.GameCanvas;
import taldanex.GameMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

public final class SettingsScreen implements CommandListener {
    private static DataInputStream inputStream;
    private static DataOutputStream outputStream;
    public static ChoiceGroup choiceGroup;
    public Form form;
    private static ByteArrayOutputStream byteOut;
    // Shared constants: text field size and constraints, choice and record indexes, command types.
    private static int[] config = new int[6];
    private static ByteArrayInputStream byteIn;
    private Command cancelCommand;
    private static javax.microedition.rms.RecordStore recordStore;
    private TextField textField;
    private Command okCommand;

    static {
        config[0] = 500;
        config[1] = 2;
        config[2] = 1;
        // x & ~x is always zero, so config[3] is 0, used both as the first choice index and as the
        // write offset into a record.
        config[3] = 52 & (52 ^ -1);
        config[4] = 4;
        config[5] = 7;
        // These defaults stay when the store is empty; if reading fails, the empty catch keeps
        // whatever was set up to that point.
        GameSettings.delay = 2000L;
        GameSettings.option = config[2];
        // createIfNecessary is true because config[2] is 1, so a missing store is created empty.
        try {
            // Load the saved values from the first record, if one exists.
            if ((recordStore = javax.microedition.rms.RecordStore.openRecordStore(
                    taldanex.StringDecoder.decode("3B101A12406B70451C1A27135559"),
                    config[2] != 0)).getNumRecords() != 0) {
                // Record IDs start at 1, so config[2] addresses the first record; the long is read
                // before the int, the same order commandAction writes them.
                byteIn = new ByteArrayInputStream(recordStore.getRecord(config[2]));
                GameSettings.delay = (inputStream = new DataInputStream(byteIn)).readLong();
                GameSettings.option = inputStream.readInt();
            }
            recordStore.closeRecordStore();
        } catch (Exception exception) {
        }
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == okCommand) {
            // A cleared field or a lone minus sign is no number: nothing changes and the form stays.
            try {
                GameSettings.delay = Long.parseLong(textField.getString().trim());
            } catch (NumberFormatException notANumber) {
                return;
            }
            // option becomes 0 when the first item is selected, otherwise 1.
            GameSettings.option = choiceGroup.isSelected(config[3])
                    ? config[3]
                    : config[2];
            try {
                byteOut = new ByteArrayOutputStream();
                (outputStream = new DataOutputStream(byteOut)).writeLong(GameSettings.delay);
                outputStream.writeInt(GameSettings.option);
                outputStream.flush();
                outputStream.close();
                byteOut.flush();
                recordStore = javax.microedition.rms.RecordStore.openRecordStore(
                        taldanex.StringDecoder.decode("3B101A12406B70451C1A27135559"),
                        config[2] != 0);
                byte[] bytes = byteOut.toByteArray();
                byteOut.close();

                // A store with no records gets the bytes added as its first record; otherwise
                // record 1 is overwritten from offset 0.
                if (recordStore.getNumRecords() == 0)
                    recordStore.addRecord(bytes, config[3], bytes.length);
                else
                    recordStore.setRecord(config[2], bytes, config[3], bytes.length);
                recordStore.closeRecordStore();
            } catch (Exception exception) {
                // The save failed: the store is closed if the failed write left it open, and the
                // form stays, with no saved message.
                try {
                    recordStore.closeRecordStore();
                } catch (Exception notOpen) {
                }
                return;
            }
            // Only a successful save switches back to the canvas and shows the confirmation.
            Display.getDisplay(GameMidlet.instance)
                    .setCurrent(GameCanvas.getInstance());
            taldanex.MessageBox.show(taldanex.StringDecoder.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }

        // Cancel leaves both GameSettings and the store untouched.
        if (command == cancelCommand)
            Display.getDisplay(GameMidlet.instance)
                    .setCurrent(GameCanvas.getInstance());
    }

    public SettingsScreen() {
        form = new Form(taldanex.StringDecoder.decode("3C1D07868A8B45102494D4CA40"));
        form.append(taldanex.StringDecoder.decode("8AF5CC4764D58A814831ADDE5E53"));
        // The field starts with the current delay; max size 500 and constraint 2, which is
        // TextField.NUMERIC in MIDP and limits input to digits and an optional minus.
        form.append(textField = new TextField(taldanex.StringDecoder.decode("3C94D5D61050F28906124E0E44515C101B141B471859585C041C1D4E0A"),
                String.valueOf(GameSettings.delay), config[0],
                config[1]));
        form.append(taldanex.StringDecoder.decode("8AF5CC477DD58AAF4834020B"));

        // Two items, indexed 0 and 1 through config[3] and config[2]; the image array holds only
        // nulls, so the items have no icons.
        String[] menuItems = new String[config[1]];
        menuItems[config[3]] = taldanex.StringDecoder.decode("2594D5F8107CD08AD701");
        menuItems[config[2]] = taldanex.StringDecoder.decode("2C94D5CC5E53117B001C4E2FF3945F5848211C065E5311F4F894D4C049");
        // Choice type 1 is EXCLUSIVE in MIDP, so exactly one item stays selected.
        form.append(choiceGroup = new ChoiceGroup(null, config[2], menuItems,
                new Image[config[1]]));
        // GameSettings.option must be 0 or 1 here, since setSelectedIndex accepts only an existing
        // index.
        choiceGroup.setSelectedIndex(GameSettings.option, true);
        // Types 4 and 7 are Command.OK and Command.EXIT, both with priority 1; commandAction tells
        // the two apart by object identity.
        this.form.addCommand(okCommand = new Command(
                taldanex.StringDecoder.decode("24B3DE12"),
                config[4], config[2]));
        this.form.addCommand(cancelCommand = new Command(
                taldanex.StringDecoder.decode("2094D5C049"),
                config[5], config[2]));
        this.form.setCommandListener(this);
    }
}
