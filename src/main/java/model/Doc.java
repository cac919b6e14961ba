/*
 * A document identified only by its final key.
 */
package model;

/** A document, known by its key. */
public final class Doc {
    public final DocKey key;

    public Doc(DocKey key) {
        this.key = key;
    }
}
