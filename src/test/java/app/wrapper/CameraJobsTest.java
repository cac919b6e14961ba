/*
 * Robolectric tests of TaggedWrapper over camera types: kind 1 serves a G1_2 reader as a U_2, kind
 * 3 releases a device frame, and the static helpers toImageProxy and fromCharacteristics build
 * wrappers. Each test gets a fresh 640x480 YUV_420_888 reader, built with 3 as its last argument
 * and fed frames through play(timestamp).
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.impl.U_2;

import com.google.android.gms.internal.measurement.G1_2;

import imaging.Frame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    private final G1_2 reader = new G1_2(640, 480, ImageFormat.YUV_420_888, 3);
    private final TaggedWrapper wrapper = new TaggedWrapper(1, reader);

    @Test
    public void wrapsFrameWithSourceSizeAndTimestamp() {
        G1_2.DeviceFrame source = reader.play(1234L);
        // The wrapped frame takes its size from the source and its timestamp from the play call.
        Frame frame = TaggedWrapper.toImageProxy(source);
        assertEquals(640, frame.getWidth());
        assertEquals(480, frame.getHeight());
        assertEquals(1234L, frame.getInfo().getTimestamp());
        frame.close();
        // Closing the wrapper must close the device frame beneath it.
        assertTrue(source.closed);
        // A null source gives null, not a wrapper around nothing.
        assertNull(TaggedWrapper.toImageProxy(null));
    }

    @Test
    public void readerHandsOutWrappedFramesAndAnswersFromTheDevice() {
        reader.play(1L);
        reader.play(2L);
        reader.play(3L);
        // Three frames are queued: B takes the oldest (timestamp 1), acquireLatestImage takes the
        // newest (3) and drops 2, so the next acquire finds nothing and gives null.
        assertEquals(1L, wrapper.B().getInfo().getTimestamp());
        assertEquals(3L, wrapper.acquireLatestImage().getInfo().getTimestamp());
        assertNull(wrapper.acquireLatestImage());
        assertEquals(3, wrapper.w());
        assertEquals(ImageFormat.YUV_420_888, wrapper.g());
        assertEquals(640, wrapper.getWidth());
        assertEquals(480, wrapper.getHeight());
        // The wrapper must hand out the reader's own Surface object, not a copy.
        assertSame(reader.getSurface(), wrapper.getSurface());
        G1_2.DeviceFrame pending = reader.play(4L);
        // Frame 4 was never acquired, so closing the wrapper must also close it.
        wrapper.close();
        assertTrue(pending.closed);
    }

    @Test
    public void listenerHearsOfFramesOnItsExecutorWithTheWrapperUntilCleared() {
        List<Runnable> tasks = new ArrayList<>();
        // An executor that only queues tasks lets the test show that delivery waits until the task
        // is run.
        Executor executor = tasks::add;
        List<U_2> heard = new ArrayList<>();
        wrapper.F(heard::add, executor);
        reader.play(1L);
        assertTrue(heard.isEmpty());
        tasks.remove(0).run();
        // The listener receives the wrapper, not the raw reader.
        assertEquals(List.of(wrapper), heard);
        // After m, a new frame must queue no task at all.
        wrapper.m();
        reader.play(2L);
        assertTrue(tasks.isEmpty());
    }

    @Test
    public void failureClosesTheFrameAndSuccessLeavesItOpen() {
        G1_2.DeviceFrame frame = reader.play(1L);
        TaggedWrapper release = new TaggedWrapper(3, frame);
        // Success leaves the frame open; only failure closes it.
        release.onSuccess(null);
        assertFalse(frame.closed);
        release.onFailure(new RuntimeException());
        assertTrue(frame.closed);
    }

    @Test
    public void dynamicRangesComeFromTheProfilesOrDefault() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Without dynamic range profiles the result is the shared DefaultRanges.DEFAULT instance.
        assertSame(DefaultRanges.DEFAULT, TaggedWrapper.fromCharacteristics(
                new cameracompat.CharacteristicsCompat(characteristics)));
        // The array holds one entry of three values: the HLG10 profile, HLG10 as its compatible
        // bitmap, and 0 for the extra-latency flag.
        DynamicRangeProfiles profiles = new DynamicRangeProfiles(new long[] {
                DynamicRangeProfiles.HLG10, DynamicRangeProfiles.HLG10, 0});
        shadowOf(characteristics).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles);
        TaggedWrapper ranges = TaggedWrapper.fromCharacteristics(new cameracompat.CharacteristicsCompat(characteristics));
        assertEquals(0, ranges.kind);
        // With profiles present the result is kind 0, holding a ProfileRanges around the very same
        // profiles object.
        assertSame(profiles, ((ProfileRanges) ranges.delegate).profiles);
    }

    @Test
    public void deviceQuirkIsTheRegisteredOneOrNull() {
        // Kind 5 with no other argument holds a null delegate.
        assertNull(new TaggedWrapper(5).delegate);
        ExtraCroppingQuirk quirk = new ExtraCroppingQuirk();
        // The registry returns the entry whose class matches and skips the unrelated "other"
        // string.
        assertSame(quirk, new quirks.QuirkRegistry(List.of("other", quirk)).get(ExtraCroppingQuirk.class));
    }
}
