/*
 * Adapts one object into many roles. The kind code fixed at construction decides what delegate
 * holds and which branch runs in the shared methods accept, handleCall, equals, hashCode and
 * toString. Most other methods cast delegate to the type they need and forward to it, so calling a
 * method that does not match an instance's delegate ends in a ClassCastException. The roles
 * include image frames re-wrapped on the way out, a per-key merge of view changes in a TreeMap,
 * session start and stale-session checks over a SessionComponent, a consent-source EnumMap,
 * platform message channels, and index storage methods that hold no data.
 */
package app.wrapper;

import imaging.ClosableFrame;
import imaging.Frame;
import imaging.SettableFrame;

import remote.RemoteService;

import asserts.Assertions;

import analytics.EventLogger;
import analytics.Logger;
import analytics.AnalyticsHost;
import analytics.SessionComponent;
import analytics.ConsentType;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import android.widget.TextView;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.impl.T_2;
import androidx.camera.core.impl.U_2;
import androidx.camera.core.impl.u0_2;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.firebase.firestore.X_2;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose adapter; {@link #kind} selects the role an instance plays
 * and what {@link #delegate} holds.
 */
public final class TaggedWrapper
        implements flows.DataFlow, calls.RemoteCall, messaging.MessageSender, futures.ResultCallback, U_2,
        datastore.ValueStore, futures.AsyncMapper, indexing.IndexStore, messaging.CallHandler,
        calls.Notifier {

    /**
     * Chooses the branch in the switching methods; for example 7 means a CropInfo delegate, 10 a
     * TreeMap of changes and 26 a consent EnumMap.
     */
    public final int kind;
    /**
     * Within this class, only the constructors assign this. Its runtime type must match what the
     * methods used for the chosen kind cast it to.
     */
    public Object delegate;

    /**
     * Wraps {@code image} into a {@link SettableFrame}.
     *
     * @return the wrapping frame, or {@code null} if the input is {@code null}.
     */
    public static SettableFrame toImageProxy(Frame image) {
        // A null image gives a null frame, so the forwarding methods B and acquireLatestImage pass
        // a null result straight through.
        if (image == null) {
            return null;
        }
        // The size is read from the image itself, so the wrapper reports the same dimensions as
        // the frame it wraps.
        Size size =
                new Size(image.getWidth(), image.getHeight());
        // The new frame info carries only the image's own timestamp, together with the fixed tag
        // argument shown here.
        return new SettableFrame(
                image, size, new frameinfo.FrameInfo(
                new tagging.TimedTags(null, u0_2.b, image.getInfo().getTimestamp())));
    }

    public static TaggedWrapper fromCharacteristics(cameracompat.CharacteristicsCompat characteristics) {
        int sdkInt = Build.VERSION.SDK_INT;
        TaggedWrapper ranges = null;
        // Below API 33 the profile key is not queried at all, and the shared default is returned.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            DynamicRangeProfiles profiles = (DynamicRangeProfiles) characteristics.get(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                // This check holds here, because the enclosing branch has already required API 33
                // or higher.
                requires.Require.state(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= Build.VERSION_CODES.TIRAMISU);
                ranges = new TaggedWrapper(0, new ProfileRanges(profiles));
            }
        }
        // A device with no profiles, or an older API level, gets DefaultRanges.DEFAULT instead of
        // a new wrapper. Callers therefore never receive null.
        return ranges == null ? DefaultRanges.DEFAULT : ranges;
    }

    public TaggedWrapper(services.ServiceApi api, services.ServiceRequest request) {
        // Kind 4 keeps only the request. The api argument is not stored, and accept later sends
        // the request.
        kind = 4;
        delegate = request;
    }

    public TaggedWrapper(WorkDatabase workDatabase) {
        kind = 12;
        // The parameter check runs before delegate is assigned, so a null database never gets
        // stored.
        nullchecks.NullChecks.checkParam(workDatabase, "workDatabase");
        delegate = workDatabase;
    }

    public TaggedWrapper(TextView view) {
        kind = 13;
        // Kind 13 stores a helper built around the view, not the view itself.
        delegate = new textviews.TextViewHelper(view);
    }

    public TaggedWrapper(engine.MessengerSource messenger, int kind) {
        this.kind = kind;
        // Each case registers its channel on the messenger during construction, so creating the
        // wrapper is enough to start receiving calls.
        switch (kind) {
            case 20: {
                // For kind 20 the delegate stays null. Calls on the scribe channel reach a relay
                // built around this wrapper rather than a stored channel.
                bridges.HandlerRelay relay = new bridges.HandlerRelay(18, this);
                new methodchannels.CallChannel(messenger, "flutter/scribe",
                        messaging.QueueOptions.METHOD_CODEC, null).setCallHandler(relay);
                return;
            }
            case 21:
                // Kind 21 only keeps the system channel. No handler is set on it here.
                delegate = new channels.BasicChannel(messenger, "flutter/system",
                        messaging.SystemCodec.INSTANCE, null);
                return;
            default: {
                // Any other kind sets up the navigation channel. The handler is attached after the
                // channel is stored as the delegate.
                X_2 handler = new X_2(5);
                methodchannels.CallChannel channel = new methodchannels.CallChannel(messenger,
                        "flutter/navigation", messaging.QueueOptions.METHOD_CODEC, null);
                delegate = channel;
                channel.setCallHandler(handler);
                return;
            }
        }
    }

    public TaggedWrapper(Size size, Rect rect, int degrees) {
        kind = 7;
        // Kind 7 is the one kind with value equality: equals and hashCode below defer to this
        // CropInfo.
        delegate = new imaging.CropInfo(size, rect, degrees);
    }

    public TaggedWrapper(int kind) {
        this.kind = kind;
        // Kinds 10, 14 and 26 get an empty container. Any other code stores whatever the device
        // quirk registry returns for ExtraCroppingQuirk, which may be null.
        switch (kind) {
            case 10: {
                delegate = new TreeMap();
            }
            break;
            case 14: {
                // Holds the group-to-parents sets that addParent fills and getParents reads.
                delegate = new parents.ParentIndex(1);
            }
            break;
            case 26: {
                delegate = new EnumMap(ConsentType.class);
            }
            break;
            default: {
                delegate = quirks.QuirkRegistry.DEVICE.get(ExtraCroppingQuirk.class);
            }
            break;
        }
    }

    public TaggedWrapper(int kind, Object delegate) {
        this.kind = kind;
        // No check is made that delegate fits kind; the caller must pair them correctly.
        this.delegate = delegate;
    }

    public TaggedWrapper(EnumMap source) {
        kind = 26;
        // Copies the entries into a fresh map, so later changes to source do not affect this
        // wrapper's consent state.
        delegate = new EnumMap<>(ConsentType.class);
        ((EnumMap) delegate).putAll(source);
    }

    @Override
    public Collection getIndexes() {
        // Every index read here returns a fixed empty answer, because the write methods below
        // ignore their input.
        return Collections.EMPTY_LIST;
    }

    @Override
    public Frame B() {
        // Forwards to the delegate's B and re-wraps the result with toImageProxy, keeping its size
        // and timestamp.
        return toImageProxy(((G1_2) delegate).B());
    }

    @Override
    public void accept(Object client, Object completion) {
        // Only kind 4 takes the service path; every other kind treats delegate as an
        // UpdateRequest. The write order of each parcel is the layout the receiving side reads in
        // sequence, so reordering the writes breaks decoding.
        switch (kind) {
            case 4: {
                clients.BaseClient serviceClient = (services.ServiceClient) client;
                tasks.CompletionSource source = (tasks.CompletionSource) completion;
                // The callback wraps the completion source, so the remote reply completes the task
                // the caller holds.
                services.StatusCallback callback = new services.StatusCallback(0, source);
                binders.BaseProxy proxy = (services.ServiceProxy) serviceClient.getService();
                Parcel parcel = proxy.obtainRequest();
                binders.Parcels.writeBinder(parcel, callback);
                binders.Parcels.writeParcelable(parcel, (services.ServiceRequest) delegate);
                // Sent one-way with code 1 after writing the callback binder, then the request.
                proxy.sendOneWay(parcel, 1);
            }
            break;
            default: {
                tasks.CompletionSource source = (tasks.CompletionSource) completion;
                {
                    // Writes the request first, then the result binder, then a null string, and
                    // sends with code 63.
                    remote.RemoteClient remoteClient = (remote.RemoteClient) client;
                    payloads.UpdateRequest request = (payloads.UpdateRequest) delegate;
                    RemoteService service = (RemoteService) remoteClient.getService();
                    remote.ResultBinder binder = new remote.ResultBinder(0, source);
                    Parcel parcel = service.obtainParcel();
                    remote.ParcelWriter.write(parcel, request);
                    parcel.writeStrongBinder(binder);
                    parcel.writeString(null);
                    service.sendCall(parcel, 63);
                }
            }
            break;
        }
    }

    @Override
    public flows.DataFlow data() {
        // Exposes the wrapped store's flow directly, without the relay that collect adds.
        return ((datastore.ValueStore) delegate).data();
    }

    @Override
    public String nextGroupToUpdate() {
        // With no index groups there is never a next group to update.
        return null;
    }

    @Override
    public void F(T_2 listener, Executor executor) {
        // The delegate receives a relay built from this wrapper and the listener, not the raw
        // listener.
        readers.ListenerRelay relay = new readers.ListenerRelay(this, 4,
                listener);
        ((G1_2) delegate).F(relay, executor);
    }

    @Override
    public void setHandlerOnQueue(String channel, messaging.MessageHandler handler, queues.WorkQueue queue) {
        ((engine.EngineMessenger) delegate).setHandlerOnQueue(channel, handler, queue);
    }

    /**
     * Merges a change into the pending change for the same document key, kind 10. The first change
     * for a key is stored as is. Pending ADDED then MODIFIED becomes ADDED with the new document.
     * ADDED then REMOVED deletes the entry. REMOVED then ADDED becomes MODIFIED. MODIFIED then
     * REMOVED becomes REMOVED carrying the older document.
     */
    public void applyChange(final changes.ViewChange change) {
        model.Doc document = change.document;
        model.DocKey key = document.key;
        final changes.ViewChange pending =
                ((TreeMap<model.DocKey, changes.ViewChange>) delegate).get(key);
        // The TreeMap keeps keys sorted, so iterating the pending changes gives document-key
        // order.
        if (pending == null) {
            ((TreeMap<model.DocKey, changes.ViewChange>) delegate).put(key, change);
            return;
        }
        // Branch order matters. A pending METADATA is replaced by any non-ADDED change before the
        // later branches are tested, so METADATA then METADATA simply stores the newer change.
        if (change.type != changes.ChangeType.ADDED
                && pending.type == changes.ChangeType.METADATA) {
            ((TreeMap<model.DocKey, changes.ViewChange>) delegate).put(key, change);
        } else if (change.type == changes.ChangeType.METADATA
                && pending.type != changes.ChangeType.REMOVED) {
            ((TreeMap<model.DocKey, changes.ViewChange>) delegate).put(key,
                    new changes.ViewChange(
                            pending.type, document));
        } else if (change.type == changes.ChangeType.MODIFIED
                && pending.type == changes.ChangeType.MODIFIED) {
            ((TreeMap<model.DocKey, changes.ViewChange>) delegate).put(key,
                    new changes.ViewChange(changes.ChangeType.MODIFIED, document));
        } else if (change.type == changes.ChangeType.MODIFIED
                && pending.type == changes.ChangeType.ADDED) {
            ((TreeMap<model.DocKey, changes.ViewChange>) delegate).put(key,
                    new changes.ViewChange(changes.ChangeType.ADDED, document));
        } else if (change.type == changes.ChangeType.REMOVED
                && pending.type == changes.ChangeType.ADDED) {
            ((TreeMap<model.DocKey, changes.ViewChange>) delegate).remove(key);
        } else if (change.type == changes.ChangeType.REMOVED
                && pending.type == changes.ChangeType.MODIFIED) {
            ((TreeMap<model.DocKey, changes.ViewChange>) delegate).put(key,
                    new changes.ViewChange(changes.ChangeType.REMOVED, pending.document));
        } else if (change.type == changes.ChangeType.ADDED
                && pending.type == changes.ChangeType.REMOVED) {
            ((TreeMap<model.DocKey, changes.ViewChange>) delegate).put(key,
                    new changes.ViewChange(changes.ChangeType.MODIFIED, document));
        } else {
            // Combinations with no rule reach here, for example ADDED after ADDED, or METADATA
            // after REMOVED.
            Assertions.fail("Unsupported combination of changes %s after %s",
                    change.type, pending.type);
        }
    }

    /**
     * Commits the target of the LayoutHost held as delegate.
     */
    public void flush() {
        ((hosts.LayoutHost) delegate).target.commit();
    }

    /**
     * Registers a listener at most once. The duplicate check and the append share one lock on the
     * stored list, so two concurrent calls with equal listeners cannot both add a pair.
     */
    public void addEventListener(final listeners.EventCallback listener) {
        p0_2 sdk = (p0_2) delegate;
        final ArrayList list = sdk.e;
        com.google.android.gms.internal.measurement.m0_2 wrapper
                = null;
        // Pairs compare by listener equality, so an equal but different listener object also
        // counts as already registered.
        synchronized (list) {
            for (int index = 0; index < list.size(); index++) {
                if (listener.equals(((Pair) list.get(index)).first)) {
                    Log.w(sdk.a,
                            "OnEventListener already registered.");
                    return;
                }
            }
            wrapper =
                    new com.google.android.gms.internal.measurement.m0_2(listener);
            list.add(new Pair(listener, wrapper));
        }
        // The direct registration runs outside the lock. The pair is already stored, so it stays
        // even if registration fails here.
        if (sdk.h != null) {
            try {
                sdk.h
                        .registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException
                     | IllegalArgumentException | IllegalStateException
                     | NetworkOnMainThreadException | NullPointerException
                     | SecurityException | UnsupportedOperationException e) {
                Log.w(sdk.a,
                        "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Reached when no direct target exists or direct registration threw one of the listed
        // exceptions. The same wrapper that was stored goes into the retry object.
        final c0_2 retry =
                new c0_2(sdk,
                        wrapper,
                        2);
        sdk.b(retry);
    }

    /**
     * Acts only when the session is stale at the current wall-clock time. pendingStart is set
     * whether or not the app is in the foreground. A session starts right away only when the
     * process importance is IMPORTANCE_FOREGROUND.
     */
    public void checkForeground() {
        final SessionComponent component = (SessionComponent) delegate;
        component.checkOnWorker();
        final AnalyticsHost host = component.host;
        final analytics.AnalyticsPrefs prefs = host.prefs;
        AnalyticsHost.checkPrefs(prefs);
        final clocks.TimeSource clock = host.clock;
        clock.getClass();
        // Staleness is tested against the current wall-clock time, not a passed-in timestamp.
        if (prefs.isSessionStale(System.currentTimeMillis())) {
            final analytics.AnalyticsPrefs latestPrefs = host.prefs;
            AnalyticsHost.checkPrefs(latestPrefs);
            // Setting pendingStart here, even outside the foreground, makes the next updateSession
            // call start a session.
            latestPrefs.pendingStart.set(true);
            final ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
                    new ActivityManager.RunningAppProcessInfo();
            // getMyMemoryState fills the passed info object in place with this process's
            // importance.
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                final Logger logger = host.logger;
                AnalyticsHost.checkLogger(logger);
                logger.verbose.log("Detected application was in foreground");
                clock.getClass();
                // startSession clears pendingStart again once it runs with analytics enabled.
                this.startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * True only when there is no app id and the logger's tag is loggable at debug level.
     */
    public boolean shouldLogDebug() {
        // An app id that is null or empty counts as missing, because TextUtils.isEmpty covers both
        // cases.
        AnalyticsHost host = (AnalyticsHost) delegate;
        if (TextUtils.isEmpty(host.appId)) {
            Logger logger = host.logger;
            AnalyticsHost.checkLogger(logger);
            if (Log.isLoggable(logger.getTag(), Log.DEBUG)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records activity at timestamp. A stale session first marks a pending start and resets the
     * tracker; then the last timestamp is always stored. A session starts if pendingStart is set,
     * whether set just now or left by checkForeground.
     */
    public void updateSession(final long timestamp, boolean linked) {
        final SessionComponent component = (SessionComponent) delegate;
        component.checkOnWorker();
        component.checkActive();
        final AnalyticsHost host = component.host;
        final analytics.AnalyticsPrefs prefs = host.prefs;
        AnalyticsHost.checkPrefs(prefs);
        // Staleness is judged before lastTimestamp is overwritten, so it compares against the
        // previous activity time.
        if (prefs.isSessionStale(timestamp)) {
            final analytics.AnalyticsPrefs latestPrefs = host.prefs;
            AnalyticsHost.checkPrefs(latestPrefs);
            latestPrefs.pendingStart.set(true);
            host.getTracker().reset();
        }
        final analytics.AnalyticsPrefs currentPrefs = host.prefs;
        AnalyticsHost.checkPrefs(currentPrefs);
        // This runs whether or not the session was stale, so each call refreshes the last activity
        // time.
        currentPrefs.lastTimestamp.set(timestamp);
        if (currentPrefs.pendingStart.get()) {
            this.startSession(timestamp);
        }
    }

    /**
     * Does nothing when the host is disabled; pendingStart then stays set for a later call.
     * Otherwise it stores the timestamp, publishes the session id as a user property, saves it,
     * clears the pending flag and logs the start event.
     */
    public void startSession(long timestamp) {
        final SessionComponent component = (SessionComponent) delegate;
        component.checkOnWorker();
        final AnalyticsHost host = component.host;
        if (host.isEnabled()) {
            final analytics.AnalyticsPrefs prefs = host.prefs;
            AnalyticsHost.checkPrefs(prefs);
            prefs.lastTimestamp.set(timestamp);
            host.clock.getClass();
            // The elapsed-realtime value goes only to the verbose log; the session id comes from
            // timestamp.
            final long elapsedRealtime =
                    SystemClock.elapsedRealtime();
            final Logger logger = host.logger;
            AnalyticsHost.checkLogger(logger);
            logger.verbose.logValue(elapsedRealtime, "Session started, time");
            // The id is whole seconds with truncation, for example timestamp 12345 gives session
            // id 12.
            final Long sessionId = timestamp / 1000L;
            final EventLogger eventLogger = host.eventLogger;
            AnalyticsHost.checkEventLogger(eventLogger);
            // The id is set as a user property before the start event, so that event already
            // carries it.
            eventLogger.setUserProperty(timestamp, sessionId, "auto", "_sid");
            AnalyticsHost.checkPrefs(prefs);
            prefs.storedSessionId.set(sessionId);
            // Cleared only after the id is stored, so a failure in the steps above leaves the
            // start pending.
            prefs.pendingStart.set(false);
            final Bundle sessionBundle = new Bundle();
            sessionBundle.putLong("_sid", sessionId);
            AnalyticsHost.checkEventLogger(eventLogger);
            eventLogger.logEvent(timestamp, sessionBundle, "auto", "_s");
            final String referrer =
                    prefs.referrer.get();
            // The extra event is logged only for a non-empty stored referrer; a null or empty
            // value skips it.
            if (!TextUtils.isEmpty(referrer)) {
                final Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                AnalyticsHost.checkEventLogger(eventLogger);
                eventLogger.logEvent(timestamp, referrerBundle, "auto", "_ssr");
            }
        }
    }

    /**
     * Maps a numeric code to a source: -30 gives TCF, -20 and 0 both give API, -10 gives MANIFEST
     * and 30 gives INITIALIZATION. Any other value, for example 15, stores UNSET rather than being
     * rejected.
     */
    public void setConsentFromCode(ConsentType type, int code) {
        analytics.ConsentSource source;
        if (code != -30) {
            if (code != -20) {
                if (code != -10) {
                    if (code != 0) {
                        if (code != 30) {
                            source =
                                    analytics.ConsentSource.UNSET;
                        } else {
                            source = analytics.ConsentSource.INITIALIZATION;
                        }
                    } else {
                        source = analytics.ConsentSource.API;
                    }
                } else {
                    source = analytics.ConsentSource.MANIFEST;
                }
            } else {
                source = analytics.ConsentSource.API;
            }
        } else {
            source = analytics.ConsentSource.TCF;
        }
        ((EnumMap) delegate).put(type, source);
    }

    /**
     * Overwrites any earlier source for the type; an EnumMap holds one entry per type.
     */
    public void setConsent(ConsentType type, analytics.ConsentSource source) {
        ((EnumMap) delegate).put(type, source);
    }

    /**
     * Returns a fresh copy, so callers may change the list without touching the index.
     */
    @Override
    public List getParents(String group) {
        HashSet set =
                ((parents.ParentIndex) delegate).groups.get(group);
        if (set != null) {
            return new ArrayList(set);
        }
        // An unknown group gives the shared immutable empty list; adding to it throws
        // UnsupportedOperationException.
        return Collections.EMPTY_LIST;
    }

    @Override
    public Frame acquireLatestImage() {
        return toImageProxy(
                ((G1_2) delegate).acquireLatestImage());
    }

    /**
     * Maps right away on the calling thread and wraps the value in an already-finished result, so
     * a mapper exception escapes this call instead of landing in the result.
     */
    @Override
    public pending.PendingResult apply(Object input) {
        return futures.FutureHelpers
                .immediate(((mapping.Mapper) delegate).map(input));
    }

    /**
     * No target is ever served by an index, because addIndex and createIndexes store nothing.
     */
    @Override
    public indexing.IndexKind getIndexKind(changes.QueryTarget target) {
        return indexing.IndexKind.NONE;
    }

    @Override
    public void onSuccess(Object value) {
        Void result = (Void) value;
    }

    /**
     * Closes the wrapped frame. The frames returned by B and acquireLatestImage wrap separate
     * objects from it.
     */
    @Override
    public void close() {
        ((G1_2) delegate).close();
    }

    /**
     * Index writes are accepted and ignored, which keeps the empty reads of this store consistent.
     */
    @Override
    public void deleteAllIndexes() {
    }

    @Override
    public void updateEntries(sorted.SortedEntries entries) {
    }

    /**
     * Only kind 7 compares by value. Two kind 7 wrappers are equal when their CropInfo values are
     * equal; every other kind uses identity.
     */
    @Override
    public boolean equals(Object other) {
        return (kind != 7) ? super.equals(other)
                : (other instanceof TaggedWrapper
                        && ((imaging.CropInfo) delegate).equals(((TaggedWrapper) other).delegate));
    }

    /**
     * Each call asks the messenger for a new queue with default options.
     */
    @Override
    public queues.WorkQueue makeQueue() {
        final messaging.QueueOptions options = new messaging.QueueOptions();
        return ((engine.EngineMessenger) delegate).createQueue(options);
    }

    /**
     * Forwards to the delegate's g unchanged.
     */
    @Override
    public int g() {
        return ((G1_2) delegate).g();
    }

    @Override
    public int getHeight() {
        return ((G1_2) delegate).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((G1_2) delegate).getSurface();
    }

    @Override
    public int getWidth() {
        return ((G1_2) delegate).getWidth();
    }

    @Override
    public void updateGroupOffset(String group, model.Offset offset) {
    }

    /**
     * Matches equals: kind 7 hashes the CropInfo so equal crops hash alike, and other kinds keep
     * the identity hash.
     */
    @Override
    public int hashCode() {
        return (kind != 7) ? super.hashCode()
                : (((imaging.CropInfo) delegate).hashCode());
    }

    @Override
    public void addIndex(model.IndexSpec index) {
    }

    /**
     * Kind 15 ignores every call. Kind 16 serves localization, kind 18 platform views, and any
     * other kind process-text actions. When the needed plugin or handler is missing, the call
     * returns without sending any reply.
     */
    @Override
    public void handleCall(final channels.Invocation methodCall,
                  final results.CallResult result) {
        switch (kind) {
            case 15: {
                return;
            }
            case 16: {
                final channels.LocalizationChannel localization = (channels.LocalizationChannel) delegate;
                if (localization.plugin == null) {
                    return;
                }
                // Method names that are not listed get notImplemented.
                final String method = methodCall.method;
                final Object arguments = methodCall.arguments;
                switch (method) {
                    default: {
                        result.notImplemented();
                    }
                    break;
                    case "Localization.getStringResource": {
                        final JSONObject jsonObject = (JSONObject) arguments;
                        try {
                            final String key = jsonObject.getString("key");
                            String locale = null;
                            // The key is required but the locale is optional; a missing key throws
                            // JSONException, which becomes an error reply with its message.
                            if (jsonObject.has("locale")) {
                                locale = jsonObject.getString("locale");
                            }
                            result.success(localization.plugin
                                    .lookupString(key, locale));
                        } catch (JSONException e) {
                            result.error("error", e.getMessage(),
                                    null);
                        }
                    }
                    break;
                }
            }
            break;
            case 18: {
                // With no views bridge attached, calls on this kind return with no reply at all.
                final bridges.PluginBridge bridge = (bridges.PluginBridge) delegate;
                if (bridge.viewsBridge == null) {
                    return;
                }
                final String method = methodCall.method;
                final Object object = methodCall.arguments;
                dispatch:
                {
                    switch (method) {
                        default: {
                            result.notImplemented();
                            break dispatch;
                        }
                        case "touch": {
                            final List list = (List) object;
                            final int viewId = (int) list.get(0);
                            final Number secondEntry = (Number) list.get(1);
                            final Number thirdEntry = (Number) list.get(2);
                            ((Integer) list.get(3)).getClass();
                            ((Integer) list.get(4)).getClass();
                            list.get(5);
                            list.get(6);
                            ((Integer) list.get(7)).getClass();
                            ((Integer) list.get(8)).getClass();
                            ((Double) list.get(9)).getClass();
                            ((Double) list.get(10)).getClass();
                            ((Integer) list.get(11)).getClass();
                            ((Integer) list.get(12)).getClass();
                            ((Integer) list.get(13)).getClass();
                            ((Integer) list.get(14)).getClass();
                            ((Number) list.get(15)).longValue();
                            try {
                                final io.flutter.plugin.platform.i_2 controller =
                                        bridge.viewsBridge.controller;
                                final float density =
                                        controller.b
                                                .getResources()
                                                .getDisplayMetrics().density;
                                if (controller.g.get(viewId) != null) {
                                    throw new ClassCastException();
                                }
                                Log.e("PlatformViewsController2",
                                        "Sending touch to an unknown view with id: " + viewId);
                                result.success(null);
                            } catch (IllegalStateException e) {
                                result.error("error",
                                        Log.getStackTraceString(e), null);
                            }
                            break dispatch;
                        }
                        case "clearFocus": {
                            final int viewId = (int) object;
                            try {
                                if (bridge.viewsBridge.controller.g.get(viewId) != null) {
                                    throw new ClassCastException();
                                }
                                Log.e("PlatformViewsController2",
                                        "Clearing focus on an unknown view with id: " + viewId);
                                result.success(null);
                            } catch (IllegalStateException e) {
                                result.error("error",
                                        Log.getStackTraceString(e), null);
                            }
                            break dispatch;
                        }
                        case "create": {
                            final Map map = (Map) object;
                            if (map.containsKey("params")) {
                                ByteBuffer.wrap((byte[]) map.get("params"));
                            }
                            try {
                                final int viewId = (int) map.get("id");
                                final String viewType = (String) map.get("viewType");
                                final int direction = (int) map.get("direction");
                                final Object factory =
                                        bridge.viewsBridge.controller.a.a.get(viewType);
                                if (factory == null) {
                                    throw new IllegalStateException(
                                            "Trying to create a platform view of unregistered type: " + viewType);
                                }
                                throw new ClassCastException();
                            } catch (IllegalStateException e) {
                                result.error("error",
                                        Log.getStackTraceString(e), null);
                            }
                            break dispatch;
                        }
                        case "isSurfaceControlEnabled": {
                            // A missing JNI handle reports false instead of failing the call.
                            FlutterJNI jni = bridge.viewsBridge.controller.d;
                            result
                                    .success(jni != null && jni.IsSurfaceControlEnabled());
                            break;
                        }
                        case "dispose": {
                            final int viewId = (int) ((Map) object).get("id");
                            try {
                                // Success is sent only after dispose returns. An
                                // IllegalStateException becomes an error reply carrying the full
                                // stack trace.
                                bridge.viewsBridge.dispose(viewId);
                                result.success(null);
                            } catch (IllegalStateException e) {
                                result.error("error",
                                        Log.getStackTraceString(e), null);
                            }
                        }
                        break;
                        case "setDirection": {
                            final Map map = (Map) object;
                            final int viewId = (int) map.get("id");
                            final int direction = (int) map.get("direction");
                            try {
                                if (bridge.viewsBridge.controller.g.get(viewId) != null) {
                                    throw new ClassCastException();
                                }
                                Log.e("PlatformViewsController2",
                                        "Setting direction to an unknown view with id: " + viewId);
                                result.success(null);
                            } catch (IllegalStateException e) {
                                result.error("error",
                                        Log.getStackTraceString(e), null);
                            }
                            break;
                        }
                    }
                }
            }
            break;
            default: {
                // Same shape as the other handlers: a missing handler ends the call silently, and
                // unknown methods get notImplemented.
                final channels.ProcessTextChannel processText = (channels.ProcessTextChannel) delegate;
                if (processText.handler == null) {
                    return;
                }
                final String method = methodCall.method;
                final Object arguments = methodCall.arguments;
                switch (method) {
                    default: {
                        result.notImplemented();
                    }
                    break;
                    case "ProcessText.queryTextActions": {
                        try {
                            result
                                    .success(
                                    processText.handler.queryActions());
                        } catch (IllegalStateException e) {
                            result.error(
                                    "error", e.getMessage(),
                                    null);
                        }
                    }
                    break;
                    case "ProcessText.processTextAction": {
                        try {
                            // Arguments arrive as a list of action, text and read-only flag, in
                            // that order. The handler receives result and replies through it
                            // itself.
                            final ArrayList list = (ArrayList) arguments;
                            final String action = (String) list.get(0);
                            final String text = (String) list.get(1);
                            final boolean readOnly = (boolean) list.get(2);
                            processText.handler
                                    .process(action, text, readOnly, result);
                        } catch (IllegalStateException e) {
                            result.error(
                                    "error", e.getMessage(),
                                    null);
                        }
                    }
                    break;
                }
            }
            break;
        }
    }

    /**
     * Same as setHandlerOnQueue with no queue argument.
     */
    @Override
    public void setHandler(String channel, messaging.MessageHandler handler) {
        ((engine.EngineMessenger) delegate).setHandlerOnQueue(channel, handler, null);
    }

    /**
     * Feeds the ParentIndex that getParents reads.
     */
    @Override
    public void addParent(model.Path path) {
        ((parents.ParentIndex) delegate).add(path);
    }

    @Override
    public void m() {
        ((G1_2) delegate).m();
    }

    /**
     * A failed future still closes the frame held as delegate.
     */
    @Override
    public void onFailure(Throwable throwable) {
        ((ClosableFrame) delegate).close();
    }

    /**
     * Collects through a relay around the given collector. A suspended result is passed back
     * unchanged so the coroutine can resume; any finished result is replaced by Done.INSTANCE.
     */
    @Override
    public Object collect(flows.DataCollector collector, final continuations.SuspendCallback continuation) {
        final datastore.CollectorRelay relay = new datastore.CollectorRelay(
                collector, 0);
        final Object outcome = ((flows.DataFlow) delegate)
                .collect(relay, continuation);
        if (outcome == markers.SuspendMarker.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return units.Done.INSTANCE;
    }

    /**
     * Forwards unchanged; post below is the same send with no reply callback.
     */
    @Override
    public void send(String channel, ByteBuffer message,
                  messaging.ReplyCallback callback) {
        ((engine.EngineMessenger) delegate).send(channel, message,
                callback);
    }

    /**
     * Offsets are never tracked, so every group and target reports NONE.
     */
    @Override
    public model.Offset getGroupOffset(String group) {
        return model.Offset.NONE;
    }

    /**
     * Wraps the transform in an update step and lets the wrapped store apply it, passing the frame
     * through for suspension.
     */
    @Override
    public Object update(functions.BiTransform transform, frames.SuspendFrame frame) {
        final updaters.UpdateStep step =
                new updaters.UpdateStep(transform, null);
        return ((datastore.ValueStore) delegate).update(step, frame);
    }

    @Override
    public void start() {
    }

    @Override
    public void post(String channel, ByteBuffer message) {
        ((engine.EngineMessenger) delegate).send(channel, message, null);
    }

    /**
     * Kind 26 prints 1 followed by one code per ConsentType in declaration order, so the length is
     * always one more than the number of types. A type with no entry prints the code of UNSET.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 7:
                return ((imaging.CropInfo) delegate).toString();
            case 26:
                final StringBuilder sb = new StringBuilder("1");
                for (final ConsentType type : ConsentType.values()) {
                    analytics.ConsentSource source =
                            (analytics.ConsentSource) ((EnumMap) delegate).get(type);
                    if (source == null) {
                        source = analytics.ConsentSource.UNSET;
                    }
                    sb.append(analytics.ConsentSource.code(source));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public model.Offset getTargetOffset(changes.QueryTarget target) {
        return model.Offset.NONE;
    }

    /**
     * Clears the holder of the registration held as delegate.
     */
    @Override
    public void notifyListener(Object value) {
        payloads.UpdateResult result = (payloads.UpdateResult) value;
        ((remote.Registration) delegate).holder.clear();
    }

    @Override
    public int w() {
        return ((G1_2) delegate).w();
    }

    /**
     * Returns null, not an empty list, for any target; callers must check for null.
     */
    @Override
    public List getMatchingKeys(changes.QueryTarget target) {
        return null;
    }

    @Override
    public void deleteIndex(model.IndexSpec index) {
    }

    @Override
    public void createIndexes(changes.QueryTarget target) {
    }

}
