package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.os.Process;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import app.agora.call.state.CallStateManager;
import com.obnotro.vc.func.match.MatchNetworkErrorDialog;
import com.obnotro.vc.func.match.MatchPermissionDialog;
import com.obnotro.vc.func.match.MatchTimeoutDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetwork;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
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
 * screen, which asks the server for a match; minimizing asks for the overlay permission, then shows the floating panel,
 * which leads back; back there cancels the match on the server; a network loss ends the match with its error dialog;
 * no partner in 180 s shows the timeout dialog, which leads to the recommend tab, and the server drops the match; a phone
 * call that rings while matching ends the match, and the server drops it.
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
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);   // the host's Android 15 asks it for call states
        long me = VcBackend.addUser("google:g-matcher", SignInSteps.profile("Omar", 0));
        Activity main = SignInSteps.toMain("g-matcher", "Omar", 0);
        main.onWindowFocusChanged(true);   // the window gains focus, as on a device (Robolectric's setup gives none)
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);   // no overlay permission yet, as on a new install
        shadowOf(ops).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);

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

        // minimizing without the overlay permission: the dialog sends to the system setting; granted, the floating panel
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));   // past the tap guard
        matching.findViewById(R.id.tv_minimize).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof MatchPermissionDialog && ask.isShowing());
        ask.findViewById(R.id.a6x).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(matching).getNextStartedActivityForResult().intent.getAction());
        shadowOf(app).clearNextStartedActivities();
        shadowOf(ops).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);   // granted there
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));   // past the tap guard
        ShadowChoreographer.setPaused(true);   // the panel's slides run on the test's clock (by default each frame moves it on)
        matching.findViewById(R.id.tv_minimize).performClick();
        assertTrue(matching.isFinishing());
        View panel = CallStateManager.instance.getContent().getView();
        assertTrue("the floating panel is up", panel != null && panel.getParent() != null);
        // it slides aside after 3 s; a tap docks it, and a tap on the docked panel returns to matching
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        panel.findViewById(R.id.o4).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        panel.findViewById(R.id.o4).performClick();
        ShadowChoreographer.setPaused(false);
        next = SignInSteps.awaitStarted(app);
        assertEquals(MatchingActivity.class.getName(), next.getComponent().getClassName());
        matching = AppStart.start(next);
        // back there ends the match, which the server drops; the Match tab's start matches again
        assertTrue("still queued", VcCallBackend.MATCH_QUEUE.containsKey(me));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));   // past the tap guard
        matching.findViewById(R.id.iv_back).performClick();
        assertTrue(matching.isFinishing());
        SignInSteps.until("back cancels the match on the server", () -> !VcCallBackend.MATCH_QUEUE.containsKey(me));
        match.requireView().findViewById(R.id.iv_start).performClick();
        matching = AppStart.start(SignInSteps.awaitStarted(app));

        // the network drops while matching: the match ends with the network error dialog
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo up = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) callback.onLost(ShadowNetwork.newInstance(1));
        SignInSteps.until("the network error dialog", () -> ShadowDialog.getLatestDialog() instanceof MatchNetworkErrorDialog);
        shadowOf(connectivity).setActiveNetworkInfo(up);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) callback.onAvailable(ShadowNetwork.newInstance(1));

        // its retry matches again; no partner within 180 s: the timeout dialog leads back to the recommend tab
        ShadowDialog.getLatestDialog().findViewById(R.id.message_text).performClick();
        matching = AppStart.start(SignInSteps.awaitStarted(app));
        for (int s = 0; s < 200 && timeout() == null; s++) {   // the match asks the server every 3 s meanwhile
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(5);
        }
        assertNotNull("the timeout dialog", timeout());
        timeout().binding.titleText.performClick();
        next = SignInSteps.awaitStarted(app);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ACTION_RECOMMEND_TAB", next.getStringExtra("action"));
        SignInSteps.until("the server drops the match", () -> !VcCallBackend.MATCH_QUEUE.containsKey(me));

        // a phone call rings while matching: the match ends, and the server drops it
        match.requireView().findViewById(R.id.iv_start).performClick();
        matching = AppStart.start(SignInSteps.awaitStarted(app));
        for (int i = 0; i < 10 && !VcCallBackend.MATCH_QUEUE.containsKey(me); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        SignInSteps.until("the server queues the match", () -> VcCallBackend.MATCH_QUEUE.containsKey(me));
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING, "600100200");
        SignInSteps.until("the ringing phone ends the match on the server", () -> !VcCallBackend.MATCH_QUEUE.containsKey(me));
    }

    private static MatchTimeoutDialog timeout() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof MatchTimeoutDialog && d.isShowing()) return (MatchTimeoutDialog) d;
        return null;
    }
}
