package taldanex;

/**
 * Abstract base with an expiry flag; subclasses implement release and two event callbacks, each
 * taking an event, a type and an extent.
 */
public abstract class Element {

    public boolean isExpired;

    public abstract void release();

    public abstract void onEvent(Event event, int type, int extent);

    public abstract void onOtherEvent(Event event, int type, int extent);
}
