/*
 * Robolectric tests of TaggedWrapper kind 0 over data types: a MemoryStore and its flow, a Mapper,
 * and a LayoutHost around a SharedPreferences editor. Each test checks that the call on the
 * wrapper reaches the wrapped object and what comes back from it.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;

import datastore.MemoryStore;

import java.util.ArrayList;
import java.util.List;

import markers.SuspendMarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
    private final List<Object> collected = new ArrayList<>();

    @Test
    public void storeUpdatesThroughTheTransformAndItsFlowGivesTheValue() {
        TaggedWrapper store = new TaggedWrapper(0, new MemoryStore(1));
        // The store starts at 1 and the transform adds 2, so update returns 3, and the flow
        // collected next must emit that same 3.
        assertEquals(3, store.update((value, frame) -> (Integer) value + 2, null));
        store.data().collect((value, continuation) -> collected.add(value), null);
        assertEquals(List.of(3), collected);
    }

    @Test
    public void collectRelaysTheValuesAndReportsDoneOrSuspended() {
        TaggedWrapper flow = new TaggedWrapper(0, new MemoryStore("v").data());
        // collect returns Done.INSTANCE when the collector returns normally.
        assertSame(units.Done.INSTANCE, flow.collect((value, continuation) -> collected.add(value), null));
        assertEquals(List.of("v"), collected);
        // When the collector returns COROUTINE_SUSPENDED, collect passes that marker back instead
        // of Done.
        assertSame(SuspendMarker.COROUTINE_SUSPENDED,
                flow.collect((value, continuation) -> SuspendMarker.COROUTINE_SUSPENDED, null));
    }

    @Test
    public void applyGivesACompletedResultAndMapperErrorsReachTheCaller() {
        // getNow(null) returns "4", so apply hands back a future that is already complete.
        assertEquals("4", new TaggedWrapper(0, (mapping.Mapper) String::valueOf).apply(4).getNow(null));
        try {
            // The mapper's exception must reach the caller directly rather than be held in the
            // returned future.
            new TaggedWrapper(0, (mapping.Mapper) input -> {
                throw new IllegalArgumentException("bad");
            }).apply(4);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("bad", e.getMessage());
        }
    }

    @Test
    public void flushCommitsTheTarget() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("layout", 0);
        SharedPreferences.Editor editor = prefs.edit().putString("width", "wide");
        // The edit is not visible yet: putString alone does not write the preferences.
        assertFalse(prefs.contains("width"));
        new TaggedWrapper(0, new hosts.LayoutHost(editor)).flush();
        // flush commits the held editor, so the value is now stored.
        assertEquals("wide", prefs.getString("width", null));
    }
}
