/*
 * Checks the game's text helpers and integer math against worked inputs: digit grouping,
 * splitting, formatting of durations and of remaining time, random ranges, a timer label, a line
 * decoder, the log buffer's wrapping, trimming and scroll following, and fixed-point trigonometry
 * and geometry. The trigonometry values use 1024 for 1.0, so sine(30) is 512. The log test writes
 * to LogDisplay's static fields and sets shown back to false at its end.
 */
package taldanex;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The decoders hand their text back unchanged, so the expected strings hold the hex pieces the
 * code passes them.
 */
public class TextMathTest {

    @Test
    public void groupDigitsSeparatesEveryThreeDigitsAndKeepsTheMinus() {
        // Seven digits split into the groups 1, 234 and 567 with the separator piece between them,
        // and the minus is written as its own piece before the first group.
        assertEquals("14623446567", Util.groupDigits("1234567"));
        assertEquals("45146234", Util.groupDigits("-1234"));
        assertEquals("123", Util.groupDigits("123"));
        assertEquals("", Util.groupDigits(""));
    }

    @Test
    public void splitAndReplaceAll() {
        assertArrayEquals(new String[] { "a", "b", "" }, Util.split("a::b::", "::"));
        assertArrayEquals(new String[] { "a" }, Util.split("a", ","));
        assertEquals("x--y--", Util.replaceAll("x#y#", "#", "--"));
        assertArrayEquals(new String[] { "a", "bc", "" }, MathHelper.split("a;bc;", ";", 0));
    }

    @Test
    public void formatDurationGivesDaysAndHoursHoursAndMinutesOrPaddedMinutesAndSeconds() {
        // 90061 s is 1 d 1 h 1 min 1 s and only days and hours appear; 3725 s is 1 h 2 min 5 s and
        // only hours and minutes appear; 725 s and 70 s fall to minutes and seconds.
        assertEquals("10C100", Util.formatDuration(90061));
        assertEquals("10024F", Util.formatDuration(3725));
        assertEquals("1252585", Util.formatDuration(725));
        assertEquals("58152" + "10", Util.formatDuration(70));
    }

    @Test
    public void randomValuesStayInTheirRanges() {
        for (int i = 0; i < 500; i++) {
            int code = Util.nextCode();
            // The range runs from -7 to 6, both ends included, while randomInt and randomRange
            // leave out their upper bound.
            assertTrue(code >= -7 && code <= 6);
            int value = Util.randomInt(3);
            assertTrue(value >= 0 && value < 3);
            int ranged = MathHelper.randomRange(5, 8);
            assertTrue(ranged >= 5 && ranged < 8);
        }
    }

    private static String remaining(int seconds) {
        // The extra 900 ms keeps the whole number of seconds intact while the clock moves on
        // between this call and the formatter's own reading.
        return TimeFormatter.formatRemainingTime(System.currentTimeMillis(), seconds * 1000 + 900);
    }

    @Test
    public void formatRemainingTimeShowsTheTwoLargestUnitsAndNothingOncePassed() {
        assertEquals("100C45500", remaining(10 * 86400 + 5 * 3600));
        // A smaller unit that is zero is left out, so 1 d 0 h 59 s shows days alone and 2 h 30 s
        // shows hours alone.
        assertEquals("10C", remaining(86400 + 59));
        assertEquals("10C1200", remaining(86400 + 12 * 3600));
        assertEquals("20045505", remaining(2 * 3600 + 5 * 60));
        assertEquals("200", remaining(2 * 3600 + 30));
        assertEquals("2003005", remaining(2 * 3600 + 30 * 60));
        assertEquals("1205341B", remaining(12 * 60 + 34));
        assertEquals("12054551B", remaining(12 * 60 + 5));
        assertEquals("3054571B", remaining(3 * 60 + 7));
        assertEquals("5871B", remaining(7));
        assertEquals("451B", remaining(45));
        // A moment already five seconds past gives the empty string.
        assertEquals("", TimeFormatter.formatRemainingTime(System.currentTimeMillis() - 5000, 1000));
    }

