/*
 * Turns on new_user_guider in the stub config, signs in a woman and waits until the guide manager
 * reports that the guide may show. It then advances the main looper by three seconds so the
 * delayed guide screen is started. Accepting and then ending the call guide must bring up the
 * result dialog. By then the stub pay backend must have recorded 20 points for the user, and the
 * screen must show "20.0".
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import app.main.guide.FemaleNewUserGuideMgr;
import com.google.gson.JsonObject;
import com.obnotro.vc.func.main.guide.FemaleNewUserGuideActivity;
import com.obnotro.vc.func.main.guide.FemaleNewUserGuideResultDlg;
import harness.AppStart;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcPayBackend;

/** A new woman on the main screen: the server allows the guide, which opens after 3 s; its call guide ends with the reward for the minutes watched. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuideTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7d2a4c6e8f103b59");
    }

    @Test
    public void newWomanWatchesTheGuideForItsReward() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The config is set before sign-in, so the value is already there when the app asks the
        // server whether to show the guide.
        VcBackend.CONFIG.put("new_user_guider", "true");
        JsonObject profile = SignInSteps.profile("Cleo", 1);
        long user = VcBackend.addUser("google:g-730415", profile);
        SignInSteps.toMain("g-730415", profile);

        SignInSteps.until("the server allows the guide", () -> FemaleNewUserGuideMgr.Companion.getInstance().getCanShowGuide());
        // idleFor moves the looper's clock forward, which runs the delayed start without the test
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        FemaleNewUserGuideActivity guide = (FemaleNewUserGuideActivity) AppStart.start(SignInSteps.awaitStarted(app));
        guide.binding.llAccept.performClick();   // accept the call guide
        guide.binding.secondImage.performClick();   // and end it
        SignInSteps.until("the reward dialog", () -> ShadowDialog.getLatestDialog() instanceof FemaleNewUserGuideResultDlg);
        AppStart.report(guide, new File("target/guide-vc.png"));
        // A delta of 0 demands exactly 20 points, and the same float is what appears on screen as
        // "20.0".
        assertEquals("one minute watched", 20f, VcPayBackend.GUIDE_POINTS.get(user), 0f);
        assertTrue(AppStart.visibleTexts(guide).toString(), AppStart.visibleTexts(guide).contains("20.0"));
    }
}
