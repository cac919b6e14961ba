// Stand-in for the camera library's frame listener interface (not served from Maven Central).
package androidx.camera.core.impl;

/** Hears of each new frame that a reader holds. */
public interface T_2 {
    void onImageAvailable(U_2 reader);
}
