/*
 * Guards session work. activate sets the flag that checkActive requires, and checkOnWorker
 * requires the calling thread's looper to be the one given at construction.
 */
package analytics;

import android.os.Looper;

/** The session part of analytics: runs on its worker thread once active. */
public final class SessionComponent {
    public final AnalyticsHost host;
    private final Looper worker;
    /**
     * Volatile, so an activate call on one thread is seen by checks made on the worker.
     */
    private volatile boolean active;

    public SessionComponent(AnalyticsHost host, Looper worker) {
        this.host = host;
        this.worker = worker;
    }

    public void activate() {
        active = true;
    }

    public void checkOnWorker() {
        // A thread with no looper gets null here, so it also fails.
        if (Looper.myLooper() != worker) {
            throw new IllegalStateException("Call expected from the worker thread");
        }
    }

    public void checkActive() {
        if (!active) {
            throw new IllegalStateException("Session component not active");
        }
    }
}
