/*
 * Exposes a frame's capture timestamp, read from its timed tags on each call.
 */
package frameinfo;

/** Capture information of a frame. */
public final class FrameInfo {
    private final tagging.TimedTags tags;

    public FrameInfo(tagging.TimedTags tags) {
        this.tags = tags;
    }

    public long getTimestamp() {
        return tags.timestamp();
    }
}
