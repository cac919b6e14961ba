package changes;

/** The target of a query, as index stores are asked about it. */
public final class QueryTarget {
}
