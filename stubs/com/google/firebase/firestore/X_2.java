// Stand-in for the app's navigation call handler (outside code, not served from Maven Central).
package com.google.firebase.firestore;

/** Acknowledges each navigation call. */
public final class X_2 implements messaging.CallHandler {
    public X_2(int kind) {
    }

    @Override
    public void handleCall(channels.Invocation call, results.CallResult result) {
        result.success(null);
    }
}
