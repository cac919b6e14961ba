package sorted;

/** Index entries in order, as written to an index store. */
public final class SortedEntries {
}
