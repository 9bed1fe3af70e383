package com.obnotro.vc;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.video.andr.R;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Steps the tests that sign in share: Google sign-in from the login screen, and waiting for the next screen. */
final class SignInSteps {
    private SignInSteps() {
    }

    /** Taps the login screen's Google button as this account and answers the sign-in screen it asks for. */
    static void google(Activity login, String id, String name, String email) {
        GoogleSignIn.setAccountForTest(new GoogleSignInAccount(id, name, email, null));
        login.findViewById(R.id.ff).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult chooser = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull("the Google sign-in screen was asked for", chooser);
        shadowOf(login).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
    }

    /** Waits for the app's network callbacks to start the next screen (skipping intents without a component). */
    static Intent awaitStarted(Application app) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            if (next == null) Thread.sleep(50);
        }
        throw new AssertionError("no next screen; toast: " + ShadowToast.getTextOfLatestToast());
    }
}
