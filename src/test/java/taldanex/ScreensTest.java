/*
 * Drives each settings screen through the device layer: a record is seeded in the layout the
 * screen reads, the screen is built, and its fields are checked, edited and submitted with
 * Device.choose. record() starts the shared buffer that ints(), seed() and the expected records
 * all use, so seed() stores whatever was written last and each expected record is rebuilt in that
 * same buffer. After OK, the store must hold one record with the new values and the static the
 * screen sets must match; Back and entries that are not numbers must leave both as they were. The
 * last two tests cover the time form and the text box listener, which return to the canvas in
 * full-screen mode.
 */
package taldanex;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The screens open with the values their class loaded from its record store; OK saves the entered
 * values as the store's one record, Back leaves it.
 */
public class ScreensTest {

    /**
     * Labels that Device.choose matches against the forms' commands; SAVED is the full text the
     * confirmation alert must show.
     */
    private static final String OK = "24B3DE12";
    private static final String BACK = "2094D5C049";
    private static final String SAVED = "24B3DE121057F2900155AAF6D18E8644480106A4905A59100BB6DA0957";

    @BeforeClass
    public static void boot() throws Exception {
        Device.boot();
    }

    /**
     * Shared by record(), ints() and seed(); each record() call replaces it.
     */
    private static ByteArrayOutputStream bytes;

    private static DataOutputStream record() {
        bytes = new ByteArrayOutputStream();
        return new DataOutputStream(bytes);
    }

    // A record of ints, as the screens that keep only ints write it
    private static byte[] ints(int[] values) throws Exception {
        DataOutputStream out = record();
        for (int i = 0; i < values.length; i++) {
            out.writeInt(values[i]);
        }
        return bytes.toByteArray();
    }

    // Saves the record as an earlier run of the screen would have
    private static void seed(String store) throws Exception {
        RecordStore records = RecordStore.openRecordStore(store, true);
        records.addRecord(bytes.toByteArray(), 0, bytes.size());
        records.closeRecordStore();
    }

    private static byte[] stored(String store) throws Exception {
        RecordStore records = RecordStore.openRecordStore(store, false);
        // Exactly one record must be there, so a save replaces the seeded record rather than
        // adding another.
        assertEquals(1, records.getNumRecords());
        byte[] record = records.getRecord(1);
        records.closeRecordStore();
        return record;
    }

    private static TextField field(Form form, int item) {
        // Items are addressed by their position in the form.
        return (TextField) form.get(item);
    }

    private static void enter(Form form, int item, String text) {
        field(form, item).setString(text);
    }

    private static void select(Form form, int item, int index) {
        ((ChoiceGroup) form.get(item)).setSelectedIndex(index, true);
    }

    // Chooses OK: the saved message over the canvas, which its dismissal goes back to
    private static void ok(Form form) throws Exception {
        Device.choose(form, OK);
        Alert alert = (Alert) Device.await(Alert.class);
        assertEquals(SAVED, alert.getString());
        // Choosing with no label dismisses the alert.
        Device.choose(alert, null);
        assertSame(GameCanvas.getInstance(), Device.current());
    }

    // Chooses Back with other values entered: the store keeps the saved record
    private static void back(Form form, int item, String store, byte[] saved) throws Exception {
        // A different value is entered first so that a save by Back would show in the store.
        enter(form, item, "1");
        Device.choose(form, BACK);
        assertSame(GameCanvas.getInstance(), Device.current());
        assertArrayEquals(saved, stored(store));
    }

    // Chooses OK with a field that holds no number: the form stays, nothing is saved, no message
    private static void noNumber(Form form, int item, String store, byte[] saved) throws Exception {
        enter(form, item, "-");
        Device.choose(form, OK);
        // back() left the canvas showing; finding it still current means no alert came up.
        assertSame(GameCanvas.getInstance(), Device.current());
        assertArrayEquals(saved, stored(store));
    }

    private static int selected(Form form, int item) {
        return ((ChoiceGroup) form.get(item)).getSelectedIndex();
    }

    @Test
    public void recordScreenSavesLevelAndPosition() throws Exception {
        String store = "3B101A12406B7F602B";
        ints(new int[] { 4, 5, 6 });
        seed(store);
        Form form = new screen.RecordScreen().form;
        // Items 1 to 3 hold the three ints in order, so item 2 shows the seeded 5.
        assertEquals("5", field(form, 2).getString());
        enter(form, 1, "7");
        enter(form, 3, "9");
        ok(form);
        // OK also sets the level from item 1.
        assertEquals(7, game.GameState.level);
        byte[] saved = ints(new int[] { 7, 5, 9 });
        assertArrayEquals(saved, stored(store));
        back(form, 1, store, saved);
        // With item 2 emptied and item 3 holding no number, nothing is saved and the level stays
        // 7.
        enter(form, 2, "");
        noNumber(form, 3, store, saved);
        assertEquals(7, game.GameState.level);
    }

