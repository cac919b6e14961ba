/*
 * Throws AssertionError with a String.format message when an internal check fails.
 */
package asserts;

/** Internal consistency checks. */
public final class Assertions {
    private Assertions() {
    }

    /**
     * Never returns; a format that does not match its arguments throws IllegalFormatException
     * instead.
     */
    public static void fail(String format, Object... args) {
        throw new AssertionError(String.format(format, args));
    }
}
