/*
 * Reads values from a camera's CameraCharacteristics through one generic get.
 */
package cameracompat;

import android.hardware.camera2.CameraCharacteristics;

/** Reads a camera's characteristics. */
public final class CharacteristicsCompat {
    private final CameraCharacteristics characteristics;

    public CharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        // Returns null when the camera does not report that key, so callers must handle a missing
        // value.
        return characteristics.get(key);
    }
}
