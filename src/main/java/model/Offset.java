/*
 * The private constructor makes NONE the only instance, so identity comparison works.
 */
package model;

/** How far an index has been filled. */
public final class Offset {
    /** Nothing indexed. */
    public static final Offset NONE = new Offset();

    private Offset() {
    }
}
