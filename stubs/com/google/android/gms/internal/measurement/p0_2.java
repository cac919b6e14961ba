// Stand-in for the measurement SDK (a sign-in-bound remote service, not served from Maven Central).
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK: its log tag, its listeners, and its service, which connects on the SDK's own thread. */
public final class p0_2 {
    public final String a = "FA";
    public final ArrayList e = new ArrayList();
    /** The measurement service, or null until it connects. */
    public volatile Service h;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Runs the task on the SDK's thread, once its service is connected. */
    public void b(Runnable task) {
        worker.execute(() -> {
            if (h == null) {
                h = new Service();
            }
            task.run();
        });
    }

    /** The measurement service: keeps the listeners registered with it. */
    public static final class Service {
        public final List<m0_2> listeners = new CopyOnWriteArrayList<>();

        public void registerOnMeasurementEventListener(m0_2 listener) throws RemoteException {
            listeners.add(listener);
        }
    }
}
