/*
 * Robolectric tests of TaggedWrapper holding value state: kind 10 merges view changes per document
 * key, kind 14 files parent paths by collection id, the (Size, Rect, int) form compares crop info
 * by value, and kind 26 and the EnumMap form keep consent sources. The single-argument forms hold
 * a WorkDatabase or a TextViewHelper. Each test reads delegate back to see the state the wrapper
 * keeps.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import analytics.ConsentSource;
import analytics.ConsentType;

import android.graphics.Rect;
import android.util.Size;
import android.widget.TextView;

import changes.ChangeType;
import changes.ViewChange;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import model.Doc;
import model.DocKey;
import model.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValueJobsTest {
    private final DocKey key = new DocKey("rooms/a");
    private final Doc older = new Doc(key);
    private final Doc newer = new Doc(key);

    /**
     * Applies two changes to the same key, first with the older Doc and then the newer one, and
     * returns the resulting per-key map.
     */
    private Map<DocKey, ViewChange> merge(ChangeType first, ChangeType second) {
        TaggedWrapper changes = new TaggedWrapper(10);
        changes.applyChange(new ViewChange(first, older));
        changes.applyChange(new ViewChange(second, newer));
        return (Map<DocKey, ViewChange>) changes.delegate;
    }

    private void assertMerged(ChangeType first, ChangeType second, ChangeType type, Doc document) {
        ViewChange merged = merge(first, second).get(key);
        assertEquals(type, merged.type);
        assertSame(document, merged.document);
    }

    @Test
    public void changesMergeIntoOneNetChangePerKey() {
        assertMerged(ChangeType.ADDED, ChangeType.MODIFIED, ChangeType.ADDED, newer);
        // ADDED then REMOVED cancels out, leaving no entry for the key.
        assertTrue(merge(ChangeType.ADDED, ChangeType.REMOVED).isEmpty());
        // MODIFIED then REMOVED becomes REMOVED but keeps the older Doc, while METADATA then
        // REMOVED below keeps the newer one.
        assertMerged(ChangeType.MODIFIED, ChangeType.REMOVED, ChangeType.REMOVED, older);
        // REMOVED then ADDED becomes MODIFIED with the newer Doc.
        assertMerged(ChangeType.REMOVED, ChangeType.ADDED, ChangeType.MODIFIED, newer);
        assertMerged(ChangeType.MODIFIED, ChangeType.MODIFIED, ChangeType.MODIFIED, newer);
        assertMerged(ChangeType.METADATA, ChangeType.REMOVED, ChangeType.REMOVED, newer);
        assertMerged(ChangeType.METADATA, ChangeType.METADATA, ChangeType.METADATA, newer);
        // ADDED then METADATA stays ADDED but takes the newer Doc.
        assertMerged(ChangeType.ADDED, ChangeType.METADATA, ChangeType.ADDED, newer);
    }

    @Test
    public void unsupportedPairsFailAndLeaveTheMapAsItWas() {
        // Each of these pairs must throw an AssertionError.
        for (ChangeType[] pair : new ChangeType[][] {
                {ChangeType.ADDED, ChangeType.ADDED}, {ChangeType.METADATA, ChangeType.ADDED},
                {ChangeType.REMOVED, ChangeType.METADATA}, {ChangeType.REMOVED, ChangeType.REMOVED}}) {
            TaggedWrapper changes = new TaggedWrapper(10);
            changes.applyChange(new ViewChange(pair[0], older));
            try {
                changes.applyChange(new ViewChange(pair[1], newer));
                fail();
            } catch (AssertionError e) {
                // The message names the second change first, then the first one.
                assertEquals("Unsupported combination of changes " + pair[1] + " after " + pair[0], e.getMessage());
            }
            // After the failure the map still holds the first change, with the older Doc.
            assertSame(older, ((Map<DocKey, ViewChange>) changes.delegate).get(key).document);
        }
    }

    @Test
    public void parentIndexFilesParentsUnderTheLastSegment() {
        TaggedWrapper index = new TaggedWrapper(14);
        index.addParent(new Path(List.of("rooms", "a", "messages")));
        // The same path twice must file only one parent: "rooms/a/messages" is stored under its
        // last segment, "messages", with "rooms/a" as its parent.
        index.addParent(new Path(List.of("rooms", "a", "messages")));
        List parents = index.getParents("messages");
        assertEquals(List.of(new Path(List.of("rooms", "a"))), parents);
        // getParents hands back a copy, so clearing it leaves the index's own entry intact.
        parents.clear();
        assertEquals(1, index.getParents("messages").size());
        // "rooms" is not the last segment of any path added, so it has no parents.
        assertTrue(index.getParents("rooms").isEmpty());
        assertTrue(index.getIndexes().isEmpty());
        // getMatchingKeys(null) gives null rather than an empty result.
        assertNull(index.getMatchingKeys(null));
    }

    @Test
    public void cropInfoComparesByValue() {
        TaggedWrapper crop = new TaggedWrapper(new Size(640, 480), new Rect(0, 0, 10, 20), 90);
        TaggedWrapper same = new TaggedWrapper(new Size(640, 480), new Rect(0, 0, 10, 20), 90);
        assertEquals(crop, crop);
        assertEquals(crop, same);
        assertEquals(crop.hashCode(), same.hashCode());
        assertEquals(crop.toString(), same.toString());
        // Only the rotation differs here (90 against 180), and that alone makes the two unequal.
        assertNotEquals(crop, new TaggedWrapper(new Size(640, 480), new Rect(0, 0, 10, 20), 180));
    }

    @Test
    public void consentCodesMapToSourcesAndWriteOneCodePerType() {
        TaggedWrapper consent = new TaggedWrapper(26);
        // The text is a leading "1" followed by one letter per consent type, with U for UNSET.
        assertEquals("1UUUU", consent.toString());
        // The codes map as follows: -30 gives TCF, -20 and 0 give API, -10 MANIFEST, 30
        // INITIALIZATION, and 7, not among the others, UNSET.
        int[] codes = {-30, -20, -10, 0, 30, 7};
        ConsentSource[] sources = {ConsentSource.TCF, ConsentSource.API, ConsentSource.MANIFEST,
                ConsentSource.API, ConsentSource.INITIALIZATION, ConsentSource.UNSET};
        for (int i = 0; i < codes.length; i++) {
            consent.setConsentFromCode(ConsentType.AD_USER_DATA, codes[i]);
            assertEquals(sources[i], ((EnumMap) consent.delegate).get(ConsentType.AD_USER_DATA));
        }
        consent.setConsent(ConsentType.AD_STORAGE, ConsentSource.MANIFEST);
        // AD_STORAGE takes the first letter slot, M for MANIFEST.
        assertEquals("1MUUU", consent.toString());
    }

    @Test
    public void consentCopyDoesNotShareTheCallersMap() {
        EnumMap<ConsentType, ConsentSource> map = new EnumMap<>(ConsentType.class);
        map.put(ConsentType.ANALYTICS_STORAGE, ConsentSource.TCF);
        TaggedWrapper copy = new TaggedWrapper(map);
        copy.setConsent(ConsentType.AD_STORAGE, ConsentSource.API);
        map.put(ConsentType.AD_PERSONALIZATION, ConsentSource.API);
        // The copy has AD_STORAGE A and ANALYTICS_STORAGE T, hence "1ATUU"; the later put into the
        // caller's map does not show up in it.
        assertEquals("1ATUU", copy.toString());
        // The caller's map still has only its own two entries, so the copy's put never reached it.
        assertEquals(2, map.size());
    }

    @Test
    public void workDatabaseIsHeldAndNullIsRefused() {
        androidx.work.impl.WorkDatabase database = new androidx.work.impl.WorkDatabase();
        assertSame(database, new TaggedWrapper(database).delegate);
        try {
            new TaggedWrapper((androidx.work.impl.WorkDatabase) null);
            fail();
        } catch (NullPointerException e) {
            // A null database throws at construction, with a message naming workDatabase.
            assertTrue(e.getMessage().contains("workDatabase"));
        }
    }

    @Test
    public void textViewGetsItsHelper() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // Kind is inferred from the TextView argument; the delegate is a TextViewHelper built
        // around that same view.
        assertSame(view, ((textviews.TextViewHelper) new TaggedWrapper(view).delegate).view);
    }
}
