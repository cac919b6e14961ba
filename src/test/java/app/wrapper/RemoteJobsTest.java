/*
 * Robolectric tests of TaggedWrapper as a remote task: accept sends a request through a client to
 * one shared RequestService and settles the CompletionSource from the answer. getNow(source)
 * returns the source itself while it is pending, so a null result shows it completed with null.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import payloads.UpdateRequest;
import remoteservice.RequestService;
import services.ServiceRequest;
import tasks.CompletionSource;

@RunWith(RobolectricTestRunner.class)
public class RemoteJobsTest {
    private final RequestService service = new RequestService();
    private final CompletionSource source = new CompletionSource();

    @Test
    public void serviceRequestReachesTheServiceAndItsAnswerCompletesTheSource() {
        ServiceRequest request = new ServiceRequest("sync");
        new TaggedWrapper(new services.ServiceApi(), request).accept(
                new services.ServiceClient(new services.ServiceProxy(service)), source);
        // The service must receive the very request object the wrapper was built with.
        assertEquals(request, service.received);
        assertNull(source.getNow(source));
    }

    @Test
    public void failingStatusCompletesTheSourceExceptionally() {
        // With a null request the service's answer fails, so the source completes exceptionally.
        new TaggedWrapper(new services.ServiceApi(), null).accept(
                new services.ServiceClient(new services.ServiceProxy(service)), source);
        assertTrue(source.isCompletedExceptionally());
    }

    @Test
    public void updateRequestReachesTheServiceAndItsAnswerCompletesTheSource() {
        UpdateRequest request = new UpdateRequest("theme", "dark");
        // Kind 2 sends an UpdateRequest through a RemoteClient instead of a ServiceClient, to the
        // same service.
        new TaggedWrapper(2, request).accept(
                new remote.RemoteClient(new remote.RemoteService(service)), source);
        assertEquals(request, service.received);
        assertNull(source.getNow(source));
    }

    @Test
    public void notifyingARegistrationClearsItsHolder() {
        remote.Registration registration = new remote.Registration();
        registration.holder.add(new Object());
        // notifyListener must empty the registration's holder, which held one object before.
        new TaggedWrapper(0, registration).notifyListener(new payloads.UpdateResult());
        assertTrue(registration.holder.isEmpty());
    }
}
