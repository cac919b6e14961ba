/*
 * Names the origins of a consent setting; code maps them to U, T, A, M and I, which are all
 * distinct.
 */
package analytics;

/** Where a consent setting came from. */
public enum ConsentSource {
    UNSET, TCF, API, MANIFEST, INITIALIZATION;

    /** The one-character code of the source: its name's first letter. */
    public static char code(ConsentSource source) {
        return source.name().charAt(0);
    }
}
