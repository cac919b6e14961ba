/*
 * Binder callback for a remote call: onTransact ignores the transaction code, flags and reply
 * parcel, reads one int status from data and settles the CompletionSource it was given.
 */
package services;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/** Completes the source with the status that the service answers: 0 succeeds, any other fails. */
public class StatusCallback extends Binder {
    private final tasks.CompletionSource source;

    /**
     * kind is accepted but never stored.
     */
    public StatusCallback(int kind, tasks.CompletionSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.readInt();
        if (status == 0) {
            source.complete(null);
        } else {
            source.completeExceptionally(new RemoteException("Service failed with status " + status));
        }
        // Returning true tells Binder the transaction was handled.
        return true;
    }
}
