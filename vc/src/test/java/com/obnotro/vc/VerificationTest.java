/*
 * Signs in, opens verification from the Me tab, and walks through the intro and the guide to the
 * form, then submits it. The camera screen is never run: its start-for-result is taken from the
 * guide's shadow and answered with a real JPEG file written to the cache dir. Each screen is
 * started by hand from the intent that the previous click recorded, through
 * SignInSteps.awaitStarted and AppStart.start. Success is checked on the server side: the stored
 * verification for the user holds a URL whose path is a key in the object store stub.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.user.info.UserInfoMgr;
import com.obnotro.vc.func.authentication.AuthenticationActivity;
import com.obnotro.vc.func.authentication.AuthenticationCameraActivity;
import com.obnotro.vc.func.authentication.AuthenticationGuideActivity;
import com.obnotro.vc.func.authentication.AuthenticationIntroActivity;
import com.obnotro.vc.func.authentication.AuthenticationResultActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.me.MeFragment;
import harness.AppStart;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcProfileBackend;

/** Real-person verification from the Me tab: intro, guide, the camera screen's photo, submit; the photo reaches the object store and the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VerificationTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7e9a1c3d5f6b8204");
    }

    @Test
    public void photoFromTheCameraScreenIsSubmittedForReview() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        MainActivity main = (MainActivity) SignInSteps.toMain("g-8450", "Fay", 1);
        // Read after sign-in; this id keys the server's verification map checked at the end.
        long me = UserInfoMgr.getInstance().getUserId();
        // Granted before the guide is used, so the guide can ask for the camera screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.binding.tabLayout.getTabAt(MainActivity.Companion.getMineTabIndex()).select();
        // The Me fragment is found among the main screen's fragments after its tab is selected;
        // clicking its verification icon records the start of the intro.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MeFragment) ((MeFragment) f).binding.ivAuthState.performClick();
        AuthenticationIntroActivity intro = (AuthenticationIntroActivity) AppStart.start(SignInSteps.awaitStarted(app));
        intro.binding.linearLayout.performClick();
        AuthenticationGuideActivity guide = (AuthenticationGuideActivity) AppStart.start(SignInSteps.awaitStarted(app));
        guide.binding.linearLayout.performClick();
        // The guide starts the camera screen for a result, and the shadow records that start
        // without running the activity.
        ShadowActivity.IntentForResult camera = shadowOf(guide).getNextStartedActivityForResult();
        assertNotNull("the camera screen was asked for", camera);
        assertEquals(AuthenticationCameraActivity.class.getName(), camera.intent.getComponent().getClassName());

        // the camera screen answers with the photo it took
        File photo = new File(app.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 48×64 bitmap compressed as JPEG at quality 90 gives a small but real image file
            // for the upload.
            Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns RESULT_OK to the guide with the file path under "data", as the camera screen
        // would; the guide then starts the form.
        shadowOf(guide).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo.getPath()));
        AuthenticationActivity form = (AuthenticationActivity) AppStart.start(SignInSteps.awaitStarted(app));
        AppStart.report(form, new File("target/verification-vc.png"));
        shadowOf(app).clearNextStartedActivities();   // the camera screen asked for above
        form.binding.textView.performClick();

        // The result screen must be the next activity started after submit.
        assertEquals(AuthenticationResultActivity.class.getName(), SignInSteps.awaitStarted(app).getComponent().getClassName());
        String sent = VcProfileBackend.VERIFICATIONS.get(me);
        assertNotNull("the server has the photo", sent);
        assertTrue(sent, VcBackend.OBJECTS.containsKey(sent.substring(sent.indexOf("/", "https://".length()) + 1)));
    }
}
