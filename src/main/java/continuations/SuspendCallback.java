package continuations;

/** Resumes a suspended caller. */
public interface SuspendCallback {
}
