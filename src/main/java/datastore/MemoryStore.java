/*
 * Holds one value in memory behind a lock. update replaces the value with a transform's result,
 * and each collect of data() emits the value current at that moment.
 */
package datastore;

/** A value store in memory; its flow hands the current value to each collector. */
public final class MemoryStore implements ValueStore {
    private Object value;

    public MemoryStore(Object value) {
        this.value = value;
    }

    @Override
    public flows.DataFlow data() {
        // Reads the value when the flow is collected, not when data() is called, and emits it
        // once.
        return (collector, continuation) -> collector.emit(current(), continuation);
    }

    /** Stores and returns the transform's result. */
    @Override
    public synchronized Object update(functions.BiTransform transform, frames.SuspendFrame frame) {
        // The transform runs while the lock is held, so concurrent updates apply one after
        // another.
        value = transform.invoke(value, frame);
        return value;
    }

    private synchronized Object current() {
        return value;
    }
}
