/*
 * A single callback through which a listener is handed a result value.
 */
package calls;

/** Told of a result. */
public interface Notifier {
    void notifyListener(Object value);
}
