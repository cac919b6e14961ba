package tagging;

/** The capture result, tags and timestamp that a frame was taken with. */
public record TimedTags(Object result, androidx.camera.core.impl.u0_2 tags, long timestamp) {
}
