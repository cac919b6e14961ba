/*
 * Writes an UpdateRequest into a parcel as a parcelable, ready for a one-way remote call.
 */
package remote;

import android.os.Parcel;

/** Writes an update request into a call's parcel. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void write(Parcel parcel, payloads.UpdateRequest request) {
        binders.Parcels.writeParcelable(parcel, request);
    }
}
