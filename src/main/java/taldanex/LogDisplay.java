/*
 * Singleton view keeping static shown and scroll state; scrollToEnd points scrollIndex at the last
 * entry of the session's log.
 */
package taldanex;

public final class LogDisplay {

    public static boolean shown;
    public static int scrollIndex;

    private static LogDisplay view = new LogDisplay();

    public static LogDisplay getView() {
        return view;
    }

    // Scrolls to the active log's last line
    public final void scrollToEnd() {
        // An empty log gives -1.
        scrollIndex = Session.current().getActiveLog().entries.size() - 1;
    }
}
