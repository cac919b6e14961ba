/*
 * Pairs a document with what happened to it; both fields are public and final.
 */
package changes;

/** One change to a document in a view. */
public final class ViewChange {
    public final ChangeType type;
    public final model.Doc document;

    public ViewChange(ChangeType type, model.Doc document) {
        this.type = type;
        this.document = document;
    }
}
