/*
 * A binder proxy that exposes parcel creation and one-way sending for remote calls.
 */
package remote;

import android.os.IBinder;
import android.os.Parcel;

/** The remote service's binder; calls are one-way and answered through a binder they carry. */
public final class RemoteService extends binders.BaseProxy {
    public RemoteService(IBinder remote) {
        super(remote);
    }

    public Parcel obtainParcel() {
        return obtainRequest();
    }

    public void sendCall(Parcel parcel, int code) {
        // The parcel is recycled after sending, even on failure, so it cannot be reused.
        sendOneWay(parcel, code);
    }
}
