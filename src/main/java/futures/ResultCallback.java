/*
 * Receives either the value or the throwable that ended a pending result.
 */
package futures;

/** Told how a pending result ended. */
public interface ResultCallback {
    void onSuccess(Object value);

    void onFailure(Throwable throwable);
}
