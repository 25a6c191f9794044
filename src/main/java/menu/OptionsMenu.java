/*
 * Shows a settings form with one two-way choice and a name field, and keeps both values in the
 * shared static fields of GameSettings and in a single record-store record. The static block runs
 * when the class loads, before any form exists, so the constructor starts the widgets from saved
 * values or from defaults. OK writes the record, then switches to the game canvas and shows a
 * message; Cancel only switches back.
 */
package menu;

import game.GameSettings;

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

public final class OptionsMenu
        implements CommandListener
{
    public Form form;
    private static ByteArrayInputStream recordInput;
    private static RecordStore recordStore;
    private static ByteArrayOutputStream recordBytes;
    private static DataInputStream dataInput;
    private static DataOutputStream dataOutput;
    public static ChoiceGroup choiceGroup;
    private TextField nameField;
    private Command okCommand;
    private Command cancelCommand;

    /**
     * Constant table: [0]=1 serves as record ID, choice type, command priority and the create
     * flag; [2]=0 serves as first index and byte offset.
     */
    private static int[] values = new int[6];

    // Loads the saved option and text from the record store
    static
    {
        values[0] = 1;
        values[1] = 2;
        // x & ~x is zero for any x, so values[2] is 0.
        values[2] = 18 & (18 ^ 0xFFFFFFFF);
        values[3] = 5000;
        values[4] = 4;
        values[5] = 7;

        // These defaults stay in effect when the store is empty or reading it throws.
        GameSettings.selectedOption = values[2];
        GameSettings.playerName = taldanex.StringDecoder.decode("58");
        try
        {
            // values[0] != 0 is true, so the store is created if it does not exist.
            recordStore = javax.microedition.rms.RecordStore.openRecordStore(taldanex.StringDecoder.decode("3B101A12406B775904010B157940545D"), values[0] != 0);

            if (recordStore.getNumRecords() != 0)
            {
                // Record ID 1 is the ID the store gives the first record that addRecord adds, so
                // this reads what the first save wrote.
                recordInput = new ByteArrayInputStream(recordStore.getRecord(values[0]));
                // Fields must be read in the order they are written: int first, then UTF string.
                GameSettings.selectedOption = (dataInput = new DataInputStream(recordInput)).readInt();
                GameSettings.playerName = dataInput.readUTF();
            }
            recordStore.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public OptionsMenu()
    {
        form = new Form(taldanex.StringDecoder.decode("3C1D07868A8B45102494D4CA40"));

        form.append(taldanex.StringDecoder.decode("8AF5CC477141455F48398FDCBD5711F4F894D5F4"));

        String[] labels = new String[values[1]];
        labels[values[2]] = taldanex.StringDecoder.decode("2AB6CF09107D455505");
        labels[values[0]] = taldanex.StringDecoder.decode("3E94D5CE441478440D18");
        // Type 1 is Choice.EXCLUSIVE, so exactly one entry is selected; the image array holds only
        // nulls.
        choiceGroup = new ChoiceGroup(null, values[0], labels, new Image[values[1]]);
        // A saved value outside 0..1 makes this call throw IndexOutOfBoundsException.
        choiceGroup.setSelectedIndex(GameSettings.selectedOption, true);

        form.append(choiceGroup);

        // At most 5000 characters, with constraint 0 (TextField.ANY).
        form.append(nameField = new TextField(taldanex.StringDecoder.decode("21314E0E44515C0A"), GameSettings.playerName, values[3], values[2]));

        // Type 4 is Command.OK; both commands have priority 1.
        form.addCommand(okCommand = new Command(taldanex.StringDecoder.decode("24B3DE12"), values[4], values[0]));
        form.addCommand(cancelCommand = new Command(taldanex.StringDecoder.decode("2094D5C049"), values[5], values[0]));
        form.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable)
    {
        if (command == okCommand)
        {
            // Index 0 maps to 0 and anything else to 1, which matches the two-entry list.
            GameSettings.selectedOption = (choiceGroup.isSelected(values[2]) ? values[2] : values[0]);

            // 5000 characters at up to 3 bytes each is 15000 bytes, well under writeUTF's
            // 65535-byte limit.
            GameSettings.playerName = nameField.getString().trim();
            // Saves the settings as a single record
            try
            {
                recordBytes = new ByteArrayOutputStream();
                dataOutput = new DataOutputStream(recordBytes);
                dataOutput.writeInt(GameSettings.selectedOption);

                dataOutput.writeUTF(GameSettings.playerName);

                dataOutput.flush();
                // Closing first pushes every buffered byte into recordBytes before toByteArray
                // reads it.
                dataOutput.close();
                recordBytes.flush();

                recordStore = javax.microedition.rms.RecordStore.openRecordStore(taldanex.StringDecoder.decode("3B101A12406B775904010B157940545D"), values[0]
                        != 0);

                byte[] record = recordBytes.toByteArray();
                recordBytes.close();

                // The first save adds the record, which gets ID 1; later saves overwrite ID 1, so
                // the store keeps a single record.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(record, values[2], record.length);
                }
                else {
                    recordStore.setRecord(values[0], record, values[2], record.length);
                }
                recordStore.closeRecordStore();
            } catch (Exception e) {
                // The save failed: the store is closed if the failed write left it open, and the
                // form stays, with no saved message.
                try {
                    recordStore.closeRecordStore();
                } catch (Exception notOpen) {
                }
                return;
            }
            // Reached only after a successful save.
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());

            taldanex.MessageBox.show(taldanex.StringDecoder.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }

        // Cancel leaves GameSettings and the stored record unchanged.
        if (command == cancelCommand)
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
    }
}
