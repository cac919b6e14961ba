/*
 * Keeps a SharedPreferences editor whose staged edits take effect only when committed or applied.
 */
package hosts;

import android.content.SharedPreferences;

/** Holds the pending edits that a flush commits. */
public final class LayoutHost {
    public final SharedPreferences.Editor target;

    public LayoutHost(SharedPreferences.Editor target) {
        this.target = target;
    }
}
