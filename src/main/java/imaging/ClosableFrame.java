/*
 * Lets a frame's user release its buffer by calling close.
 */
package imaging;

/** A frame whose buffer must be released when its user is done. */
public interface ClosableFrame {
    void close();
}
