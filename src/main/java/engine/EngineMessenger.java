/*
 * Routes messages by channel name. setHandlerOnQueue records a handler, with an optional queue,
 * for each channel. send looks the channel up, delivers the message and replies through the
 * caller's callback. A later registration for the same channel replaces the earlier one.
 */
package engine;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import messaging.MessageHandler;
import messaging.ReplyCallback;
import queues.WorkQueue;

/** Delivers each message sent on a channel to the handler set for it, on its queue when it has one. */
public final class EngineMessenger {
    private record Entry(MessageHandler handler, WorkQueue queue) {
    }

    /**
     * A concurrent map, so handlers can be set and looked up from different threads.
     */
    private final Map<String, Entry> handlers = new ConcurrentHashMap<>();

    public void setHandlerOnQueue(String channel, MessageHandler handler, WorkQueue queue) {
        handlers.put(channel, new Entry(handler, queue));
    }

    /** With no handler on the channel, the callback gets null. */
    public void send(String channel, ByteBuffer message, ReplyCallback callback) {
        Entry entry = handlers.get(channel);
        if (entry == null) {
            if (callback != null) {
                // Answers null at once, so the sender is not left waiting.
                callback.reply(null);
            }
            return;
        }
        // The handler's reply is passed on only when the caller gave a callback; a null callback
        // means no reply is wanted.
        Runnable delivery = () -> entry.handler().onMessage(message, reply -> {
            if (callback != null) {
                callback.reply(reply);
            }
        });
        // Without a queue, the handler runs synchronously on the sending thread.
        if (entry.queue() == null) {
            delivery.run();
        } else {
            entry.queue().execute(delivery);
        }
    }

    /** A queue that runs its tasks in order on a thread of its own. */
    public WorkQueue createQueue(messaging.QueueOptions options) {
        // Each call creates a new single-thread executor, so tasks on one queue run in the order
        // they were submitted, while separate queues run independently.
        return Executors.newSingleThreadExecutor()::execute;
    }
}
