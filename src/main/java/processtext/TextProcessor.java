/*
 * Lists the available text actions and runs one over a text, answering through result.
 */
package processtext;

/** Serves the process-text calls. */
public interface TextProcessor {
    Object queryActions();

    void process(String action, String text, boolean readOnly, results.CallResult result);
}
