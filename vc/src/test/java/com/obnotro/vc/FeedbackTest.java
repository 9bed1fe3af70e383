/*
 * Reaches the login screen from a cold launch, opens feedback through a view on that screen, and
 * checks that submit turns on only once a type, an e-mail and some text are all filled. It then
 * taps submit, waits through the loading dialog with WalletTest's polling helper, and asserts that
 * the feedback screen has not finished.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import com.obnotro.vc.func.feedback.FeedbackActivity;
import com.obnotro.vc.func.login.LoginMainActivity;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** Feedback from the login screen: submit waits for text, e-mail and a type; sending then ends in the app's error path (its DES key is hidden). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedbackTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7d2a4c6e8f103b59");
    }

    @Test
    public void feedbackNeedsTextAndEndsInTheErrorPath() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The activity reached after following the launch is checked to be the login screen before
        // anything on it is tapped.
        Activity login = AppStart.follow(AppStart.launch(), 3);
        assertEquals(LoginMainActivity.class, login.getClass());
        login.findViewById(R.id.a4p).performClick();
        FeedbackActivity feedback = (FeedbackActivity) AppStart.start(SignInSteps.awaitStarted(app));

        // The type and e-mail are set first, so the only input missing at the disabled check is
        // the text, and the enable that follows is caused by the text alone.
        feedback.findViewById(R.id.type1).performClick();
        ((EditText) feedback.findViewById(R.id.et_email)).setText("cleo@example.test");
        assertFalse("no text yet: submit is off", feedback.findViewById(R.id.submit).isEnabled());
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("The call dropped twice");
        assertTrue(feedback.findViewById(R.id.submit).isEnabled());
        AppStart.report(feedback, new File("target/feedback-vc.png"));

        feedback.findViewById(R.id.submit).performClick();
        // The test polls until the loading dialog is no longer showing; the second supplier gives
        // the failure message if it never closes.
        WalletTest.await(() -> !feedback.getLoadingDialog().isShowing(), () -> "still sending");
        assertFalse("the send failed (hidden DES key): the screen stays", feedback.isFinishing());
    }
}