    @Test
    public void optionsMenuSavesItsChoiceAndName() throws Exception {
        String store = "3B101A12406B775904010B157940545D";
        DataOutputStream out = record();
        out.writeInt(1);
        // An int followed by a UTF string, the layout this menu reads.
        out.writeUTF("ab");
        seed(store);
        Form form = new menu.OptionsMenu().form;
        assertEquals("ab", field(form, 2).getString());
        // The spaces around the name are trimmed before it is stored and set.
        enter(form, 2, " cd ");
        ok(form);
        assertEquals("cd", game.GameSettings.playerName);
        out = record();
        out.writeInt(1);
        out.writeUTF("cd");
        assertArrayEquals(bytes.toByteArray(), stored(store));
        back(form, 2, store, bytes.toByteArray());
    }

    @Test
    public void scoreFormSavesThreeSettingsAndKeepsThemAtAnEntryThatIsNoNumber() throws Exception {
        String store = "3B101A12406B7345113C1A025D";
        ints(new int[] { 1, 2, 3 });
        seed(store);
        Form form = new forms.ScoreForm().form;
        // Item 3 shows the third seeded value; item 1 edits the first.
        assertEquals("3", field(form, 3).getString());
        enter(form, 1, "10");
        ok(form);
        byte[] saved = ints(new int[] { 10, 2, 3 });
        assertArrayEquals(saved, stored(store));
        back(form, 1, store, saved);
        noNumber(form, 2, store, saved);
        // The setting keeps the saved 10 after the refused save.
        assertEquals(10, config.Settings.firstSetting);
    }

    @Test
    public void settingsFormSavesTwoChoicesAndAText() throws Exception {
        String store = "3B101A12406B794506012C084347";
        DataOutputStream out = record();
        out.writeInt(0);
        out.writeInt(1);
        out.writeUTF("x");
        seed(store);
        Form form = new forms.SettingsForm().form;
        // Loading already set the static option from the seeded record, and choice item 3 shows
        // it.
        assertEquals(1, config.Settings.secondOption);
        assertEquals("x", field(form, 4).getString());
        assertEquals(1, selected(form, 3));
        // Choice item 1 sets the first int and choice item 3 the second.
        select(form, 1, 1);
        select(form, 3, 0);
        enter(form, 4, "y");
        ok(form);
        out = record();
        out.writeInt(1);
        out.writeInt(0);
        out.writeUTF("y");
        assertArrayEquals(bytes.toByteArray(), stored(store));
        back(form, 4, store, bytes.toByteArray());
    }

    @Test
    public void settingsScreenSavesADelayAndAChoice() throws Exception {
        String store = "3B101A12406B70451C1A27135559";
        DataOutputStream out = record();
        // A long delay followed by an int; text item 1 shows the delay.
        out.writeLong(3000L);
        out.writeInt(1);
        seed(store);
        Form form = new screens.SettingsScreen().form;
        assertEquals("3000", field(form, 1).getString());
        enter(form, 1, "4500");
        ok(form);
        assertEquals(4500L, settings.GameSettings.delay);
        out = record();
        out.writeLong(4500L);
        out.writeInt(1);
        assertArrayEquals(bytes.toByteArray(), stored(store));
        byte[] saved = bytes.toByteArray();
        back(form, 1, store, saved);
        noNumber(form, 1, store, saved);
        assertEquals(4500L, settings.GameSettings.delay);
    }

    @Test
    public void optionsScreenSavesAModeAndFourValues() throws Exception {
        String store = "3B101A12406B7E5E271308";
        ints(new int[] { 1, 2, 3, 4, 5 });
        seed(store);
        Form form = new ui.OptionsScreen().form;
        assertEquals("5", field(form, 5).getString());
        // Choice item 1 holds the mode, the first int; text items 2 to 5 hold the other four
        // values in order.
        assertEquals(1, selected(form, 1));
        select(form, 1, 0);
        enter(form, 4, "40");
        ok(form);
        assertEquals(0, core.PlayerStats.optionMode);
        byte[] saved = ints(new int[] { 0, 2, 3, 40, 5 });
        assertArrayEquals(saved, stored(store));
        back(form, 2, store, saved);
        // With another mode selected and item 3 holding no number, the mode stays 0 and the second
        // int stays 2.
        select(form, 1, 1);
        noNumber(form, 3, store, saved);
        assertEquals(0, core.PlayerStats.optionMode);
        assertEquals(2, core.PlayerStats.firstValue);
    }

