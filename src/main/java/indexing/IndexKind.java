/*
 * Rates how well an index serves a query; NONE is the only value.
 */
package indexing;

/** How well an index serves a query. */
public enum IndexKind {
    NONE
}
