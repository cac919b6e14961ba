/*
 * A binder proxy used by service clients; sending comes from BaseProxy.
 */
package services;

import android.os.IBinder;

/** The service's binder, as its clients send to it. */
public final class ServiceProxy extends binders.BaseProxy {
    public ServiceProxy(IBinder remote) {
        super(remote);
    }
}
