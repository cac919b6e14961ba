/*
 * Holds a device's quirk objects and finds one by its class.
 */
package quirks;

import java.util.List;

/** The quirks that apply to a device, found by their class. */
public final class QuirkRegistry {
    /** This device's quirks: the camera stand-in reports none. */
    public static final QuirkRegistry DEVICE = new QuirkRegistry(List.of());

    private final List<Object> quirks;

    public QuirkRegistry(List<Object> quirks) {
        this.quirks = quirks;
    }

    /** Returns the registered quirk of the given class, or null. */
    public Object get(Class<?> cls) {
        // Scans in list order and returns the first instance, subclasses included. For example,
        // with quirks [B, C] where C extends B, get(B.class) returns B. With an empty list the
        // result is always null.
        for (Object quirk : quirks) {
            if (cls.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
