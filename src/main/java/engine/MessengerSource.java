/*
 * Lets channels register a message handler under a channel name.
 */
package engine;

/** What channels register their message handlers on. */
public interface MessengerSource {
    void setHandler(String channel, messaging.MessageHandler handler);
}
