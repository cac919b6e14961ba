/*
 * A plain-message channel, known by the name given at construction and exposed as a public final
 * field.
 */
package channels;

/** A channel of plain messages. */
public final class BasicChannel {
    public final String name;

    public BasicChannel(engine.MessengerSource messenger, String name, messaging.SystemCodec codec,
            queues.WorkQueue queue) {
        this.name = name;
    }
}
