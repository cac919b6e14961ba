/*
 * Sends diagnostic lines to android.util.Log under the tag fixed at construction. Level binds a
 * priority, so callers write logger.verbose.log(...).
 */
package analytics;

import android.util.Log;

/** Writes analytics diagnostics to the system log under one tag. */
public final class Logger {
    private final String tag;
    public final Level verbose = new Level(Log.VERBOSE);

    public Logger(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /** Writes at one priority. */
    public final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, tag, message);
        }

        public void logValue(Object value, String message) {
            // For example, logValue(42, "Count") writes "Count: 42".
            log(message + ": " + value);
        }
    }
}