    @Test
    public void heroTimerShowsThousandthsForItsStatesAndBuildsTheLabelOnce() {
        HeroTimer timer = new HeroTimer();
        timer.codec = new Codec();
        timer.codec.value = "a4Bb";
        timer.codec.state = 64;
        timer.count = 1500;
        // State 64 shows the count as thousandths, 1500 as 1.5, taking the place of the middle
        // piece of the codec's value.
        assertEquals("a1.5b", timer.describe());
        timer.count = 1;
        // The label is built on the first call and kept, so a changed count does not alter it.
        assertEquals("a1.5b", timer.describe());

        HeroTimer plain = new HeroTimer();
        plain.codec = timer.codec;
        plain.codec.state = 63;
        plain.count = 1500;
        // With state 63 the count appears as it is.
        assertEquals("a1500b", plain.describe());
    }

    @Test
    public void lineDecoderWritesALineForEachTypeAndDropsWhatDoesNotParse() {
        LineDecoder decoder = new LineDecoder();
        StringBuffer text = new StringBuffer();
        // The separator comes back as 44, so a type 4 line cannot be written
        int[] types = { 0, 1, 2, 3, 5, 6 };
        for (int i = 0; i < types.length; i++) {
            text.append("ab44" + types[i] + "4412356744z\n");
        }
        // A blank line and a line whose type is not a number produce nothing, while a line without
        // separators comes through as it is.
        text.append("  \nab\nab44x44144z\n");
        decoder.decode(text.toString());
        // The amount 123567 comes out grouped the way groupDigits groups it.
        assertEquals("0B45ab 12346567  z\n" + "0B44ab  12346567  z\n" + "0B47ab  12346567  z\n"
                + "0B44ab  12346567  z\n" + "0B47ab  12346567  z\n" + "ab\n", decoder.output);
        decoder.decode("");
        // Decoding empty text leaves empty output, so each call replaces the previous output.
        assertEquals("", decoder.output);
    }

    @Test
    public void logBufferWrapsTrimsAndFollowsTheEndOnlyWhenShownActiveAndAtTheEnd() {
        LogBuffer log = Session.current().getActiveLog();
        StringBuffer words = new StringBuffer();
        for (int i = 0; i < 20; i++) {
            words.append("abcdefghi ");
        }
        log.addEntry("h", words.toString().trim());
        assertEquals("0B462Eh", log.entries.elementAt(0));
        // The 199 trimmed characters wrap after 159; the space at index 159 is dropped and the
        // rest becomes the third entry.
        assertEquals("0B45" + words.substring(0, 159), log.entries.elementAt(1));
        assertEquals("0B45" + words.substring(160).trim(), log.entries.elementAt(2));
        for (int i = 0; i < 60; i++) {
            log.addEntry("line " + i);
        }
        // Three entries plus sixty make 63, cut back to 50, and the header entry at index 0 is
        // kept through the cut.
        assertEquals(50, log.entries.size());
        assertEquals("0B462Eh", log.entries.elementAt(0));
        assertEquals("line 59", log.entries.lastElement());

        LogDisplay.scrollIndex = 49;
        log.addEntry("not shown");
        // The index follows new entries only while the log is shown and the index sits on the last
        // entry.
        assertEquals(49, LogDisplay.scrollIndex);
        LogDisplay.shown = true;
        LogDisplay.scrollIndex = 10;
        log.addEntry("not at the end");
        assertEquals(10, LogDisplay.scrollIndex);
        new LogBuffer("", 0).addEntry("another log");
        // Adding to another log leaves the scroll index of this one alone.
        assertEquals(10, LogDisplay.scrollIndex);
        LogDisplay.scrollIndex = 49;
        log.addEntry("h", "one\u0020two");
        // With 50 entries held, the last index stays at 49, so following the end keeps it there.
        assertEquals(49, LogDisplay.scrollIndex);
        assertEquals(50, log.entries.size());
        log.addEntry("still followed");
        assertEquals(49, LogDisplay.scrollIndex);
        LogDisplay.shown = false;
    }

