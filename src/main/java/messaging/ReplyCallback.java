/*
 * Receives the encoded reply bytes, or null, for one sent message.
 */
package messaging;

import java.nio.ByteBuffer;

/** Receives the reply to a message; null when there is none. */
public interface ReplyCallback {
    void reply(ByteBuffer reply);
}
