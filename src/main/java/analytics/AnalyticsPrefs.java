/*
 * Wraps shared preferences in typed values that have defaults, and judges whether a session is
 * stale from the last stored timestamp. Every Value reads and writes through the outer
 * preferences, so all four values share one store.
 */
package analytics;

import android.content.SharedPreferences;

/** The analytics values kept in shared preferences. */
public final class AnalyticsPrefs {
    /** Sessions idle longer than this, in milliseconds, are stale. */
    public static final long SESSION_TIMEOUT = 30 * 60 * 1000L;

    private final SharedPreferences prefs;
    public final Value<Boolean> pendingStart = new Value<>("pending_start", false);
    public final Value<Long> lastTimestamp = new Value<>("last_timestamp", 0L);
    public final Value<Long> storedSessionId = new Value<>("session_id", null);
    public final Value<String> referrer = new Value<>("referrer", null);

    public AnalyticsPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * The test is strictly greater. With lastTimestamp 1,000,000, a now of 2,800,000 leaves a gap
     * of exactly 1,800,000 and is not stale, while 2,800,001 is stale. Before any timestamp is
     * stored, the fallback 0 makes every now above 1,800,000 stale.
     */
    public boolean isSessionStale(long now) {
        return now - lastTimestamp.get() > SESSION_TIMEOUT;
    }

    /** One stored value, with the value given when none is stored. */
    public final class Value<T> {
        private final String key;
        private final T fallback;

        Value(String key, T fallback) {
            this.key = key;
            this.fallback = fallback;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            Object value = prefs.getAll().get(key);
            // The cast is unchecked, so a key stored with another type fails with
            // ClassCastException only where the caller uses the result.
            return value == null ? fallback : (T) value;
        }

        public void set(T value) {
            SharedPreferences.Editor editor = prefs.edit();
            // A null matches no branch and reaches putString, which Android treats as removing the
            // key, so a later get returns the fallback.
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                editor.putString(key, (String) value);
            }
            // apply updates the in-memory values at once and writes them to disk in the
            // background.
            editor.apply();
        }
    }
}
