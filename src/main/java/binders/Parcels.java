/*
 * Static helpers that append a binder or a parcelable to a request parcel; the reader must read
 * them back in the same order.
 */
package binders;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes the parts of a request parcel. */
public final class Parcels {
    private Parcels() {
    }

    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        // Flags 0: the value is written as a plain value, not as a return value.
        parcel.writeParcelable(value, 0);
    }
}
