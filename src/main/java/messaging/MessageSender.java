/*
 * Adds to handler registration: sending with or without a reply callback, registering handlers on
 * queues, and creating work queues.
 */
package messaging;

import java.nio.ByteBuffer;

/** Sends messages on named channels and routes incoming ones to handlers. */
public interface MessageSender extends engine.MessengerSource {
    void send(String channel, ByteBuffer message, ReplyCallback callback);

    void post(String channel, ByteBuffer message);

    void setHandlerOnQueue(String channel, MessageHandler handler, queues.WorkQueue queue);

    queues.WorkQueue makeQueue();
}
