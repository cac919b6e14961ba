/*
 * A client bound to a RemoteService, which getService later returns.
 */
package remote;

/** A client whose service is reached through a RemoteService. */
public final class RemoteClient extends clients.BaseClient {
    public RemoteClient(RemoteService service) {
        super(service);
    }
}
