/*
 * Static helpers for a MIDlet game: string formatting and splitting, random numbers, a dialog,
 * opening a link, and reading length-prefixed byte blocks. Many of the numbers the methods compare
 * against or divide by come from the constants table filled in the static initializer, so its
 * indexes must stay in step with the methods that read them. The three byte readers share one
 * format: a readInt length followed by that many bytes, with null returned on any failure. All
 * randomness comes from one shared Random.
 */
package taldanex;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

public final class Util {
	/**
	 * Lookup table read by index throughout the class; for instance, 60 and 24 drive
	 * formatDuration, and 88827 and 88828 are the command ids in describe.
	 */
	private static int[] constants;
	private static Random random;
	static {
		constants = new int[12];
		constants[0] = -7;
		constants[1] = 14;
		constants[2] = -1;
		// Evaluates to 0: 0x3D^3 is 0x3E, and ANDing that with its own complement clears every
		// bit, so index 3 serves wherever a zero offset or start is needed.
		constants[3] = ((0x3D) ^ (3)) & ((0x3E) ^ (-1));
		constants[4] = 45;
		constants[5] = 1;
		constants[6] = 3;
		constants[7] = 88827;
		constants[8] = 88828;
		constants[9] = 60;
		constants[10] = 24;
		constants[11] = 9;
		random = new Random();
	}

	public static void openLink(String url) {
		try {
			GameMidlet.instance.platformRequest(url);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs in finally, so the MIDlet is told it is destroyed whether platformRequest
			// succeeded or threw.
			GameMidlet.instance.notifyDestroyed();
		}
	}

	public static int randomInt(int range) {
		return Util.random.nextInt(range);
	}

	// Inserts a group separator every three digits, keeping a leading minus sign.
	public static String groupDigits(String s) {
		String re = "";
		String preString = "";
		if (s.equals("")) {
			return re;
		} else if (s.charAt(constants[3]) == constants[4]) {
			preString = StringDecoder.decode("45");
			s = s.substring(constants[5]);
		}
		int length = s.length() - 1;
		for (int i = length; i >= 0; i--) {
			// Walks right to left and puts a separator after each character whose distance from
			// the end is a nonzero multiple of three, so "1234567" yields 1, sep, 234, sep, 567.
			if (((length - i) % constants[6]) == 0 && length - i > 0) {
				re = s.charAt(i) + StringDecoder.decode("46") + re;
			} else {
				re = s.charAt(i) + re;
			}
		}
		return preString + re;
	}

	public static String[] split(String original, String separator) {
		Vector nodes = new Vector();
		int index = original.indexOf(separator);
		// Adjacent separators give empty pieces, and the text after the last match is always
		// appended, so "a,,b" gives a, empty, b, and input without the separator gives a
		// one-element array.
		while (index >= 0) {
			nodes.addElement(original.substring(constants[3], index));
			original = original.substring(index + separator.length());
			index = original.indexOf(separator);
		}
		nodes.addElement(original);
		String[] result = new String[nodes.size()];
		if (nodes.size() > 0) {
			for (int loop = constants[3]; loop < nodes.size(); loop++) {
				result[loop] = (String) nodes.elementAt(loop);
			}
		}
		return result;
	}

	public static void describe(String content, short comandOk) {
		// The title is a decoded label followed by comandOk; the two commands carry ids 88827 and
		// 88828 and report to the shared ActionHandler.
		MessageDialog.show(content, StringDecoder.decode("1B181D5D1F1B") + comandOk,
				new GameCommand("", ActionHandler.getInstance(), constants[7], null),
				new GameCommand("", ActionHandler.getInstance(), constants[8], null));
	}

