/*
 * A function from a current value and a frame to a replacement value.
 */
package functions;

/** Turns a value, given the caller's frame, into a new value. */
public interface BiTransform {
    Object invoke(Object value, Object frame);
}
