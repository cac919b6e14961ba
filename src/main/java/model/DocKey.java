/*
 * Orders keys by plain string comparison of their paths, so "rooms/a" sorts before "rooms/b".
 */
package model;

/** A document's key, ordered by its path. */
public record DocKey(String path) implements Comparable<DocKey> {
    @Override
    public int compareTo(DocKey other) {
        return path.compareTo(other.path);
    }
}
