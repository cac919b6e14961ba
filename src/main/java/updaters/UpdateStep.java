/*
 * Forwards invoke straight to the wrapped BiTransform; the constructor's frame is dropped, and
 * only the frame passed to invoke is used.
 */
package updaters;

/** One step of a store update: applies the transform to the current value. */
public final class UpdateStep implements functions.BiTransform {
    private final functions.BiTransform transform;

    public UpdateStep(functions.BiTransform transform, Object frame) {
        this.transform = transform;
    }

    @Override
    public Object invoke(Object value, Object frame) {
        return transform.invoke(value, frame);
    }
}