    @Test
    public void gameSetupScreenSavesTheSelectedOfFiveAndANumber() throws Exception {
        String store = "3B101A12406B70451C1A3E08595A45";
        ints(new int[] { 2, 700 });
        seed(store);
        Form form = new ui.GameSetupScreen().form;
        assertEquals("700", field(form, 2).getString());
        // The choice item shows the first int, 2, and item 2 the number.
        assertEquals(2, selected(form, 1));
        select(form, 1, 3);
        enter(form, 2, "800");
        ok(form);
        assertEquals(3, game.GameData.selectedOption);
        byte[] saved = ints(new int[] { 3, 800 });
        assertArrayEquals(saved, stored(store));
        back(form, 2, store, saved);
        select(form, 1, 0);
        noNumber(form, 2, store, saved);
        assertEquals(3, game.GameData.selectedOption);
    }

    @Test
    public void timeSettingFormShowsAndSetsTheGameTime() throws Exception {
        GameCanvas canvas = GameCanvas.getInstance();
        canvas.setFullScreenMode(false);
        int height = canvas.getHeight();
        // 90061000 ms is 1 day, 1 hour, 1 minute and 1 second; the fields show days, hours and
        // minutes, so they read 1, 1 and 1 and the second is dropped.
        Clock.instance.elapsedMillis = 90061000L;
        TimeSettingForm form = TimeSettingForm.getInstance();
        // updateFields also puts the form on the display.
        form.updateFields();
        assertSame(form, Device.current());
        assertEquals("111", field(form, 0).getString() + field(form, 1).getString() + field(form, 2).getString());
        enter(form, 0, "2");
        enter(form, 1, "3");
        enter(form, 2, "4");
        Device.choose(form, OK);
        // (2 * 24 + 3) * 60 + 4 = 3064 minutes, which is 183840000 ms.
        assertEquals(((2 * 24 + 3) * 60 + 4) * 60000L, Clock.instance.elapsedMillis);
        assertSame(canvas, Device.current());
        // The canvas comes back taller than with full-screen mode off, so leaving the form turns
        // full-screen mode back on.
        assertTrue(canvas.getHeight() > height);

        enter(form, 1, "-");
        Device.choose(form, OK);
        // With hours holding no number the time becomes exactly two days, so the 4 minutes are not
        // counted either.
        assertEquals(2 * 24 * 60 * 60000L, Clock.instance.elapsedMillis);

        enter(form, 0, "9");
        // Another command shows the canvas without applying the 9 days.
        Device.choose(form, "3C1D01A49140");
        assertEquals(2 * 24 * 60 * 60000L, Clock.instance.elapsedMillis);
        assertSame(canvas, Device.current());
    }

    @Test
    public void textBoxCommandsHandTheTextOnOnlyForOkAndGoBackToTheCanvas() throws Exception {
        final StringBuffer handled = new StringBuffer();
        TextHandler handler = new TextHandler() {
            public void handle(String text) {
                handled.append(text);
            }
        };
        TextBox box = new TextBox("", "abc", 10, TextField.ANY);
        box.addCommand(new Command(CommandLabels.OK_LABEL, Command.OK, 1));
        box.addCommand(new Command(BACK, Command.BACK, 1));
        // The listener gets the handler together with the box it reads the text from.
        box.setCommandListener(new TextBoxCommandListener(handler, box));
        GameCanvas canvas = GameCanvas.getInstance();
        canvas.setFullScreenMode(false);
        int height = canvas.getHeight();
        Display.getDisplay(GameMidlet.instance).setCurrent(box);

        // Back hands on no text, leaves the handler enabled and shows the canvas, taller than with
        // full-screen mode off.
        Device.choose(box, BACK);
        assertEquals("", handled.toString());
        assertTrue(handler.enabled);
        assertSame(canvas, Device.current());
        assertTrue(canvas.getHeight() > height);

        // OK hands on the box's text and sets enabled back to true.
        handler.enabled = false;
        Device.choose(box, OK);
        assertEquals("abc", handled.toString());
        assertTrue(handler.enabled);
    }
}
