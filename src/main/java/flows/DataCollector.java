/*
 * Receives each value that a flow emits, along with the continuation to resume.
 */
package flows;

/** Receives a flow's values; returns the suspension marker when it suspends. */
public interface DataCollector {
    Object emit(Object value, continuations.SuspendCallback continuation);
}
