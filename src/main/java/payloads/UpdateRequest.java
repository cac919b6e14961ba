/*
 * A Parcelable request that carries a key and a value to the remote service.
 */
package payloads;

import android.os.Parcel;
import android.os.Parcelable;

/** Asks the remote service to set a key to a value. */
public record UpdateRequest(String key, String value) implements Parcelable {
    /**
     * Parcelable requires this static field, named CREATOR, to rebuild instances.
     */
    public static final Creator<UpdateRequest> CREATOR = new Creator<>() {
        @Override
        public UpdateRequest createFromParcel(Parcel in) {
            // Reads the key then the value, matching the order in writeToParcel; swapping either
            // side would exchange the fields.
            return new UpdateRequest(in.readString(), in.readString());
        }

        @Override
        public UpdateRequest[] newArray(int size) {
            return new UpdateRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the request holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(key);
        out.writeString(value);
    }
}
