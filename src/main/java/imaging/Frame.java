/*
 * A closable camera frame that exposes its width, height and capture information.
 */
package imaging;

/** One camera frame: its size and capture information. */
public interface Frame extends ClosableFrame {
    int getWidth();

    int getHeight();

    frameinfo.FrameInfo getInfo();
}
