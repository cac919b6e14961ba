/*
 * Passes new-image notices on to a listener, putting the reader given at construction in place of
 * the source that gave the notice.
 */
package readers;

import androidx.camera.core.impl.T_2;
import androidx.camera.core.impl.U_2;

/** Tells a listener of new frames, naming the given reader as their source. */
public final class ListenerRelay implements T_2 {
    private final U_2 reader;
    private final T_2 listener;

    public ListenerRelay(U_2 reader, int kind, T_2 listener) {
        this.reader = reader;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(U_2 source) {
        // The source argument is ignored, so the listener always receives reader.
        listener.onImageAvailable(reader);
    }
}
