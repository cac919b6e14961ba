/*
 * Keeps a camera's DynamicRangeProfiles as given, in a public final field, with no filtering.
 */
package app.wrapper;

import android.hardware.camera2.params.DynamicRangeProfiles;

/** The dynamic ranges that a camera's profiles support. */
public final class ProfileRanges {
    public final DynamicRangeProfiles profiles;

    public ProfileRanges(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
