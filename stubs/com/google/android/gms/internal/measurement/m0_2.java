// Stand-in for the measurement SDK's listener wrapper (not served from Maven Central).
package com.google.android.gms.internal.measurement;

/** Wraps an event listener for the measurement service. */
public final class m0_2 {
    public final listeners.EventCallback a;

    public m0_2(listeners.EventCallback listener) {
        a = listener;
    }
}
