/*
 * A client bound to a ServiceProxy, which getService later returns.
 */
package services;

/** A client whose service is reached through a ServiceProxy. */
public final class ServiceClient extends clients.BaseClient {
    public ServiceClient(ServiceProxy proxy) {
        super(proxy);
    }
}
