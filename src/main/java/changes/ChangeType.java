/*
 * The four kinds of change a document can undergo in a view.
 */
package changes;

/** What happened to a document in a view. */
public enum ChangeType {
    ADDED, MODIFIED, REMOVED, METADATA
}
