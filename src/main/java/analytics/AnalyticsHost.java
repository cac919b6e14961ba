/*
 * Holds the state that the analytics components share, built from a context, an app id and an
 * enabled flag. The constructor opens the private shared preferences named "analytics". The clock,
 * logger and event log start fresh for each host. The fields are public and mutable, so the static
 * checks exist to fail fast with IllegalStateException when a component has been left null.
 */
package analytics;

import android.content.Context;

import java.util.concurrent.atomic.LongAdder;

/** What the analytics components share: prefs, clock, logger, app id and event log. */
public final class AnalyticsHost {
    public AnalyticsPrefs prefs;
    public clocks.TimeSource clock = new clocks.TimeSource();
    public Logger logger = new Logger("FA");
    public String appId;
    public EventLogger eventLogger = new EventLogger();
    /**
     * A LongAdder lets several threads add engagement time without locking; sum() gives the total.
     */
    private final LongAdder tracker = new LongAdder();
    /**
     * Fixed at construction; nothing here changes it later.
     */
    private final boolean enabled;

    public AnalyticsHost(Context context, String appId, boolean enabled) {
        prefs = new AnalyticsPrefs(context.getSharedPreferences("analytics", Context.MODE_PRIVATE));
        this.appId = appId;
        this.enabled = enabled;
    }

    public static void checkPrefs(AnalyticsPrefs prefs) {
        check(prefs, "Prefs");
    }

    public static void checkLogger(Logger logger) {
        check(logger, "Logger");
    }

    public static void checkEventLogger(EventLogger eventLogger) {
        check(eventLogger, "Event logger");
    }

    /**
     * Builds messages such as "Prefs not initialized" from the name given.
     */
    private static void check(Object component, String name) {
        if (component == null) {
            throw new IllegalStateException(name + " not initialized");
        }
    }

    /** Engagement time of the current session, in milliseconds. */
    public LongAdder getTracker() {
        return tracker;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
