/*
 * Wraps a remote IBinder. Callers take a parcel from obtainRequest, write to it, then hand it to
 * sendOneWay, which takes ownership of it.
 */
package binders;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Sends parcels to a remote binder. */
public class BaseProxy {
    private final IBinder remote;

    public BaseProxy(IBinder remote) {
        this.remote = remote;
    }

    public Parcel obtainRequest() {
        return Parcel.obtain();
    }

    /** Sends the parcel without waiting for an answer, then recycles it. */
    public void sendOneWay(Parcel parcel, int code) {
        try {
            // FLAG_ONEWAY with a null reply parcel, so the call returns without waiting for the
            // remote side.
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            // Runs even when the transaction fails, so the caller must not touch the parcel
            // afterwards.
            parcel.recycle();
        }
    }
}
