/*
 * Handles a decoded method call and answers through its result.
 */
package messaging;

/** Handles method calls on a channel. */
public interface CallHandler {
    void handleCall(channels.Invocation call, results.CallResult result);
}
