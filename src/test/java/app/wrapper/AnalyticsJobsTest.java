/*
 * Robolectric tests of TaggedWrapper kind 0 over analytics objects: event-listener registration on
 * the measurement SDK, session updates through an activated SessionComponent on the main looper,
 * and the debug-logging check. Each session test builds a fresh AnalyticsHost, runs one or two
 * calls on the wrapper, then reads the host's prefs, tracker and eventLogger back to see what was
 * written.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import analytics.AnalyticsHost;
import analytics.EventLogger;
import analytics.SessionComponent;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.measurement.p0_2;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobsTest {
    /**
     * An anonymous EventCallback with no bodies; the tests only compare it by identity with what
     * the service ends up holding.
     */
    private final listeners.EventCallback listener = new listeners.EventCallback() {
    };

    /**
     * Builds a host on the Robolectric application; enabled and appId are what the session and
     * debug-logging tests vary.
     */
    private static AnalyticsHost host(boolean enabled, String appId) {
        return new AnalyticsHost(RuntimeEnvironment.getApplication(), appId, enabled);
    }

    private static TaggedWrapper sessions(AnalyticsHost host) {
        SessionComponent component = new SessionComponent(host, Looper.getMainLooper());
        // activate must come before wrapping: sessionCallsOffTheWorkerOrBeforeActiveAreRefused
        // shows that an update on a component that was never activated throws.
        component.activate();
        return new TaggedWrapper(0, component);
    }

    @Test
    public void listenerIsRegisteredWithTheServiceOnce() {
        p0_2 sdk = new p0_2();
        sdk.h = new p0_2.Service();
        TaggedWrapper events = new TaggedWrapper(0, sdk);
        events.addEventListener(listener);
        // Adding the same listener twice must still leave exactly one entry in e and one in the
        // service's list.
        events.addEventListener(listener);
        assertEquals(1, sdk.e.size());
        assertEquals(1, sdk.h.listeners.size());
        assertEquals(listener, sdk.h.listeners.get(0).a);
    }

    @Test
    public void withNoServiceTheRetryTaskRegistersTheListener() throws Exception {
        p0_2 sdk = new p0_2();
        // Here h is never assigned before the listener is added, so registration cannot happen at
        // once.
        new TaggedWrapper(0, sdk).addEventListener(listener);
        CountDownLatch done = new CountDownLatch(1);
        sdk.b(done::countDown);
        // await blocks for up to five seconds until the countDown handed to b has run; only then
        // is the service's list checked.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(listener, sdk.h.listeners.get(0).a);
    }

    @Test
    public void staleSessionUpdateStartsANewSession() {
        AnalyticsHost host = host(true, "app");
        // The tracker starts at 500 and the referrer at "campaign", so the update must both reset
        // the tracker and send a referrer event.
        host.getTracker().add(500);
        host.prefs.referrer.set("campaign");
        sessions(host).updateSession(12_345_678L, false);
        assertEquals(0, host.getTracker().sum());
        assertEquals(12_345_678L, (long) host.prefs.lastTimestamp.get());
        // The stored id is the timestamp in whole seconds: 12_345_678 / 1000 gives 12_345, which
        // also appears in the "_sid" property and the "_s" event bundle.
        assertEquals(12_345L, (long) host.prefs.storedSessionId.get());
        assertFalse(host.prefs.pendingStart.get());
        assertEquals(new EventLogger.Entry(12_345_678L, 12_345L, "auto", "_sid"), host.eventLogger.properties.get(0));
        List<EventLogger.Entry> events = host.eventLogger.events;
        assertEquals("_s", events.get(0).name());
        assertEquals(12_345L, ((Bundle) events.get(0).value()).getLong("_sid"));
        assertEquals("_ssr", events.get(1).name());
        // The second event, "_ssr", carries the referrer under "_ffr"; the "_s" start event comes
        // first.
        assertEquals("campaign", ((Bundle) events.get(1).value()).getString("_ffr"));
    }

    @Test
    public void freshSessionIsKeptAndNoReferrerMeansNoReferrerEvent() {
        AnalyticsHost host = host(true, "app");
        TaggedWrapper sessions = sessions(host);
        sessions.updateSession(10_000_000L, false);
        // The second update comes 1000 ms after the first, so the session is kept: only one "_s"
        // event, no "_ssr" because no referrer was set, yet lastTimestamp still moves to the newer
        // time.
        sessions.updateSession(10_001_000L, false);
        assertEquals(1, host.eventLogger.events.size());
        assertEquals(10_001_000L, (long) host.prefs.lastTimestamp.get());
    }

    @Test
    public void disabledHostLeavesTheStartPendingForALaterUpdate() {
        AnalyticsHost host = host(false, "app");
        sessions(host).updateSession(10_000_000L, false);
        assertTrue(host.prefs.pendingStart.get());
        assertTrue(host.eventLogger.events.isEmpty());
        // The second, enabled host is a new object, yet it clears the flag read through the first
        // host's prefs, so the pending start lives in storage both hosts share.
        sessions(host(true, "app")).updateSession(10_001_000L, false);
        assertFalse(host.prefs.pendingStart.get());
    }

    @Test
    public void foregroundCheckStartsAStaleSession() {
        AnalyticsHost host = host(true, "app");
        // No update has run on this host, so the foreground check alone must start a session.
        sessions(host).checkForeground();
        assertEquals("_s", host.eventLogger.events.get(0).name());
    }

    @Test
    public void sessionCallsOffTheWorkerOrBeforeActiveAreRefused() {
        AnalyticsHost host = host(true, "app");
        // Neither component is activated, and the second also has no looper; both must throw
        // before logging any event.
        for (SessionComponent component : new SessionComponent[] {
                new SessionComponent(host, Looper.getMainLooper()), new SessionComponent(host, null)}) {
            try {
                new TaggedWrapper(0, component).updateSession(1L, false);
                fail();
            } catch (IllegalStateException expected) {
                assertTrue(host.eventLogger.events.isEmpty());
            }
        }
    }

    @Test
    public void debugLoggingNeedsNoAppIdAndALoggableTag() {
        // An empty app id is not enough on its own: true needs the "FA" tag loggable at DEBUG too,
        // and once it is, the non-empty id "app" still gives false.
        assertFalse(new TaggedWrapper(0, host(true, "")).shouldLogDebug());
        ShadowLog.setLoggable("FA", Log.DEBUG);
        assertTrue(new TaggedWrapper(0, host(true, "")).shouldLogDebug());
        assertFalse(new TaggedWrapper(0, host(true, "app")).shouldLogDebug());
    }
}
