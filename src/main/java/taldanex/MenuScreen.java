/*
 * Draws a vertical list of eight screen titles; up and down move the highlight, and fire opens the
 * highlighted screen. The layout array packs the entry count, the index of the time-setting entry,
 * the line height, the margin and three colours. The constructor builds each screen's form only to
 * read its first text item, and takes the last label from the time-setting form's title. open
 * either shows a freshly built form or asks the time-setting form to update its fields.
 */
package taldanex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.StringItem;

/**
 * The menu of the program's screens: up and down move the selection, fire opens it.
 */
public final class MenuScreen {

    /**
     * Static, so the selection survives when a new menu is built.
     */
    public static int selectedIndex;

    // Entries, the time screen's entry, line height, margin, background, text and selection colours
    private static int[] layout = { 8, 7, 16, 4, 0x000000, 0xFFFFFF, 0xFFCC00 };

    public String[] labels = new String[layout[0]];

    public MenuScreen() {
        // The screens share one title, so each entry takes its screen's first text line.
        for (int i = 0; i < layout[1]; i++) {
            labels[i] = ((StringItem) form(i).get(0)).getText();
        }
        labels[layout[1]] = TimeSettingForm.getInstance().getTitle();
    }

    private static Form form(int index) {
        switch (index) {
        case 0:
            return new screen.RecordScreen().form;
        case 1:
            return new menu.OptionsMenu().form;
        case 2:
            return new forms.ScoreForm().form;
        case 3:
            return new forms.SettingsForm().form;
        case 4:
            return new screens.SettingsScreen().form;
        case 5:
            return new ui.OptionsScreen().form;
        default:
            // Index 6 and any other unmatched value fall here.
            return new ui.GameSetupScreen().form;
        }
    }

    public final void open() {
        if (selectedIndex == layout[1]) {
            TimeSettingForm.getInstance().updateFields();
        } else {
            Display.getDisplay(GameMidlet.instance).setCurrent(form(selectedIndex));
        }
    }

    public final void keyPressed(int action) {
        if (action == Canvas.UP && selectedIndex > 0) {
            selectedIndex--;
        } else if (action == Canvas.DOWN && selectedIndex < layout[0] - 1) {
            selectedIndex++;
        } else if (action == Canvas.FIRE) {
            open();
        }
    }

    public final void paint(Graphics g) {
        g.setColor(layout[4]);
        g.fillRect(0, 0, Screen.width, Screen.height);
        for (int i = 0; i < layout[0]; i++) {
            g.setColor(i == selectedIndex ? layout[6] : layout[5]);
            // Entry i sits at y = 4 + 16i, so entry 7 is drawn at 116.
            g.drawString(labels[i], layout[3], layout[3] + i * layout[2], Graphics.TOP | Graphics.LEFT);
        }
    }
}
