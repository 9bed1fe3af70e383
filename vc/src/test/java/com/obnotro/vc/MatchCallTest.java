/*
 * Pairs a woman with a waiting man through the stub servers and follows the app to the call
 * screen. The setup adds Omar as a peer, signs Mia in and waits for her IM login, since the match
 * and his accept arrive over IM. The Match tab's start, the rules dialog's OK and the matching
 * screen are then driven in that order. A loop advances the main clock while watching started
 * screens for the call screen, whose extras and the call manager's role are checked last.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.agora.call.UserAgoraManager;
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.match.MatchFragment;
import com.obnotro.vc.func.match.MatchRuleDialog;
import com.obnotro.vc.func.match.MatchingActivity;
import com.tencent.imsdk.v2.V2TIMManager;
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

/** A random match found over IM: a woman's matching screen asks the server, which pairs her with a waiting man; his app accepts over IM, and the matching screen goes on to the match's call screen */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MatchCallTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "4c0e6a2f8b3d1795");
    }

    @Test
    public void matchOpensCallScreen() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // These are granted up front so the Match tab's start goes on without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION);
        long omar = VcBackend.addUser("google:mc-omar", SignInSteps.profile("Omar", 0));
        // Puts Omar among the call stub's peers under "match", so the server has a man to pair Mia
        // with and his side accepts.
        VcCallBackend.PEERS.put(omar, "match");
        // The second argument of profile is the gender: 0 for a man, as MeTest's man's gem card
        // shows, and 1 here for a woman.
        VcBackend.addUser("google:g-mia", SignInSteps.profile("Mia", 1));
        MainActivity main = (MainActivity) SignInSteps.toMain("g-mia", "Mia", 1);
        SignInSteps.until("signed in to IM", () -> V2TIMManager.getInstance().getLoginUser() != null);

        MatchFragment match = null;
        // Keeps the last MatchFragment found; if there is none, the click below throws a
        // NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MatchFragment) match = (MatchFragment) f;
        match.requireView().findViewById(R.id.iv_start).performClick();
        // Idling lets the rules dialog show; its ageText, the OK button, is then clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((MatchRuleDialog) ShadowDialog.getLatestDialog()).getBinding().ageText.performClick();
        Intent next = SignInSteps.awaitStarted(app);
        // The sign-in's own second start of the main screen may come first, so it is skipped once.
        if (next.getComponent().getClassName().equals(MainActivity.class.getName())) next = SignInSteps.awaitStarted(app);
        assertEquals(MatchingActivity.class.getName(), next.getComponent().getClassName());
        AppStart.start(next);

        // The matching screen asks the server every 3 s; the match and Omar's accept come over IM.
        UserAgoraManager manager = UserAgoraManager.getInstance();
        Intent call = null;
        // Twenty 1-second steps cover several of the matching screen's 3-second polls, and the 100
        // ms real sleep gives work off the main thread time to deliver. Each
        // getNextStartedActivity call consumes a start, so starts of other screens are passed
        // over.
        for (int i = 0; i < 20 && call == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null && started.getComponent().getClassName().equals(AgoraVideoChatActivity.class.getName())) call = started;
        }
        // The ternary turns a missed call screen into a failed assert with its message rather than
        // a NullPointerException.
        assertEquals("the match's call screen opens", AgoraVideoChatActivity.class.getName(), call == null ? null : call.getComponent().getClassName());
        assertEquals("with Omar", String.valueOf(omar), call.getStringExtra("userId"));
        // 3 is the role the manager holds for a match call.
        assertEquals("a match call", 3, manager.callRole);
    }
}
