/*
 * Keeps five integer settings in PlayerStats and persists them as one record in a device record
 * store. The static initializer loads the record once, when the class is first used, so the
 * constructor can fill the form from PlayerStats. On OK, commandAction parses the four fields,
 * writes all five values back to PlayerStats and to the store, then returns to the game canvas.
 * Exit returns to the canvas without touching PlayerStats. The stream and store fields are static
 * and shared by every instance.
 */
package ui;

import core.PlayerStats;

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

public final class OptionsScreen implements CommandListener {
    private Command okCommand;
    private TextField firstField;
    private TextField fourthField;
    public Form form;
    private static DataOutputStream dataOut;
    /**
     * Small integers read by index in place of literals; for example, constants[0] is 1 and
     * constants[2] is 0.
     */
    private static int[] constants;
    private static ByteArrayInputStream byteIn;
    private static RecordStore recordStore;
    /**
     * Static and public, so each new OptionsScreen replaces the group that other code reads.
     */
    public static ChoiceGroup choiceGroup;
    private Command exitCommand;
    private static DataInputStream dataIn;
    private TextField secondField;
    private TextField thirdField;
    private static ByteArrayOutputStream byteOut;

    static {
        constants = new int[7];
        constants[0] = 1;
        constants[1] = 2;
        constants[2] = 0;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 7;
        constants[6] = 5;
        // defaults, replaced by the stored record if there is one
        PlayerStats.optionMode = constants[0];
        PlayerStats.firstValue = constants[3];
        PlayerStats.secondValue = constants[2];
        PlayerStats.thirdValue = constants[6];
        PlayerStats.fourthValue = constants[2];
        try {
            // The second argument is true, so the store is created when it does not exist yet and
            // the record count below is 0.
            recordStore = RecordStore.openRecordStore(taldanex.StringDecoder.decode("3B101A12406B7E5E271308"), constants[0] != 0);
            if (recordStore.getNumRecords() != 0) {
                // Record ID 1 holds twenty bytes: five big-endian ints in the order mode, first,
                // second, third, fourth, matching the write order in commandAction.
                byteIn = new ByteArrayInputStream(recordStore.getRecord(constants[0]));
                dataIn = new DataInputStream(byteIn);
                // A record shorter than twenty bytes throws on a later readInt; values read before
                // that point stay, and the rest keep their defaults.
                PlayerStats.optionMode = dataIn.readInt();
                PlayerStats.firstValue = dataIn.readInt();
                PlayerStats.secondValue = dataIn.readInt();
                PlayerStats.thirdValue = dataIn.readInt();
                PlayerStats.fourthValue = dataIn.readInt();
            }
            recordStore.closeRecordStore();
        } catch (Exception e) {
            // the defaults stay in use
        }
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == okCommand) {
            // A cleared field or a lone minus sign is no number: nothing changes and the form stays.
            int first, second, third, fourth;
            // All four fields are parsed before any setting is assigned, so a bad field leaves
            // every setting as it was, not half updated.
            try {
                first = Integer.parseInt(firstField.getString().trim());
                second = Integer.parseInt(secondField.getString().trim());
                third = Integer.parseInt(thirdField.getString().trim());
                fourth = Integer.parseInt(fourthField.getString().trim());
            } catch (NumberFormatException notANumber) {
                return;
            }
            // Entry 0 selected gives mode 0; otherwise, with the exclusive group, entry 1 is
            // selected and the mode is 1.
            PlayerStats.optionMode = choiceGroup.isSelected(constants[2]) ? constants[2] : constants[0];
            PlayerStats.firstValue = first;
            PlayerStats.secondValue = second;
            PlayerStats.thirdValue = third;
            PlayerStats.fourthValue = fourth;
            try {
                byteOut = new ByteArrayOutputStream();
                dataOut = new DataOutputStream(byteOut);
                // The write order must match the read order in the static initializer, or values
                // land in the wrong settings on the next load.
                dataOut.writeInt(PlayerStats.optionMode);
                dataOut.writeInt(PlayerStats.firstValue);
                dataOut.writeInt(PlayerStats.secondValue);
                dataOut.writeInt(PlayerStats.thirdValue);
                dataOut.writeInt(PlayerStats.fourthValue);
                dataOut.flush();
                dataOut.close();
                byteOut.flush();
                recordStore = RecordStore.openRecordStore(taldanex.StringDecoder.decode("3B101A12406B7E5E271308"), constants[0] != 0);
                byte[] byteArray = byteOut.toByteArray();
                byteOut.close();
                // The first save adds the record; later saves overwrite record 1, so the store
                // never holds more than one settings record.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(byteArray, constants[2], byteArray.length);
                } else {
                    recordStore.setRecord(constants[0], byteArray, constants[2], byteArray.length);
                }
                recordStore.closeRecordStore();
            } catch (Exception exc) {
                // The settings are kept in memory only: the store is closed if the failed write
                // left it open, and the form stays, with no saved message.
                try {
                    recordStore.closeRecordStore();
                } catch (Exception notOpen) {
                }
                return;
            }
            // The canvas becomes current first, and the confirmation message is shown after that.
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
            taldanex.MessageBox.show(taldanex.StringDecoder.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }
        // Leaving by this command discards edits: PlayerStats and the store stay unchanged.
        if (command == exitCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
        }
    }

    /**
     * Builds the form from the current PlayerStats values. Because of the static initializer,
     * those are the stored values if a record loaded, else the defaults.
     */
    public OptionsScreen() {
        form = new Form(taldanex.StringDecoder.decode("3C1D07868A8B45102494D4CA40"));
        form.append(taldanex.StringDecoder.decode("8AF5CC477141455F483A004A7F5257"));
        String[] labels = new String[constants[1]];
        labels[constants[2]] = taldanex.StringDecoder.decode("2A94D4CA44");
        labels[constants[0]] = taldanex.StringDecoder.decode("3C94D4C844");
        // 1 is ChoiceGroup.EXCLUSIVE, so exactly one of the two entries is selected at a time.
        // A null image per label shows text-only entries.
        choiceGroup = new ChoiceGroup(null, constants[0], labels, new Image[constants[1]]);
        // optionMode must be 0 or 1 to index the two entries; commandAction and the defaults only
        // ever produce those values.
        choiceGroup.setSelectedIndex(PlayerStats.optionMode, true);
        form.append(choiceGroup);
        // Max size 3 with constraint 2 (TextField.NUMERIC) allows whole numbers of up to three
        // characters, for example -99 to 999; the field may also be cleared or hold a lone minus.
        firstField = new TextField(taldanex.StringDecoder.decode("2F1C8FDCAD145E560E4F"),
                String.valueOf(PlayerStats.firstValue), constants[3], constants[1]);
        form.append(firstField);
        secondField = new TextField(taldanex.StringDecoder.decode("381DADDD44145E560E4F"),
                String.valueOf(PlayerStats.secondValue), constants[3], constants[1]);
        form.append(secondField);
        thirdField = new TextField(taldanex.StringDecoder.decode("2F1C8FDCAD145E5E52"),
                String.valueOf(PlayerStats.thirdValue), constants[3], constants[1]);
        form.append(thirdField);
        fourthField = new TextField(taldanex.StringDecoder.decode("381DADDD44145E5E52"),
                String.valueOf(PlayerStats.fourthValue), constants[3], constants[1]);
        form.append(fourthField);
        // Type 4 is Command.OK and type 7 below is Command.EXIT, both with priority 1; the
        // listener tells them apart by object identity, not by type.
        okCommand = new Command(taldanex.StringDecoder.decode("24B3DE12"), constants[4], constants[0]);
        form.addCommand(okCommand);
        exitCommand = new Command(taldanex.StringDecoder.decode("2094D5C049"), constants[5], constants[0]);
        form.addCommand(exitCommand);
        form.setCommandListener(this);
    }
}