	public static byte[] readBytes(DataInputStream in) {
		try {
			int length = in.readInt();
			if (length < 0) {
				throw new IOException();
			}
			// Capacity and chunk size are capped at 4096, so a large declared length does not
			// allocate its full size before data arrives; length 0 skips the loop and returns an
			// empty array.
			ByteArrayOutputStream content = new ByteArrayOutputStream(Math.min(length, 4096));
			byte[] chunk = new byte[Math.min(length, 4096)];
			int remaining = length;
			while (remaining > 0) {
				// The last chunk shrinks to the bytes still owed, so the read never consumes data
				// past this block; short reads are handled because remaining drops only by count.
				if (remaining < chunk.length) {
					chunk = new byte[remaining];
				}
				int count = in.read(chunk);
				if (count < 0) {
					throw new EOFException();
				}
				content.write(chunk, 0, count);
				remaining -= count;
			}
			return content.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String replaceAll(String text, String key, String replace) {
		StringBuffer newText = new StringBuffer();
		int index = text.indexOf(key);
		// constants[2] is -1, the indexOf result when key is absent; each match is replaced by
		// copying the text up to its start and then replace.
		while (index != constants[2]) {
			newText.append(text.substring(constants[3], index) + replace);
			text = text.substring(index + key.length());
			index = text.indexOf(key);
		}
		newText.append(text);
		return newText.toString();
	}

	// Random value in the range -7..6.
	public static int nextCode() {
		return constants[0] + Util.random.nextInt(constants[1]);
	}

	/**
	 * This uses the same length-prefixed format as readBytes(DataInputStream), read through
	 * io.getDataIn(), and returns null on failure.
	 */
	public static byte[] readBytes(PacketBuffer io) {
		try {
			int length = io.getDataIn().readInt();
			if (length < 0) {
				throw new IOException();
			}
			ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(length, 4096));
			byte[] chunk = new byte[Math.min(length, 4096)];
			int remaining = length;
			while (remaining > 0) {
				if (remaining < chunk.length) {
					chunk = new byte[remaining];
				}
				int count = io.getDataIn().read(chunk);
				if (count < 0) {
					throw new EOFException();
				}
				buffer.write(chunk, 0, count);
				remaining -= count;
			}
			return buffer.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * This is identical in behaviour to readBytes(PacketBuffer).
	 */
	public static byte[] readStream(PacketBuffer io) {
		try {
			int length = io.getDataIn().readInt();
			if (length < 0) {
				throw new IOException();
			}
			ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(length, 4096));
			byte[] chunk = new byte[Math.min(length, 4096)];
			int remaining = length;
			while (remaining > 0) {
				if (remaining < chunk.length) {
					chunk = new byte[remaining];
				}
				int count = io.getDataIn().read(chunk);
				if (count < 0) {
					throw new EOFException();
				}
				buffer.write(chunk, 0, count);
				remaining -= count;
			}
			return buffer.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// Formats a number of seconds as a duration: days and hours, hours and minutes,
	// or zero-padded minutes and seconds.
	public static String formatDuration(int value) {
		int horas = constants[3];
		int minutos = constants[3];
		int dias = constants[3];
		String outro = "";
		String result;
		// Seconds cascade upward: 3725 becomes 62 minutes and 5 seconds, then 1 hour and 2
		// minutes; 24 or more hours split off into days.
		if (value >= constants[9]) {
			minutos = value / constants[9];
			value = value % constants[9];
		}
		if (minutos >= constants[9]) {
			horas = minutos / constants[9];
			minutos = minutos % constants[9];
		}
		if (horas >= constants[10]) {
			dias = horas / constants[10];
			horas = horas % constants[10];
		}
		if (dias > 0) {
			result = outro + dias + StringDecoder.decode("0C") + horas + StringDecoder.decode("00");
		} else if (horas > 0) {
			result = outro + horas + StringDecoder.decode("00") + minutos + StringDecoder.decode("4F");
		} else {
			// Below one hour, a count of 9 or less gets the decoded "58" text in front, so 125
			// seconds gives that text, 2, the decoded "52" text, that text again, and 5.
			if (minutos > constants[11]) {
				outro = outro + minutos;
			} else {
				outro = outro + StringDecoder.decode("58") + minutos;
			}
			outro = outro + StringDecoder.decode("52");
			if (value > constants[11]) {
				result = outro + value;
			} else {
				result = outro + StringDecoder.decode("58") + value;
			}
		}
		return result;
	}
}