    @Test
    public void sineInEachQuarterAndTheTablesFillTablesBuilds() {
        assertEquals(512, GeometryUtil.sine(30));
        assertEquals(512, GeometryUtil.sine(150));
        assertEquals(-512, GeometryUtil.sine(210));
        assertEquals(-512, GeometryUtil.sine(330));
        assertEquals(-512, GeometryUtil.sine(-30));
        assertEquals(1024, GeometryUtil.sine(90));
        assertEquals(LookupTables.sineTable[90], LookupTables.cosTable[0]);
        // The tangent of 90 degrees is held as Integer.MAX_VALUE, and 45 degrees gives 1024, which
        // is 1.0.
        assertEquals(Integer.MAX_VALUE, LookupTables.tanTable[90]);
        assertEquals(1024, LookupTables.tanTable[45]);
        assertEquals(1024, IndexTable.lookup(0));
        // At these angles lookup gives the cosine: 1.0 at 0, -0.5 at 120 and 240, and 0.5 at 300.
        assertEquals(-512, IndexTable.lookup(120));
        assertEquals(-512, IndexTable.lookup(240));
        assertEquals(512, IndexTable.lookup(300));
    }

    @Test
    public void normalizeAngleAddsOrRemovesOneTurn() {
        // The results fall in 0 to 359, so 360 becomes 0 and -90 becomes 270.
        assertEquals(0, GeometryUtil.normalizeAngle(360));
        assertEquals(270, GeometryUtil.normalizeAngle(-90));
        assertEquals(40, GeometryUtil.normalizeAngle(400));
        assertEquals(359, GeometryUtil.normalizeAngle(359));
    }

    @Test
    public void inRectCountsTheLeftAndTopEdgesOnly() {
        assertTrue(GeometryUtil.inRect(2, 3, 2, 3, 4, 5));
        // A 4 by 5 rectangle at (2, 3) holds x from 2 to 5 and y from 3 to 7, so x = 6 and y = 8
        // lie outside.
        assertTrue(GeometryUtil.inRect(5, 7, 2, 3, 4, 5));
        assertFalse(GeometryUtil.inRect(6, 3, 2, 3, 4, 5));
        assertFalse(GeometryUtil.inRect(2, 8, 2, 3, 4, 5));
        assertFalse(GeometryUtil.inRect(1, 3, 2, 3, 4, 5));
    }

    @Test
    public void squareRootsAndDistances() {
        assertEquals(0, GeometryUtil.integerSqrt(0));
        // A negative input gives 0 instead of failing.
        assertEquals(0, GeometryUtil.integerSqrt(-4));
        // The square root is allowed to be off by one.
        assertEquals(100, GeometryUtil.integerSqrt(10000), 1);
        assertEquals(5, MathHelper.distance(0, 0, 3, 4));
        assertEquals(0, MathHelper.distance(7, 7, 7, 7));
        assertEquals(3, MathHelper.abs(-3));
        assertEquals(3, MathHelper.abs(3));
    }

    @Test
    public void angleInEachQuarterAndWithAZeroCosine() {
        // Results run in degrees from 0 to 359 counterclockwise, and a zero x still gives 90 or
        // 270 according to the sign of y.
        assertEquals(0, MathHelper.angle(5, 0));
        assertEquals(45, MathHelper.angle(1, 1));
        assertEquals(135, MathHelper.angle(-1, 1));
        assertEquals(225, MathHelper.angle(-1, -1));
        assertEquals(315, MathHelper.angle(1, -1));
        assertEquals(90, MathHelper.angle(0, 5));
        assertEquals(270, MathHelper.angle(0, -5));
    }
}
