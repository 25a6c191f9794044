/*
 * Converts newline-separated records into formatted text stored in output. decode splits the input
 * into lines and each non-blank line into fields. The numeric second field picks a prefix and a
 * label, and the built line is appended to output.
 */
package taldanex;

public final class LineDecoder {
	public int total;
	public int count;
	public int limit;
	public int width;
	public int height;
	public int size;
	public int version;
	public int depth;
	public int mode;
	public int index;
	/**
	 * Holds 0 through 6, so indices[k] is simply k; every field and label position below goes
	 * through it.
	 */
	private static int[] indices = { 0, 1, 2, 3, 4, 5, 6 };
	
	public String title = "";
	public String prefix = "";
	public String footer;
	public String output;
	public String header;
	
	public Part[] parts;
	
	// Rebuilds the output text line by line; the second field of each line selects its format.
	public final void decode(String text) {
		String[] parts = Util.split(text, "\n");
		// Output is reset on each call, so results from an earlier decode never carry over.
		this.output = "";
		int i = indices[0];
		String[] seg;
		try {
			for(i = indices[0]; i < parts.length; i++) {
				String part = parts[i].trim();
				// Blank or whitespace-only lines add nothing to output.
				if(!part.equals("")) {
					try {
						seg = Util.split(part, StringDecoder.decode("44"));
						String ind = seg[indices[0]];
						int type;
						// Types 0 to 5 each choose a prefix and one of Labels.E[1] to Labels.E[6].
						// Any other type leaves ind as the bare first field, which is still
						// appended. A line missing a field it needs, or with a non-numeric type,
						// throws and is skipped by the inner catch.
						if ((type = Integer.parseInt(seg[indices[1]])) == 0) {
							ind = StringDecoder.decode("0B45") + ind + Labels.E[indices[1]] + " " + Util.groupDigits(seg[indices[2]]) + " " + Labels.E[indices[0]] + " " + seg[indices[3]]; 
						}
						else if (type == indices[1]) {
							ind = StringDecoder.decode("0B44") + ind + " " + Labels.E[indices[2]] + " " + Util.groupDigits(seg[indices[2]]) + " " + Labels.E[indices[0]] + " " + seg[indices[3]];
						}
						else if (type == indices[2]) {
							ind = StringDecoder.decode("0B47") + ind + " " + Labels.E[indices[3]] + " " + Util.groupDigits(seg[indices[2]]) + " " + Labels.E[indices[0]] + " " + seg[indices[3]];
						}
						else if (type == indices[3]) {
							ind = StringDecoder.decode("0B44") + ind + " " + Labels.E[indices[4]] + " " + Util.groupDigits(seg[indices[2]]) + " " + Labels.E[indices[0]] + " " + seg[indices[3]];
						}
						else if (type == indices[4]) {
							ind = StringDecoder.decode("0B44") + ind + Labels.E[indices[5]] + " " + Util.groupDigits(seg[indices[2]]) + " " + Labels.E[indices[0]] + " " + seg[indices[3]];
						}
						else if (type == indices[5]) {
							ind = StringDecoder.decode("0B47") + ind + " " + Labels.E[indices[6]] + " " + Util.groupDigits(seg[indices[2]]) + " " + Labels.E[indices[0]] + " " + seg[indices[3]];
						}
						// Each kept line ends with a newline, so non-empty output always ends with
						// one.
						output = output + ind + "\n";
					}
					catch(Exception e) {}
				}
			}
		}
		catch (Exception e) {}
	}
	
	public LineDecoder() {
		footer = "";
		output = "";
		header = "";
		new Initializer();
	}
}
