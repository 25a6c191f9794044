package taldanex;

import javax.microedition.lcdui.Graphics;

/**
 * Masterclass for creating each screen.
 */
public abstract class BaseScreen {
    /**
     * Resizes the screen. (Width, height)
     *
     * @param width Sets the width of the screen following this number.
     * @param height Sets the height of the screen following this number.
     */
    protected abstract void resize(final int width,
                                    final int height);

    /**
     * Restart the screen in his initial state.
     */
    protected abstract void reset();

    /**
     * Set X, Y, relatively to its parent. (X, Y)
     *
     * @param x Sets the X position.
     * @param y Sets the Y Position.
     */
    protected abstract void moveTo(final int x,
                                    final int y);

    /**
     * Set current depth of the screen.
     *
     * @param level Sets the level of the current screen (ZIndex)
     */
    protected abstract void setLevel(final int level);

    /**
     * Draws this screen onto the given Graphics. Subclasses must implement it, since no default
     * drawing exists here. The caller supplies the Graphics context, so an implementation should
     * draw only through it and not keep it beyond the call. Any position set by moveTo or
     * setPosition is the subclass's to apply while drawing.
     */
    protected abstract void render(final Graphics g);

    /**
     * Set absolutely position of the screen. (X, Y)
     *
     * @param x
     * @param y
     */
    protected abstract void setPosition(final int x,
                                        final int y);

    /**
     * Change the internal state of the screen. (State number)
     *
     * @param state Sets the internal state of the screen.
     */
    protected abstract void setState(final int state);
}
