/*
 * A callback that runs a call against a remote client and answers through the completion passed
 * in.
 */
package calls;

/** A call to a remote client that completes the given completion when answered. */
public interface RemoteCall {
    void accept(Object client, Object completion);
}
