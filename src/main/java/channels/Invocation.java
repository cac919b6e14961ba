/*
 * Holds a decoded method call. arguments may be null, because SystemCodec.decodeCall passes null
 * for missing or JSON-null args.
 */
package channels;

/** A method call: its name and arguments. */
public final class Invocation {
    public final String method;
    public final Object arguments;

    public Invocation(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
