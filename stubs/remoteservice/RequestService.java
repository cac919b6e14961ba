// Stand-in for the remote service that service and update requests go to (another program on a device).
package remoteservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Reads each call in the order it was written, keeps the request it read, and answers through the
 * callback binder that the call carries: status 0 for a request, 13 when the call held none.
 */
public final class RequestService extends Binder {
    public Parcelable received;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        IBinder callback;
        if (code == 1) {
            callback = data.readStrongBinder();
            received = data.readParcelable(getClass().getClassLoader(), services.ServiceRequest.class);
        } else if (code == 63) {
            received = data.readParcelable(getClass().getClassLoader(), payloads.UpdateRequest.class);
            callback = data.readStrongBinder();
            data.readString();
        } else {
            return super.onTransact(code, data, reply, flags);
        }
        Parcel answer = Parcel.obtain();
        answer.writeInt(received == null ? 13 : 0);
        callback.transact(1, answer, null, FLAG_ONEWAY);
        answer.recycle();
        return true;
    }
}
