/*
 * Throws NullPointerException naming the parameter, such as "Parameter key must not be null", when
 * the value is null.
 */
package nullchecks;

/** Parameter checks. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParam(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }
}
