/*
 * A Parcelable request that names one action for the service.
 */
package services;

import android.os.Parcel;
import android.os.Parcelable;

/** A request sent to the service, naming the action to take. */
public record ServiceRequest(String action) implements Parcelable {
    /**
     * The Parcelable contract looks up this static field, named CREATOR, to rebuild requests.
     */
    public static final Creator<ServiceRequest> CREATOR = new Creator<>() {
        @Override
        public ServiceRequest createFromParcel(Parcel in) {
            // Reads the single string written by writeToParcel; a null action comes back as null.
            return new ServiceRequest(in.readString());
        }

        @Override
        public ServiceRequest[] newArray(int size) {
            return new ServiceRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the request holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(action);
    }
}
