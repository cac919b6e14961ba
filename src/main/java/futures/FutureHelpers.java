/*
 * Static factories for pending results.
 */
package futures;

/** Builds pending results. */
public final class FutureHelpers {
    private FutureHelpers() {
    }

    /** A result already completed with the value. */
    public static pending.PendingResult immediate(Object value) {
        pending.PendingResult result = new pending.PendingResult();
        // Completed before it is returned, so isDone() is already true and any callbacks attached
        // later run at once.
        result.complete(value);
        return result;
    }
}
