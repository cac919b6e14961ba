/*
 * Its one constant makes every no-value outcome the same shared object.
 */
package units;

/** The outcome of a call that finished with no value. */
public enum Done {
    INSTANCE
}
