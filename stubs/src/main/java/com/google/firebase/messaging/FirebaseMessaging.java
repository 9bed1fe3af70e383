// Stand-in for FCM's FirebaseMessaging (tokens come from Google's servers through Play services): there
// is no FCM here, so getToken fails with SERVICE_NOT_AVAILABLE, as FCM does without Play services,
// unless a test set a token with setTokenForTest.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static volatile String testToken;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The token the next getToken calls report (null: none). For tests. */
    public static void setTokenForTest(String token) {
        testToken = token;
    }

    public Task<String> getToken() {
        String token = testToken;
        return token != null ? Tasks.forResult(token) : Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
