/*
 * Forwards method calls to whatever handler the wrapper's delegate holds at the moment of each
 * call.
 */
package bridges;

/** Relays calls to the handler that the wrapper's delegate holds; while it holds none, calls get no reply. */
public final class HandlerRelay implements messaging.CallHandler {
    private final app.wrapper.TaggedWrapper wrapper;

    public HandlerRelay(int kind, app.wrapper.TaggedWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void handleCall(channels.Invocation call, results.CallResult result) {
        // Read on every call, so setting the delegate later takes effect at once; a delegate that
        // is not a CallHandler fails here with ClassCastException.
        messaging.CallHandler handler = (messaging.CallHandler) wrapper.delegate;
        if (handler != null) {
            handler.handleCall(call, result);
        }
    }
}
