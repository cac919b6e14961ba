/*
 * The contract for a single-value store that is read as a flow and changed by transforms.
 */
package datastore;

/** Keeps one value: its flow, and updates through a transform. */
public interface ValueStore {
    flows.DataFlow data();

    Object update(functions.BiTransform transform, frames.SuspendFrame frame);
}
