/*
 * Passes each emitted value straight to the wrapped collector and returns its result, so a
 * suspension marker reaches the caller unchanged.
 */
package datastore;

/** Hands each value on to a collector. */
public final class CollectorRelay implements flows.DataCollector {
    private final flows.DataCollector collector;

    public CollectorRelay(flows.DataCollector collector, int kind) {
        this.collector = collector;
    }

    @Override
    public Object emit(Object value, continuations.SuspendCallback continuation) {
        return collector.emit(value, continuation);
    }
}
