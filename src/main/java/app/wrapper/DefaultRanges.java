/*
 * Holds one shared wrapper for cameras that have no profiles; the class cannot be instantiated.
 */
package app.wrapper;

/** Dynamic ranges of a camera that reports no profiles: standard range only. */
public final class DefaultRanges {
    public static final TaggedWrapper DEFAULT = new TaggedWrapper(0, null);

    private DefaultRanges() {
    }
}
