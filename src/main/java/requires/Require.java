/*
 * Throws IllegalStateException with the message when the condition is false; the message is the
 * first argument.
 */
package requires;

/** Precondition checks. */
public final class Require {
    private Require() {
    }

    public static void state(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
