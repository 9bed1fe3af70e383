// Stand-in for the Facebook SDK's LoginManager: there is no Facebook app or web login here, so a login
// ends with onCancel on the main thread, unless a test set a result with setResultForTest (then onSuccess).
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static volatile LoginResult testResult;

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The result the next logins report (null: cancelled). For tests. */
    public static void setResultForTest(LoginResult result) {
        testResult = result;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> c = callback;
        final LoginResult result = testResult;
        if (c == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null) c.onSuccess(result);
            else c.onCancel();
        });
    }
}
