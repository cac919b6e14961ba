// Stand-in for the camera library's tag bundle (not served from Maven Central).
package androidx.camera.core.impl;

/** Tags attached to a capture. */
public final class u0_2 {
    /** The bundle with no tags. */
    public static final u0_2 b = new u0_2();
}
