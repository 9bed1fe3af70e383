package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.match.MatchFragment;
import com.obnotro.vc.func.match.MatchRuleDialog;
import com.obnotro.vc.func.match.MatchingActivity;
import com.video.andr.R;
import harness.AppStart;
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
import stubs.backend.VcCallBackend;

/**
 * Random match from the app's start: the Match tab's start (camera, microphone and location granted) opens the matching
 * screen, which asks the server for a match; leaving it cancels the match on the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MatchTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "9a4f6e2c0b7d3158");
    }

    @Test
    public void matchRequestedAndCancelled() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION);
        long me = VcBackend.addUser("google:g-matcher", SignInSteps.profile("Omar", 0));
        Activity main = SignInSteps.toMain("g-matcher", "Omar", 0);

        MatchFragment match = null;
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof MatchFragment) match = (MatchFragment) f;
        match.requireView().findViewById(R.id.iv_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first start shows the match rules; their OK goes on to matching.
        ((MatchRuleDialog) ShadowDialog.getLatestDialog()).getBinding().ageText.performClick();
        Intent next = SignInSteps.awaitStarted(app);
        // (the sign-in's own second start of the main screen may still be queued)
        if (next.getComponent().getClassName().equals(MainActivity.class.getName())) next = SignInSteps.awaitStarted(app);
        assertEquals(MatchingActivity.class.getName(), next.getComponent().getClassName());
        Activity matching = AppStart.start(next);

        // The matching screen asks the server every 3 s.
        for (int i = 0; i < 10 && !VcCallBackend.MATCH_QUEUE.containsKey(me); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        SignInSteps.until("the server queues the match", () -> VcCallBackend.MATCH_QUEUE.containsKey(me));
        assertEquals("both genders, all regions by default", 2, VcCallBackend.MATCH_QUEUE.get(me).get("gender_preference").getAsInt());

        matching.findViewById(R.id.iv_back).performClick();
        SignInSteps.until("the server drops the match", () -> !VcCallBackend.MATCH_QUEUE.containsKey(me));
        assertTrue(matching.isFinishing());
    }
}
