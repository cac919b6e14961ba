// Stand-in for the UI engine's platform views controller (not served from Maven Central).
package io.flutter.plugin.platform;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.HashMap;
import java.util.Map;

/** Keeps the platform views by id and the view factories by type. */
public final class i_2 {
    /** The registry of view factories. */
    public final Registry a = new Registry();
    public final Context b;
    /** The engine, or null when none is attached. */
    public FlutterJNI d;
    public final SparseArray<View> g = new SparseArray<>();

    public i_2(Context context) {
        b = context;
    }

    /** View factories by view type. */
    public static final class Registry {
        public final Map<String, Object> a = new HashMap<>();
    }
}
