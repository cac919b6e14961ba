/*
 * Base for clients: keeps the service object given at construction and returns it unchanged.
 */
package clients;

/** A client connected to a remote service. */
public class BaseClient {
    private final Object service;

    public BaseClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
