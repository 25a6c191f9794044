/*
 * Sets up a game MIDlet whose static initializers build a constant table and then parse a bundled
 * server list into parallel arrays of names, strings, ints and key bytes. The constructor
 * registers the instance, reads two more resources into a message and a code byte, builds the menu
 * and canvas screens, and starts the canvas thread. openUrl needs the constructor to have run
 * first, since it goes through the stored instance.
 */
package taldanex;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {
	
	public static String message;
	public static byte codeByte;
	public static byte flagByte;
	public static byte checkByte;
	public static String suffix;
	/**
	 * Parallel to ServerInfo.instance.serverNames: slot i of each array comes from the same list
	 * entry.
	 */
	public static String[] parsedStrings;
	public static int[] parsedInts;
	public static byte[] keyBytes; 
	public static int[] indices;
	
	public static int counter;
	
	/**
	 * This initializer must stay above the parser block, because static initializers run in
	 * textual order and the parser reads this table.
	 */
	private static int table[] = new int[25];
	static {
		int index = 0;
		table[index++] = 0;
		table[index++] = 14;
		table[index++] = 76;
		table[index++] = 1;
		table[index++] = 105;
		table[index++] = 2;
		table[index++] = 115;
		table[index++] = 3;
		table[index++] = 116;
		table[index++] = 4;
		table[index++] = 83;
		table[index++] = 5;
		table[index++] = 101;
		table[index++] = 6;
		table[index++] = 114;
		table[index++] = 7;
		table[index++] = 118;
		table[index++] = 8;
		table[index++] = 9;
		table[index++] = 10;
		table[index++] = 46;
		table[index++] = 11;
		table[index++] = 12;
		table[index++] = 120;
		table[index++] = 13;
	}  

	static {
		try {
			// name of the server list resource, assembled from the constant table
			byte[] tableData = new byte[table[1]];
			int index = 0;
			
			tableData[index++] = (byte)table[2]; 
			tableData[index++] = (byte)table[4]; 
			tableData[index++] = (byte)table[6]; 
			tableData[index++] = (byte)table[8]; 
			tableData[index++] = (byte)table[10]; 
			tableData[index++] = (byte)table[12]; 
			tableData[index++] = (byte)table[14]; 
			tableData[index++] = (byte)table[16]; 
			tableData[index++] = (byte)table[12]; 
			tableData[index++] = (byte)table[14]; 
			tableData[index++] = (byte)table[20]; 
			tableData[index++] = (byte)table[8]; 
			tableData[index++] = (byte)table[23]; 
			tableData[index++] = (byte)table[8]; 
 			
			String content = ServerInfo.instance.loadText(new String(tableData)).trim();
			String delimiter = StringDecoder.decode("44");
			// table[0] is 0, which also serves as the loop start and the first field index.
			String[] entries = MathHelper.split(content, delimiter, table[0]);
			ServerInfo.instance.serverNames = new String[entries.length];
			parsedStrings = new String[entries.length];
			parsedInts = new int[entries.length];
			keyBytes = new byte[entries.length];
			String entry;
			for (int i = table[0]; i < entries.length; i++) {
				entry = entries[i];
				String fieldDelimiter = StringDecoder.decode("52");
				// Fields 0 to 3 come from table[0], table[3], table[5] and table[7], which hold 0,
				// 1, 2 and 3. An entry with fewer fields, or a non-numeric number field, throws
				// into the empty catch. That ends parsing and leaves later slots null or zero.
				String[] fields = MathHelper.split(entry, fieldDelimiter, table[0]);
				String serverName = fields[table[0]].trim(); 
				String value = fields[table[3]].trim();
				
				String sliceVal = fields[table[5]].trim();
				int parsedIndex = Integer.parseInt(sliceVal);
				
				String byteStr = fields[table[7]].trim();
 				byte keyByte = Byte.parseByte(byteStr);
				
				ServerInfo.instance.serverNames[i] = serverName;
				parsedStrings[i] = value;
				parsedInts[i] = parsedIndex;

 				keyBytes[i] = keyByte;
			}
		
		} catch (Exception e) {
		}
	}  
	public static GameMidlet instance;

	protected void pauseApp() {
	}

	protected void startApp() {
	}
 
	/**
	 * Returns an empty string when the resource cannot be opened or read, since its null bytes fail
	 * inside the try.
	 */
	private static String readResource(String key) {
		String result = "";
		try {
			// The whole resource, read to its end, its stream closed
			byte buffer[] = ResourceLoader.load(new StringBuffer(StringDecoder.decode("47")).append(key).toString());
 			// A failed decode also falls to the catch and yields an empty string.
 			result = new String(buffer, StringDecoder.decode("3D21284A08"));
		} catch (Exception exception) {
			result = "";
		}
		return result;
	}

	public GameMidlet() {
		GameCore.getInstance().service = GameService.getInstance();
		instance = this;
		message = readResource(StringDecoder.decode("09120B09441A45481C"));
		String indexStr = readResource(StringDecoder.decode("180701115950544246011613"));
 		// If the resource is empty or not a number, parseByte throws out of the constructor.
 		codeByte = Byte.parseByte(indexStr);
		System.out.println(new StringBuffer(StringDecoder.decode("29322B29640E11")).append(message).append(StringDecoder.decode("44553E357F6278742D275447")).append(codeByte).toString());
		MenuScreen.selectedIndex = table[0];
		GameScreen.menuScreen = new MenuScreen();
		GameCanvas canvas = GameCanvas.getInstance();
		canvas.currentScreen = GameScreen.getInstance();
 		Display.getDisplay(this).setCurrent(canvas);
  		// The render thread starts only while the canvas is not flagged stopped.
  		if (!GameCanvas.stopped) {
			new Thread(canvas).start();
		} 
	}

	protected void destroyApp(boolean unconditional) {
	}

	public static void openUrl(String url) {
		// An empty url does nothing. A null url throws on equals.
		if (!url.equals("")) {
			try {
				instance.platformRequest(url);
				// The MIDlet asks to exit only after the platform accepts the request. On
				// ConnectionNotFoundException it keeps running.
				instance.notifyDestroyed();
			}catch (ConnectionNotFoundException e) {
				e.printStackTrace();
			}
		} 
	} 
}
