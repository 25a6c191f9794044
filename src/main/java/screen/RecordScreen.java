package screen;

import game.GameState;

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

/**
 * Shows and saves the level and hero position in one persistent record.
 */
public final class RecordScreen implements CommandListener {

    private Command saveCommand;
    private Command backCommand;
    public Form form;
    private TextField firstField;
    private TextField secondField;
    private TextField thirdField;
    // Field size and constraints, command types and priority, record id, record offset
    private static int[] constants = {10, 2, 4, 1, 7, 0};
    private static RecordStore recordStore;

    public final void commandAction(Command command, Displayable displayable) {

		/*
         * ----- Save Data Action; this will pick up contents of
		 * TextFields -----
		 */
        if (command == saveCommand) {
            /*
			 * Save contents of TextFields to RecordStore
			 */
            // A cleared field or a lone minus sign is no number: nothing changes and the form stays.
            int level, heroX, heroY;
            try {
                level = Integer.parseInt(firstField.getString().trim());
                heroX = Integer.parseInt(secondField.getString().trim());
                heroY = Integer.parseInt(thirdField.getString().trim());
            } catch (NumberFormatException notANumber) {
                return;
            }
            GameState.level = level;
            GameState.heroX = heroX;
            GameState.heroY = heroY;

            try {
                byteOut = new ByteArrayOutputStream();
                dataOut = new DataOutputStream(byteOut);

                // Three ints are written in the same order the static block reads them back, 12
                // bytes in all; changing the order or count breaks loading of existing saves.
                dataOut.writeInt(GameState.level);
                dataOut.writeInt(GameState.heroX);
                dataOut.writeInt(GameState.heroY);
                dataOut.flush();
                dataOut.close();

                byteOut.flush();

                // Record ids in a RecordStore start at 1, so constants[3] (1) both allows creating
                // the store and names the single record that setRecord overwrites on later saves.
                recordStore = RecordStore.openRecordStore(taldanex.StringDecoder.decode("3B101A12406B7F602B"), constants[3] != 0);
                byte[] record = byteOut.toByteArray();
                byteOut.close();

                // The first save must add the record; setRecord on an empty store would throw.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(record, constants[5], record.length);
                } else {
                    recordStore.setRecord(constants[3], record, constants[5], record.length);
                }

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

            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
            taldanex.MessageBox.show(taldanex.StringDecoder.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
        }

        /*
		 * ----- Back Action; return to main screen -----
		 */
        if (command == backCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
        }
    }

    public RecordScreen() {
        form = new Form(taldanex.StringDecoder.decode("3C1D07868A8B45102494D4CA40"));
        form.append(taldanex.StringDecoder.decode("8AF5CC477141455F483B3E24"));

        /*
		 * ----- The input fields -----
		 */
        form.append(firstField
                = new TextField(taldanex.StringDecoder.decode("26050D2E740E"), String.valueOf(GameState.level), constants[0], constants[1]));
        form.append(secondField = new TextField(taldanex.StringDecoder.decode("2510001279700B"), String.valueOf(GameState.heroX), constants[0], constants[1]));
        form.append(thirdField = new TextField(taldanex.StringDecoder.decode("27051A0E5F5A787452"), String.valueOf(GameState.heroY), constants[0], constants[1]));


        // constants[2] is Command.OK and constants[4] is Command.EXIT; both use priority 1.
        form.addCommand(saveCommand = new Command(taldanex.StringDecoder.decode("24B3DE12"), constants[2], constants[3]));
        form.addCommand(backCommand = new Command(taldanex.StringDecoder.decode("2094D5C049"), constants[4], constants[3]));
        form.setCommandListener(this);
    }

    private static DataInputStream dataIn;
    private static DataOutputStream dataOut;
    private static ByteArrayInputStream byteIn;
    private static ByteArrayOutputStream byteOut;

    static {
        // Defaults are 0 (constants[5]) so the game starts at level 0, position 0,0 when no record
        // exists or loading fails.
        GameState.level = constants[5];
        GameState.heroX = constants[5];
        GameState.heroY = constants[5];

        // Load the saved values from the record store, if any
        try {
            recordStore = RecordStore.openRecordStore(taldanex.StringDecoder.decode("3B101A12406B7F602B"), constants[3] != 0);

            // A record shorter than 12 bytes makes readInt throw; fields read before that keep
            // their new values, the rest stay 0.
            if (recordStore.getNumRecords() != 0) {
                byteIn = new ByteArrayInputStream(recordStore.getRecord(constants[3]));
                dataIn = new DataInputStream(byteIn);

                GameState.level = dataIn.readInt();
                GameState.heroX = dataIn.readInt();
                GameState.heroY = dataIn.readInt();
            }

            recordStore.closeRecordStore();
        } catch (Exception e) {
        }
    }

}
