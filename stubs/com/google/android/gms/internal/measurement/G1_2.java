// Stand-in for a camera image reader, a device: play() stands for the camera delivering a frame.
package com.google.android.gms.internal.measurement;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.impl.T_2;
import androidx.camera.core.impl.U_2;
import androidx.camera.core.impl.u0_2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** A camera image reader that queues the frames the camera delivers. */
public final class G1_2 implements U_2 {
    private final int width;
    private final int height;
    private final int format;
    /**
     * The stub only reports this through w() and never bounds the queue or the frames handed out,
     * unlike Android's ImageReader, which throws IllegalStateException when more than maxImages
     * images are acquired and not yet closed.
     */
    private final int maxImages;
    private final Surface surface = new Surface(new SurfaceTexture(false));
    private final ArrayDeque<DeviceFrame> frames = new ArrayDeque<>();
    private T_2 listener;
    private Executor executor;

    public G1_2(int width, int height, int format, int maxImages) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
    }

    /** The camera delivers a frame taken at the timestamp; the listener, if any, hears of it. */
    public synchronized DeviceFrame play(long timestamp) {
        DeviceFrame frame = new DeviceFrame(timestamp);
        frames.add(frame);
        if (listener != null) {
            T_2 current = listener;
            executor.execute(() -> current.onImageAvailable(this));
        }
        return frame;
    }

    @Override
    public synchronized imaging.Frame B() {
        return frames.poll();
    }

    @Override
    public synchronized imaging.Frame acquireLatestImage() {
        while (frames.size() > 1) {
            frames.poll().close();
        }
        return frames.poll();
    }

    @Override
    public synchronized void F(T_2 listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public synchronized void m() {
        listener = null;
    }

    @Override
    public int w() {
        return maxImages;
    }

    @Override
    public int g() {
        return format;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    /** Releases the frames still queued and the surface. */
    @Override
    public synchronized void close() {
        while (!frames.isEmpty()) {
            frames.poll().close();
        }
        surface.release();
    }

    /** A frame of this reader's size. */
    public final class DeviceFrame implements imaging.Frame {
        private final frameinfo.FrameInfo info;
        public boolean closed;

        DeviceFrame(long timestamp) {
            info = new frameinfo.FrameInfo(new tagging.TimedTags(null, u0_2.b, timestamp));
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public frameinfo.FrameInfo getInfo() {
            return info;
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
