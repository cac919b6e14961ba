/*
 * Presents a source frame under a replacement size and info, while the buffer's lifetime stays
 * with the source.
 */
package imaging;

import android.util.Size;

/** Wraps a source frame with its own size and info; closing it closes the source. */
public final class SettableFrame implements Frame {
    private final Frame frame;
    private final Size size;
    private final frameinfo.FrameInfo info;

    public SettableFrame(Frame frame, Size size, frameinfo.FrameInfo info) {
        this.frame = frame;
        this.size = size;
        this.info = info;
    }

    @Override
    public int getWidth() {
        // Taken from the given size, not from the source; for example, a 640x480 size reports 640
        // even over a larger source frame.
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public frameinfo.FrameInfo getInfo() {
        return info;
    }

    @Override
    public void close() {
        // Closes the source frame. No separate state is kept here, so after close neither frame
        // should be used.
        frame.close();
    }
}
