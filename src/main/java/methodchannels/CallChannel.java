/*
 * Binds a method-call handler to a named channel. Each incoming message is decoded by the codec
 * into an Invocation and passed to the handler, and the handler's answer is encoded back into the
 * reply.
 */
package methodchannels;

/** A channel of method calls, decoded and answered with its codec. */
public final class CallChannel {
    private final engine.MessengerSource messenger;
    private final String name;
    private final messaging.SystemCodec codec;

    public CallChannel(engine.MessengerSource messenger, String name, messaging.SystemCodec codec,
            queues.WorkQueue queue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setCallHandler(messaging.CallHandler handler) {
        // Decoding happens before the handler is called, so a malformed message throws from the
        // codec and the handler never sees it.
        messenger.setHandler(name, (message, reply) -> handler.handleCall(codec.decodeCall(message),
                new results.CallResult() {
                    @Override
                    public void success(Object result) {
                        // Success and error each answer with bytes in the codec's array formats.
                        reply.reply(codec.encodeSuccess(result));
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        reply.reply(codec.encodeError(code, message, details));
                    }

                    @Override
                    public void notImplemented() {
                        // A null reply tells the sender that the method is not implemented.
                        reply.reply(null);
                    }
                }));
    }
}
