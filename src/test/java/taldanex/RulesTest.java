/*
 * Checks game rules one at a time by building objects directly, setting their fields and statics
 * by hand, and checking what they return or post. Key checks are judged by whether they add a
 * KeyReward to Core.events; lookups, pruning, dispatch, flags, ranges, tables and ByteShifter are
 * judged by returned values and recorded calls. Range.sentinel is put back to null afterwards; the
 * other statics set here, such as Viewport, Mapper.table and the Index entries, are left as set.
 */
package taldanex;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

import flags.FlagHolder;

public class RulesTest {

    /**
     * Fixed prefix that a stray character is added to, giving serials the check refuses.
     */
    private static final String PREFIX = "3C1D8FDD975A114400B6D447F4A5F293480D1B868A914510001C8FDCB75A114489CFCF0E";

    // The reward that checking the serial at that level posts, -1 for none
    private static int reward(int level, String serial) {
        // Counts Core.events before the check, so any growth means an event was posted, and the
        // last one is read as the KeyReward.
        int posted = Core.events.size();
        new KeyChecker(level).checkKey(serial);
        return Core.events.size() == posted ? -1 : ((KeyReward) Core.events.lastElement()).id;
    }

    // KeyChecker is a purchase check: the test builds no serial that it accepts, only ones it refuses
    @Test
    public void keyCheckerPostsNothingForASerialItRefuses() {
        assertEquals(-1, reward(45, "x"));
        assertEquals(-1, reward(45, PREFIX + "x"));
        assertEquals(-1, reward(85, PREFIX + "x"));
        assertEquals("2B1D8FDCAD14535F1B064E45", new KeyChecker(45).toString());
    }

