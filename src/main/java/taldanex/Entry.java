/*
 * Mutable record of public fields describing one entry; the full constructor copies its arguments
 * and stamps the creation time, while id, key and items stay unset.
 */
package taldanex;

public final class Entry {
	public String label;

	public short level;

	public short weight;

	public int rank;

	public String tag;

	public Handler handler;

	public int index;

	public int code;

	public long createdAt;

	public byte kind;
	public short id;
	public short key;
	public Item[] items;

	public Entry(String label, byte kind, short level, short weight, int rank, String tag, Handler handler, int index,
			int code) {
		this.label = "";
		this.rank = -1;
		this.tag = "";
		this.index = -1;
		this.code = -1;
		this.label = label;
		this.level = level;
		this.weight = weight;
		this.rank = rank;
		this.tag = tag;
		this.handler = handler;
		this.index = index;
		this.code = code;
		// Wall-clock milliseconds at construction.
		this.createdAt = System.currentTimeMillis();
		this.kind = kind;
	}

	/**
	 * Fields keep Java defaults here: label and tag are null, rank, index and code zero.
	 */
	public Entry() {
	}
}
