/*
 * Holds the text processor that serves process-text calls; it is null until assigned.
 */
package channels;

/** The process-text channel; its calls are served by the handler. */
public final class ProcessTextChannel {
    public processtext.TextProcessor handler;
}
