// Stand-in for the UI engine's native interface: there is no engine here, so it answers what it was made with.
package io.flutter.embedding.engine;

/** The engine's native interface. */
public final class FlutterJNI {
    private final boolean surfaceControlEnabled;

    public FlutterJNI(boolean surfaceControlEnabled) {
        this.surfaceControlEnabled = surfaceControlEnabled;
    }

    public boolean IsSurfaceControlEnabled() {
        return surfaceControlEnabled;
    }
}
