/*
 * A single sentinel returned by calls that suspended; compare it by identity.
 */
package markers;

/** Returned by a call that suspended instead of finishing. */
public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
