/*
 * Handles one raw message and answers through the given reply callback.
 */
package messaging;

import java.nio.ByteBuffer;

/** Handles messages on a channel; the reply goes back to the sender. */
public interface MessageHandler {
    void onMessage(ByteBuffer message, ReplyCallback reply);
}
