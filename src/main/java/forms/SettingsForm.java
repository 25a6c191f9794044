/*
 * Keeps two two-way choices and a text value in the shared Settings fields and stores them in a
 * record store. The static initializer sets defaults and then overwrites them from the first
 * record, if the store has one. The constructor then preselects the form's controls from whatever
 * was loaded. On OK, commandAction copies the controls back into Settings, writes them as two ints
 * and a UTF string to that record, and returns to the game canvas. Exit returns without saving.
 */
package forms;

import config.Settings;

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

public final class SettingsForm implements CommandListener {
    private Command okCommand;
    private static ByteArrayOutputStream byteOut;
    private static DataInputStream dataIn;
    private TextField textField;
    private Command exitCommand;
    private static int[] constants;
    private static DataOutputStream dataOut;
    /**
     * These are static, so each new form replaces the groups that commandAction reads.
     */
    public static ChoiceGroup firstChoiceGroup;
    private static ByteArrayInputStream byteIn;
    public Form form;
    private static RecordStore recordStore;
    public static ChoiceGroup secondChoiceGroup;

    static {
        // 1, 2, 0, text field size, Command.OK, Command.EXIT
        (constants = new int[6])[0] = 1;
        constants[1] = 2;
        constants[2] = 0;
        constants[3] = 5000;
        constants[4] = 4;
        constants[5] = 7;
        Settings.firstOption = constants[2];
        Settings.secondOption = constants[2];
        Settings.text = taldanex.StringDecoder.decode("000000005851435F");
        // Load the saved settings from the first record, if there is one
        try {
            // Passing true creates the store when it is absent, so a first run finds zero records
            // and keeps the defaults.
            if ((recordStore = RecordStore.openRecordStore(taldanex.StringDecoder.decode("3B101A12406B794506012C084347"),
                    constants[0] != 0)).getNumRecords() != 0) {
                // Record ids start at 1, so constants[0] names the first record.
                byteIn = new ByteArrayInputStream(recordStore.getRecord(constants[0]));
                // The reads follow the write order in commandAction: int, int, then UTF. If a read
                // throws, the values already read stay and the rest keep their defaults.
                Settings.firstOption = (dataIn = new DataInputStream(byteIn)).readInt();
                Settings.secondOption = dataIn.readInt();
                Settings.text = dataIn.readUTF();
            }
            recordStore.closeRecordStore();
        } catch (Exception e) {}
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == okCommand) {
            // A selected first entry gives 0, anything else 1. This is the same index the
            // constructor preselects from Settings.
            Settings.firstOption = firstChoiceGroup.isSelected(constants[2])
                    ? constants[2]
                    : constants[0];
            Settings.secondOption = secondChoiceGroup.isSelected(constants[2])
                    ? constants[2]
                    : constants[0];
            // Surrounding whitespace is dropped before saving, so the form shows the trimmed text
            // next time.
            Settings.text = textField.getString().trim();
            // Save the settings as the first record
            try {
                byteOut = new ByteArrayOutputStream();
                (dataOut = new DataOutputStream(byteOut)).writeInt(Settings.firstOption);
                dataOut.writeInt(Settings.secondOption);
                dataOut.writeUTF(Settings.text);
                dataOut.flush();
                dataOut.close();
                byteOut.flush();
                recordStore = RecordStore.openRecordStore(taldanex.StringDecoder.decode("3B101A12406B794506012C084347"),
                        constants[0] != 0);
                byte[] bs = byteOut.toByteArray();
                byteOut.close();
                // An empty store gets the data through addRecord, which gives it id 1. Later saves
                // overwrite id 1 in place, so the store holds one record.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(bs, constants[2], bs.length);
                } else {
                    recordStore.setRecord(constants[0], bs, constants[2], bs.length);
                }
                recordStore.closeRecordStore();
            } catch (Exception e) {
                // The save failed: the store is closed if the failed write left it open, and the
                // form stays, with no saved message.
                try {
                    recordStore.closeRecordStore();
                } catch (Exception notOpen) {}
                return;
            }
            // The canvas is shown and the message raised only after the store closed without
            // error.
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
            taldanex.MessageBox.show(taldanex.StringDecoder.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }
        // Exit leaves Settings and the stored record unchanged.
        if (command == exitCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
        }
    }

    public SettingsForm() {
        (form = new Form(taldanex.StringDecoder.decode("3C1D07868A8B45102494D4CA40")))
                .append(taldanex.StringDecoder.decode("8AF5CC477141455F4826AAE45E14735F1B06"));
        String[] firstLabels = new String[constants[1]];
        firstLabels[constants[2]] = taldanex.StringDecoder.decode("ACE58FDC995A561001184E0458D58AAD4817011443");
        firstLabels[constants[0]] = taldanex.StringDecoder.decode("2B1D1B1ED18FB25E481E06121005041045555C5E");
        // Type 1 is an exclusive group with one selected entry. The image array holds two null
        // entries, one per label.
        form.append(firstChoiceGroup = new ChoiceGroup(null, constants[0], firstLabels, new Image[constants[1]]));
        // Settings.firstOption must be 0 or 1 here, since a loaded value outside that range makes
        // setSelectedIndex throw.
        firstChoiceGroup.setSelectedIndex(Settings.firstOption, true);
        form.append(taldanex.StringDecoder.decode("8AF5CC47645CD08ACD0C4E255F4742103C1DADCB0F"));
        String[] secondLabels = new String[constants[1]];
        secondLabels[constants[2]] = taldanex.StringDecoder.decode("2AB6CF081042D08BE3551A15F399115207061D");
        secondLabels[constants[0]] = taldanex.StringDecoder.decode("3CB6CE091047F2911C550C084347");
        form.append(secondChoiceGroup = new ChoiceGroup(null, constants[0], secondLabels, new Image[constants[1]]));
        secondChoiceGroup.setSelectedIndex(Settings.secondOption, true);
        // The field allows 5000 characters with constraint 0, meaning any text. At up to three
        // bytes per character that is at most 15000 bytes, within writeUTF's 65535-byte limit.
        form.append(textField = new TextField(taldanex.StringDecoder.decode("2F94D5CA591447D1D3FE4E1342F79C100A1A1D141040D08BF31C54"),
                Settings.text, constants[3], constants[2]));
        // Types 4 and 7 are OK and EXIT, both at priority 1. commandAction tells the two commands
        // apart by identity.
        form.addCommand(okCommand = new Command(taldanex.StringDecoder.decode("24B3DE12"), constants[4], constants[0]));
        form.addCommand(exitCommand = new Command(taldanex.StringDecoder.decode("2094D5C049"), constants[5], constants[0]));
        form.setCommandListener(this);
    }
}
