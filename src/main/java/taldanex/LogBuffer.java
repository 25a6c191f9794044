package taldanex;

import java.util.Vector;

/**
 * Scrolling buffer of wrapped log lines.
 */
final public class LogBuffer {

    public String text;
    public int level;
    public long timestamp = 0;
    public Vector entries = new Vector();

    private static final int MAX_LENGTH = 160;
    
    public LogBuffer(String text, int level) {
        this.text = text;
        this.level = level;
    }

    /**
    * Add an entry to the log
    */
    public final void addEntry(String header, String contents) {
        // Keep following the newest line if the shown log was scrolled to its end
        int follow = 0;
        if (LogDisplay.shown
                && Session.current().getActiveLog() == this
                && LogDisplay.scrollIndex == entries.size() - 1) {
            follow = 1;
        }
        // Add header 
        entries.addElement(StringDecoder.decode("0B462E") + header);
        Vector list = ListFactory.defaultFactory.wrap(contents, MAX_LENGTH);
        int start = 0;
        // Each wrapped piece gets its own prefix, so a long body becomes several entries under one
        // header.
        for(int i=start;i<list.size();i++) {
            entries.addElement(StringDecoder.decode("0B45") + list.elementAt(i));
        }
        // Trimming runs before scrolling, so the view scrolls to the end that stays.
        trim();
        if (follow != 0) {
            LogDisplay.getView().scrollToEnd();
        }
    }

    /**
    * Add an entry to the log
    */
    public final void addEntry(String text) {

        // Keep following the newest line if the shown log was scrolled to its end
        int follow = 0;
        if (LogDisplay.shown
                && Session.current().getActiveLog() == this
                && LogDisplay.scrollIndex == entries.size() - 1) {
            follow = 1;
        }
        Vector list = ListFactory.defaultFactory.wrap(text, MAX_LENGTH);
        for(int i=0;i<list.size();i++) {
            entries.addElement(list.elementAt(i));
        }
        trim();
        if (follow != 0) {
            LogDisplay.getView().scrollToEnd();
        }
    }

    /**
     * Keep the log to max length; the first line is kept
     */
    private void trim() {
        // Trimming stops at 50 entries; because index 1 is removed each time, entry 0 always stays
        // and the oldest line after it is dropped first.
        while (entries.size() > 50) {
            entries.removeElementAt(1);
        }
    }

}
