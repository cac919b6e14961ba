/*
 * Hands its kind and completion source unchanged to the StatusCallback constructor.
 */
package remote;

/** Completes the source with the remote service's answer to an update. */
public final class ResultBinder extends services.StatusCallback {
    public ResultBinder(int kind, tasks.CompletionSource source) {
        super(kind, source);
    }
}
