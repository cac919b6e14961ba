// Stand-in for the camera library's image reader interface (not served from Maven Central).
package androidx.camera.core.impl;

import android.view.Surface;

import java.util.concurrent.Executor;

/** A source of camera frames. */
public interface U_2 {
    /** The oldest frame not yet taken, or null. */
    imaging.Frame B();

    /** The newest frame, dropping older ones, or null. */
    imaging.Frame acquireLatestImage();

    /** Tells the listener, on the executor, of each new frame. */
    void F(T_2 listener, Executor executor);

    /** Stops telling the listener. */
    void m();

    /** The most frames held at once. */
    int w();

    /** The image format. */
    int g();

    int getWidth();

    int getHeight();

    Surface getSurface();

    void close();
}
