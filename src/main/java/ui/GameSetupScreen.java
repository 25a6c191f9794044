/*
 * Builds a settings form with a five-entry choice and a numeric points field, and keeps both
 * values in GameData and in a record store. The static initializer loads the saved pair into
 * GameData when the class is first used, so a new form shows those values. On Save the pair is
 * written back as one record of two ints and the display returns to the game canvas. The store is
 * opened and closed around each read or write rather than held open.
 */
package ui;

import game.GameData;

import taldanex.GameCanvas;
import taldanex.GameMidlet;
import taldanex.MessageBox;
import taldanex.StringDecoder;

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

public final class GameSetupScreen implements CommandListener{
	private static RecordStore rs;
  private static ByteArrayInputStream recordIn;
  private static DataInputStream dataIn;
  private static ByteArrayOutputStream recordOut;
  private static DataOutputStream dataOut;
  private TextField pointsField;
  private Command saveCommand;
  private Command backCommand;
  
  public Form form;
  
  /**
   * Used both as indices and as values: 0 is the write offset and default option, 1 is the record
   * ID, choice type and command priority, 5 is the choice count, 5000 the field's maximum size and
   * 1000 the default points.
   */
  private static int[] constants = {1, 5, 0, 2, 3, 4, 5000, 7, 1000};
  
  public static ChoiceGroup choiceGroup;
  
  // Defaults first, then the values saved in the record store, if any
  static {
    GameData.selectedOption = constants[2];
    GameData.POINT_KILL_YSO_TAKE_LIFE = constants[8];
    try{
      // The second argument is true, so a missing store is created; a new store has no records and
      // the defaults stay.
      rs = RecordStore.openRecordStore(
          StringDecoder.decode("3B101A12406B70451C1A3E08595A45"),
          constants[0] != 0);
      if(rs.getNumRecords() != 0){
        // Record ID 1 is the first ID a store hands out, matching the single record that a save
        // adds; its layout is the option, then the points.
        recordIn = new ByteArrayInputStream(rs.getRecord(constants[0]));
        GameData.selectedOption = (dataIn = new DataInputStream(recordIn)).readInt();
        GameData.POINT_KILL_YSO_TAKE_LIFE = dataIn.readInt();
      }
      rs.closeRecordStore();
    }
    catch(Exception e){}
  }
  
  public GameSetupScreen() {
    form = new Form(StringDecoder.decode("3C1D07868A8B45102494D4CA40"));
    form.append(StringDecoder.decode("8AF5CC477141455F48368FDCA95A56103C1C8FDCB159117EACF60000"));
    
    // Indices 0 to 4 fill all five slots; the five-element image array holds only nulls, so
    // entries show text alone.
    String[] choiceTitles = new String[constants[1]];
    choiceTitles[constants[2]] = StringDecoder.decode("3C94D4C844");
    choiceTitles[constants[0]] = StringDecoder.decode("3B94D5CE53147CD1D2D4000F");
    choiceTitles[constants[3]] = StringDecoder.decode("3C1DADC55E146158ABD41E");
    choiceTitles[constants[4]] = StringDecoder.decode("3C1D8FDCB3147DD1D3C40D");
    choiceTitles[constants[5]] = StringDecoder.decode("2B1D0F0C4255");
    
    // Type 1 is Choice.EXCLUSIVE, so one entry is selected at a time.
    choiceGroup = new ChoiceGroup(null, constants[0], choiceTitles, new Image[constants[1]]);
    // The loaded option must be 0 to 4, since setSelectedIndex throws on any other index.
    choiceGroup.setSelectedIndex(GameData.selectedOption, true);
    
    // The field opens with the current points as its text and accepts at most 5000 characters.
    pointsField = new TextField(StringDecoder.decode("2B94D5FE5E5311440194D5E65D145FF4EB1B09475B5C581020254E03F684D08BF31C54"),
        													String.valueOf(GameData.POINT_KILL_YSO_TAKE_LIFE)
        													,
        													constants[6],
        													TextField.NUMERIC);
    
    form.append(choiceGroup);
    form.append(pointsField);
    
    form.addCommand(saveCommand = new Command(
    		StringDecoder.decode("24B3DE12"),
    		Command.OK,constants[0]));
    	
    form.addCommand(backCommand = new Command(
    		StringDecoder.decode("2094D5C049"),
    		Command.EXIT,constants[0]));
    	
    form.setCommandListener(this);
  }
  
	/**
	 * Save and Back both end on the game canvas; only Save stores values, and it stays on the form
	 * when parsing or writing fails.
	 */
	public final void commandAction(Command command, Displayable displayable){
		if(command == saveCommand){
			// A cleared field or a lone minus sign is no number: nothing changes and the form stays.
			int points;
			try{
				// NUMERIC input still allows a leading minus, so negative points parse and are
				// kept.
				points = Integer.parseInt(pointsField.getString().trim());
			}
			catch(NumberFormatException notANumber){
				return;
			}
			// index of the first selected choice, the last one if none of the others is
			GameData.selectedOption = (choiceGroup.isSelected(constants[2]))? constants[2] : (choiceGroup.isSelected(constants[0]))? constants[0] : (choiceGroup.isSelected(constants[3]))? constants[3] : (choiceGroup.isSelected(constants[4]))? constants[4] : constants[5];
			
			// Assigned only after parsing succeeds, so a rejected entry leaves both GameData
			// values as they were.
			GameData.POINT_KILL_YSO_TAKE_LIFE = points;
			// On a save failure the new values still hold in memory for this run.
			try{
				  recordOut = new ByteArrayOutputStream();
				  dataOut = new DataOutputStream(recordOut);
				  // Eight bytes, in the same order the static initializer reads them.
				  dataOut.writeInt(GameData.selectedOption);
				  dataOut.writeInt(GameData.POINT_KILL_YSO_TAKE_LIFE);
				  dataOut.flush();
				  dataOut.close();
				  recordOut.flush();
				  
				  rs = RecordStore.openRecordStore(
				    		StringDecoder.decode("3B101A12406B70451C1A3E08595A45"),
				    		constants[0] != 0);
				  
				  byte[]record = recordOut.toByteArray();
				  recordOut.close();
				  
				  // The first save adds the record, which gets ID 1; later saves overwrite that
				  // record in place.
				  if(rs.getNumRecords() == 0){
				    rs.addRecord(record, constants[2], record.length);
				  }
				  else{
				    rs.setRecord(constants[0], record, constants[2], record.length);
				  }
				  
				  rs.closeRecordStore();		
			}
			catch(Exception e){
				// The save failed: the store is closed if the failed write left it open, and the
				// form stays, with no saved message.
				try{
					rs.closeRecordStore();
				}
				catch(Exception notOpen){}
				return;
			}
			Display.getDisplay(GameMidlet.instance)
				.setCurrent(GameCanvas.getInstance());
			MessageBox.show(StringDecoder.decode("24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957"));
			
		}
		if (command == backCommand) {
			// Back leaves GameData and the store unchanged, whatever was edited on the form.
			Display.getDisplay(GameMidlet.instance)
					.setCurrent(GameCanvas.getInstance());
		}
  }
}