    @Test
    public void indexAndCodeRegistryFindTheirEntries() {
        Entry first = new Entry("a", (byte) 0, (short) 1, (short) 2, 3, "t", null, 4, 77);
        first.id = 5;
        first.key = 6;
        // put replaces an entry that has the same id, as the second put shows; an unknown id gives
        // null.
        Index.put(first);
        assertSame(first, Index.get((short) 5));
        Entry second = new Entry();
        second.id = 5;
        Index.put(second);
        assertSame(second, Index.get((short) 5));
        assertNull(Index.get((short) 9));

        // CodeRegistry looks entries up by key, not id: key 6 finds the entry and lookupCode
        // returns its last constructor argument, 77, while an unregistered key makes lookupCode
        // throw NullPointerException.
        CodeRegistry.register(first);
        assertSame(first, CodeRegistry.findEntry((short) 6));
        assertEquals(77, CodeRegistry.lookupCode((short) 6));
        try {
            CodeRegistry.lookupCode((short) 8);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    /**
     * Element that logs each call as a string so the order of release and dispatch can be checked;
     * isExpired comes from the constructor.
     */
    static class Recorder extends Element {
        Vector calls = new Vector();

        Recorder(boolean expired) {
            isExpired = expired;
        }

        public void release() {
            calls.addElement("release");
        }

        public void onEvent(Event event, int type, int extent) {
            calls.addElement("event " + type + " " + extent);
        }

        public void onOtherEvent(Event event, int type, int extent) {
            calls.addElement("other " + type + " " + extent);
        }
    }

    private static ElementRegistry registry(Recorder[] elements) {
        ElementRegistry registry = new ElementRegistry();
        for (int i = 0; i < elements.length; i++) {
            registry.elements.addElement(elements[i]);
        }
        return registry;
    }

    @Test
    public void pruneReleasesEveryElementAndDropsTheExpiredOnes() {
        Recorder[] elements = { new Recorder(true), new Recorder(true), new Recorder(false) };
        ElementRegistry registry = registry(elements);
        // Pruning with (0, 13) releases all three elements but keeps only the one that is not
        // expired.
        registry.prune((byte) 0, 13);
        for (int i = 0; i < elements.length; i++) {
            assertEquals("[release]", elements[i].calls.toString());
        }
        assertEquals(1, registry.elements.size());
        assertSame(elements[2], registry.elements.elementAt(0));

        // Each dispatch reaches the remaining element through its own handler, carrying the type
        // and extent passed in.
        registry.dispatch(new Event(), 2, 3);
        registry.dispatchOther(new Event(), 4, 5);
        assertEquals("[release, event 2 3, other 4 5]", elements[2].calls.toString());

        // The kept element survives (1, 1) but not (0, 14), and a fresh unexpired one does not
        // survive (1, 0), so the arguments decide as well as isExpired.
        registry.prune((byte) 1, 1);
        assertEquals(1, registry.elements.size());
        registry.prune((byte) 0, 14);
        assertEquals(0, registry.elements.size());
        registry = registry(new Recorder[] { new Recorder(false) });
        registry.prune((byte) 1, 0);
        assertEquals(0, registry.elements.size());
    }

    @Test
    public void registryValueAndFlagsByCountAndThreshold() {
        Registry registry = Registry.instance();
        registry.entry = new Entry();
        registry.entry.items = new Item[] { new Item(), new Item() };
        registry.entry.items[1].value = 42;
        // value() reads items[index].value, here item 1's 42.
        registry.index = 1;
        assertEquals(42, registry.value());

        // FlagSet enables the registry once count reaches 4; 3 is not enough.
        registry.count = 3;
        FlagSet flags = new FlagSet();
        assertFalse(flags.isEnabled(registry));
        registry.count = 4;
        assertTrue(flags.isEnabled(registry));

        // With thresholds 10 and 1 an entry of level 10 passes and level 9 fails; adding a third
        // threshold of 5 lets level 9 pass.
        FlagHolder holder = new FlagHolder(7);
        holder.thresholdFlags[0] = 10;
        holder.thresholdFlags[1] = 1;
        Entry entry = new Entry();
        entry.level = 10;
        assertTrue(holder.check(entry));
        entry.level = 9;
        assertFalse(holder.check(entry));
        holder.thresholdFlags[2] = 5;
        assertTrue(holder.check(entry));
    }

    @Test
    public void rangeIsInsideTheViewportUnlessTheSentinelSaysOtherwise() {
        // With these settings the first argument is accepted from 10 to 110 and the second from 20
        // to 100; each end is checked just inside and one step outside.
        Viewport.limit = 10;
        Viewport.offset = 100;
        Viewport.bound = 20;
        Viewport.span = 50;
        assertTrue(new Range(10, 100).inRange());
        assertTrue(new Range(110, 20).inRange());
        assertFalse(new Range(9, 50).inRange());
        assertFalse(new Range(111, 50).inRange());
        assertFalse(new Range(50, 19).inRange());
        assertFalse(new Range(50, 101).inRange());
        // A sentinel in state 8 rejects a range that is otherwise inside, while state 7 does not;
        // the field is static, so it is reset to null.
        Range.sentinel = new Sentinel();
        Range.sentinel.state = 8;
        assertFalse(new Range(50, 50).inRange());
        Range.sentinel.state = 7;
        assertTrue(new Range(50, 50).inRange());
        Range.sentinel = null;
    }

    private static RangeEntry category(int category) {
        // Only the category varies; the cast means 200 arrives as (byte) 200, which is -56.
        return new RangeEntry((short) 1, (byte) category, (byte) 0, "", "", (byte) 0, (short) 0, (short) 0, true);
    }

    @Test
    public void rangeEntryFlagsTheLowAndHighCategories() {
        // Categories 0 to 15 raise the low flag and 23 to 25 the high one; 16 and -1 are not low,
        // and 22, 26 and 200, read as -56, are not high.
        assertTrue(category(0).lowRangeFlag() && category(15).lowRangeFlag());
        assertFalse(category(16).lowRangeFlag() || category(-1).lowRangeFlag());
        assertTrue(category(23).highRangeFlag() && category(25).highRangeFlag());
        assertFalse(category(22).highRangeFlag() || category(26).highRangeFlag() || category(200).highRangeFlag());
    }

    @Test
    public void tablesTakeTheirSizesAndCodes() {
        // Kinds 0 to 7 map to these codes, with kind 7 giving 0.
        int[] codes = { 647, 1182, 1181, 643, 645, 676, 1119, 0 };
        for (int kind = 0; kind < codes.length; kind++) {
            assertEquals(codes[kind], new LookupTable(kind, 1, 2, "", 9, true).value);
        }
        // Modes 0 to 3 give tables of 8, 18, 10 and 2 items; mode 4 leaves items null.
        int[] sizes = { 8, 18, 10, 2 };
        for (int mode = 0; mode < sizes.length; mode++) {
            assertEquals(sizes[mode], new HeroTable(mode).items.length);
        }
        assertNull(new HeroTable(4).items);
    }

    @Test
    public void byteShifterTakesItsEncoderAndShiftsTheGrowthSinceConstruction() {
        Encoder encoder = new Encoder();
        // The encoder is found in Mapper.table by the second constructor argument, keyed as a
        // Short; id 2 has no entry, so its encoder is null.
        Mapper.table.put(new Short((short) 7), encoder);
        ByteShifter shifter = new ByteShifter((short) 1, (short) 7, 8, 4);
        assertSame(encoder, shifter.encoder);
        assertNull(new ByteShifter((short) 1, (short) 2, 8, 4).encoder);
        // update(20, 12) against construction values 8 and 4 gives shift 3, count 2 and packed 2;
        // update(5, 0) sets shift and count to -1.
        shifter.update(20, 12);
        assertEquals(3, shifter.shift);
        assertEquals(2, shifter.count);
        assertEquals(2, shifter.packed);
        shifter.update(5, 0);
        assertEquals(-1, shifter.shift);
        assertEquals(-1, shifter.count);
    }
}
