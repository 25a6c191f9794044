/*
 * Keeps three integer settings in a record store: the class initializer loads them once, the form
 * shows them in three numeric fields, and the OK command parses the fields, updates Settings,
 * saves them and returns to the game canvas with a message. The saved record holds the three
 * values as big-endian ints in first, second, third order, and loading must read them in that same
 * order. Both load and save open and close the store under the same name. The stream and store
 * fields are shared static scratch used by both paths. Cancel returns to the canvas without
 * saving.
 */
package forms;

import config.Settings;

import taldanex.GameCanvas;
import taldanex.GameMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

public final class ScoreForm
implements CommandListener {
    private TextField secondField;
    private Command okCommand;
    private static DataOutputStream outStream;
    private static RecordStore recordStore;
    public Form form;
    private TextField firstField;
    private TextField thirdField;
    private Command cancelCommand;
    private static ByteArrayInputStream byteIn;
    private static DataInputStream dataIn;
    /**
     * Indexes 6, 7 and 3 give the defaults 8, 19 and 1. Index 3 is also record ID 1 and the
     * command priority. Index 0 is a 500-character field limit, index 1 is the TextField.NUMERIC
     * constraint, index 5 is the zero write offset, and indexes 2 and 4 are the Command types OK
     * and EXIT.
     */
    private static int[] constants = new int[]{500, 2, 4, 1, 7, 0, 8, 19};
    private static ByteArrayOutputStream byteOut;

    // Sets the default values, then overrides them with the saved ones if a record exists
    static {
        Settings.firstSetting = constants[6];
        Settings.secondSetting = constants[7];
        Settings.thirdSetting = constants[3];
        try {
            // The second argument is true, so the store is created when absent; a new store has no
            // records, and the defaults set above stay.
            recordStore = RecordStore.openRecordStore(taldanex.StringDecoder.decode("3B101A12406B7345113C1A025D"), constants[3] != 0);
            if (recordStore.getNumRecords() != 0) {
                // Record ID 1 is the one the first addRecord in commandAction creates. A record
                // shorter than twelve bytes makes a readInt throw, and the empty catch then keeps
                // the values read before it.
                byteIn = new ByteArrayInputStream(recordStore.getRecord(constants[3]));
                dataIn = new DataInputStream(byteIn);
                Settings.firstSetting = dataIn.readInt();
                Settings.secondSetting = dataIn.readInt();
                Settings.thirdSetting = dataIn.readInt();
            }
            recordStore.closeRecordStore();
        }
        catch (Exception exception) {
            // empty catch block
        }
    }

    public ScoreForm() {
        this.form = new Form(taldanex.StringDecoder.decode("3C1D07868A8B45102494D4CA40"));
        this.form.append(taldanex.StringDecoder.decode("8AF5CC477141455F48381B06107D455505"));
        // Each field starts from the current setting, so it shows the loaded value or the default.
        this.form.append(this.firstField = new TextField(taldanex.StringDecoder.decode("3C0C1E021061780A"), String.valueOf(Settings.firstSetting), constants[0], constants[1]));
        this.form.append(this.secondField = new TextField(taldanex.StringDecoder.decode("3E94D5EC104043F3C555071355590B"), String.valueOf(Settings.secondSetting), constants[0], constants[1]));
        this.form.append(this.thirdField = new TextField(taldanex.StringDecoder.decode("3B94D5F61058F78089CECD0957145C45095503868BA358100494D4C05E0E"), String.valueOf(Settings.thirdSetting), constants[0], constants[1]));
        this.form.addCommand(this.okCommand = new Command(taldanex.StringDecoder.decode("24B3DE12"), constants[2], constants[3]));
        this.form.addCommand(this.cancelCommand = new Command(taldanex.StringDecoder.decode("2094D5C049"), constants[4], constants[3]));
        this.form.setCommandListener(this);
    }

    public final void commandAction(Command cmd, Displayable displayable) {
        if (cmd == this.okCommand) {
            // A cleared field or a lone minus sign is no number: no setting changes and the form
            // stays.
            int first, second, third;
            try {
                first = Integer.parseInt(this.firstField.getString().trim());
                second = Integer.parseInt(this.secondField.getString().trim());
                third = Integer.parseInt(this.thirdField.getString().trim());
            } catch (NumberFormatException notANumber) {
                return;
            }
            // Settings change only after all three fields parse, so one bad field leaves all three
            // as they were.
            Settings.firstSetting = first;
            Settings.secondSetting = second;
            Settings.thirdSetting = third;
            try {
                byteOut = new ByteArrayOutputStream();
                ScoreForm.outStream = new DataOutputStream(byteOut);
                // These are written in the order the initializer reads them, and three ints make a
                // 12-byte record.
                ScoreForm.outStream.writeInt(Settings.firstSetting);
                ScoreForm.outStream.writeInt(Settings.secondSetting);
                ScoreForm.outStream.writeInt(Settings.thirdSetting);
                ScoreForm.outStream.flush();
                ScoreForm.outStream.close();
                byteOut.flush();
                recordStore = RecordStore.openRecordStore(taldanex.StringDecoder.decode("3B101A12406B7345113C1A025D"), constants[3] != 0);
                byte[] record = byteOut.toByteArray();
                byteOut.close();
                // An empty store gets its first record, which is ID 1; later saves overwrite that
                // record in place.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(record, constants[5], record.length);
                } else {
                    recordStore.setRecord(constants[3], record, constants[5], record.length);
                }
                recordStore.closeRecordStore();
            }
            catch (Exception exception) {
                // The save failed: the store is closed if the failed write left it open, and the
                // form stays, with no saved message.
                try {
                    recordStore.closeRecordStore();
                } catch (Exception notOpen) {
                }
                return;
            }
            // This is reached only after a successful save, and the canvas is shown before the
            // message box.
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
            taldanex.MessageBox.show(taldanex.StringDecoder.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }
        // Cancel leaves Settings and the store untouched.
        if (cmd == this.cancelCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
        }
    }
}
