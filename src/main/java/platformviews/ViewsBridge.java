/*
 * Removes platform views from the controller by id.
 */
package platformviews;

import io.flutter.plugin.platform.i_2;

/** Reaches the platform views that the controller keeps. */
public final class ViewsBridge {
    public final i_2 controller;

    public ViewsBridge(i_2 controller) {
        this.controller = controller;
    }

    public void dispose(int id) {
        // An id with no entry in controller.g throws IllegalStateException rather than being
        // ignored; otherwise its entry is removed.
        if (controller.g.get(id) == null) {
            throw new IllegalStateException("Disposing an unknown platform view with id: " + id);
        }
        controller.g.remove(id);
    }
}
