/*
 * Keeps a mutable, unsynchronized list of the listeners this registration serves.
 */
package remote;

import java.util.ArrayList;
import java.util.List;

/** A registration with the remote service; its holder keeps the listeners it serves. */
public final class Registration {
    public final List<Object> holder = new ArrayList<>();
}
