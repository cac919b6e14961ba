// Stand-in for the measurement SDK's retry task (not served from Maven Central).
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

/** Registers a listener wrapper with the SDK's service, on the SDK's thread. */
public final class c0_2 implements Runnable {
    private final p0_2 sdk;
    private final m0_2 wrapper;

    public c0_2(p0_2 sdk, m0_2 wrapper, int kind) {
        this.sdk = sdk;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        try {
            sdk.h.registerOnMeasurementEventListener(wrapper);
        } catch (RemoteException e) {
            Log.w(sdk.a, "Failed to register event listener", e);
        }
    }
}
