// Stand-in for the camera library's quirk of devices that crop frames further (not served from Maven Central).
package androidx.camera.camera2.internal.compat.quirk;

/** Marks a device whose camera crops more than it reports. */
public final class ExtraCroppingQuirk {
}
