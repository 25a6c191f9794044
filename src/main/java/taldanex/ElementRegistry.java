/*
 * Keeps a list of Element objects and forwards events to each non-null one. Through prune, it
 * releases each element and drops those that end up expired. A static table supplies the starting
 * index for every loop and the codes that clear the whole list.
 */
package taldanex;

import java.util.Vector;

public class ElementRegistry {

    public Vector elements = new Vector ();
    private static int[] bounds;
    
    static {
        bounds = new int[3];
    	// Masking a value with its own complement yields 0, so each loop starts at index 0.
    	bounds[0] = 0x2f & (0x2f ^ -1);
    	bounds[1] = 14;
    	bounds[2] = 1;
    }

    /**
     * Each non-null element is released before its expiry flag is read. After that, the list is
     * emptied entirely when type 0 comes with extent 14, or type 1 comes with extent 0.
     */
    public final void prune (byte type, int extent) {
        for (int i = bounds[0]; i < elements.size (); i ++) {
            Element element;
            if ((element = (Element) (elements.elementAt (i))) != null) {
                element.release ();
                if (element.isExpired) {
                    // Stepping back keeps the element that moves into this place from being skipped.
                    elements.removeElementAt (i --);
                } 
            }
        }
		if (type == 0) {
	        if (extent == bounds[1]) {
    	        elements.removeAllElements ();
        	}
		}
		if (type == bounds[2]) {
	        if (extent == 0) {
    	        elements.removeAllElements ();
        	}
		}
    }

    public final void dispatch (Event event, int type, int extent) {
        // Null slots are skipped here rather than removed.
        for (int i = bounds[0]; i < elements.size (); i ++) {
            Element element;
            if ((element = (Element) (elements.elementAt (i))) != null) {
                element.onEvent (event, type, extent);
            }
        }
    }

    public final void dispatchOther (Event event, int type, int extent) {
        for (int i = bounds[0]; i < elements.size (); i ++) {
            Element element;
            if ((element = (Element) (elements.elementAt (i))) != null) {
                element.onOtherEvent (event, type, extent);
            }
        }
    }

}
