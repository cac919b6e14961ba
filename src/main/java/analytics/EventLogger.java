/*
 * Records events and user properties as timestamped entries, appended to two public lists, so
 * callers read them back in the order they were logged.
 */
package analytics;

import java.util.ArrayList;
import java.util.List;

/** Keeps the events and user properties logged, in order. */
public final class EventLogger {
    /** An event (value: its parameters) or a user property (value: its value). */
    public record Entry(long timestamp, Object value, String origin, String name) {
    }

    /**
     * These are plain ArrayLists with no locking, so logging from several threads at once needs
     * outside synchronization.
     */
    public final List<Entry> events = new ArrayList<>();
    public final List<Entry> properties = new ArrayList<>();

    public void setUserProperty(long timestamp, Object value, String origin, String name) {
        properties.add(new Entry(timestamp, value, origin, name));
    }

    public void logEvent(long timestamp, android.os.Bundle params, String origin, String name) {
        events.add(new Entry(timestamp, params, origin, name));
    }
}
