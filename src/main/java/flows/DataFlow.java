/*
 * A source of values that pushes them into a collector when the flow is collected.
 */
package flows;

/** A flow of values, handed to a collector; returns the suspension marker when the collector suspends. */
public interface DataFlow {
    Object collect(DataCollector collector, continuations.SuspendCallback continuation);
}
