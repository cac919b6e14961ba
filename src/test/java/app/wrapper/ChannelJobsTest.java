/*
 * Robolectric tests of TaggedWrapper kind 0 over an EngineMessenger, used as a binary messenger:
 * per-channel handlers, replies decoded as UTF-8, and the (messenger, kind) constructors that set
 * up the navigation, system and scribe channels. All replies land in one list in arrival order,
 * with null for a message that was answered with nothing.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import engine.EngineMessenger;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
    private final TaggedWrapper messenger = new TaggedWrapper(0, new EngineMessenger());
    private final List<String> replies = new ArrayList<>();

    private static ByteBuffer bytes(String text) {
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Decodes each reply as UTF-8 and keeps null as null, so an empty answer still leaves an
     * entry.
     */
    private void send(String channel, String message) {
        messenger.send(channel, bytes(message),
                reply -> replies.add(reply == null ? null : StandardCharsets.UTF_8.decode(reply).toString()));
    }

    @Test
    public void messageReachesItsHandlerAndTheReplyTheCallback() {
        messenger.setHandler("echo", (message, reply) -> reply.reply(message));
        send("echo", "hi");
        // No handler is set for "none", so its callback gets null.
        send("none", "hi");
        // post takes no callback, so its message adds nothing to the list even though "echo" has a
        // handler.
        messenger.post("echo", bytes("dropped"));
        assertEquals(Arrays.asList("hi", null), replies);
    }

    @Test
    public void queuedHandlerRunsOnItsQueue() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Thread[] ran = new Thread[1];
        // The handler records its thread, and the latch waits for the reply because the handler
        // runs on the queue from makeQueue, not on the calling thread.
        messenger.setHandlerOnQueue("work", (message, reply) -> {
            ran[0] = Thread.currentThread();
            reply.reply(message);
        }, messenger.makeQueue());
        messenger.send("work", bytes("x"), reply -> done.countDown());
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), ran[0]);
    }

    @Test
    public void navigationCallsAreAnswered() {
        // Building kind 5 sets up the navigation channel on the messenger; the wrapper itself is
        // not kept.
        new TaggedWrapper(messenger, 5);
        send("flutter/navigation", "{\"method\":\"pushRoute\",\"args\":\"/home\"}");
        // The answer is a success envelope: a one-element JSON list holding the null result.
        assertEquals(List.of("[null]"), replies);
    }

    @Test
    public void systemChannelIsKept() {
        // Kind 21 holds a BasicChannel, whose name must be "flutter/system".
        assertEquals("flutter/system", ((channels.BasicChannel) new TaggedWrapper(messenger, 21).delegate).name);
    }

    @Test
    public void scribeCallsReachTheHandlerOnceItIsHeld() {
        TaggedWrapper scribe = new TaggedWrapper(messenger, 20);
        String call = "{\"method\":\"Scribe.isFeatureAvailable\",\"args\":null}";
        send("flutter/scribe", call);
        // Before a handler is held, a scribe call sends no reply at all, not even null.
        assertEquals(List.of(), replies);
        // For null arguments the handler calls success, error and notImplemented in turn, and each
        // one sends its own reply.
        scribe.delegate = (messaging.CallHandler) (invocation, result) -> {
            if (invocation.arguments == null) {
                result.success(invocation.method);
            }
            result.error("bad", "no", null);
            result.notImplemented();
        };
        send("flutter/scribe", call);
        assertEquals("[\"Scribe.isFeatureAvailable\"]", replies.get(0));
        assertEquals("[\"bad\",\"no\",null]", replies.get(1));
        // The three replies read ["Scribe.isFeatureAvailable"] for success, ["bad","no",null] for
        // error, and null for notImplemented.
        assertNull(replies.get(2));
    }
}
