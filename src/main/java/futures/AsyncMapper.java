/*
 * Maps an input to a result that completes later.
 */
package futures;

/** Maps a value to a pending result. */
public interface AsyncMapper {
    pending.PendingResult apply(Object input);
}
