package frames;

/** The frame of a suspended update. */
public interface SuspendFrame {
}
