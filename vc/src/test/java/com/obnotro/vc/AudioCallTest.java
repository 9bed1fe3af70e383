/*
 * Drives an incoming audio call from ring to hang-up against the test backend. The test seeds a
 * caller and a callee and rings the callee. `ringing` then signs in, loads the wallet, delivers
 * the invite push and opens the audio call screen. The test taps answer and waits on the shared
 * `UserAgoraManager` singleton and on the backend's `CALLS` and `BALANCES` maps until each stage
 * is reached. `ringing` has to come before any tap on the call screen: answering relies on the
 * wallet it loaded and on the ringing state it waited for.
 */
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
import android.view.View;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.agora.call.UserAgoraManager;
import com.obnotro.vc.func.agora.ui.AgoraAudioChatActivity;
import com.obnotro.vc.func.launch.LaunchActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.video.andr.R;
import harness.AppStart;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcCallBackend;

/**
 * An audio call, answered on its own screen: nothing in this version opens AgoraAudioChatActivity, so after the
 * call push rings the app, the test opens it through its one entry, AgoraAudioChatActivity.start. Answering joins
 * the caller's channel, connect bills the first minute, the call time runs, hang-up ends the call on the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AudioCallTest {
    /**
     * Runs before each test, so every test starts with the backend server up and a fixed
     * ANDROID_ID for the device.
     */
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "9d2b4f6a8c0e1357");
    }

    @Test
    public void audioCallAnswered() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The returned ids key the backend maps: `BALANCES` by id plus ":1", and the call ring
        // below by caller and callee.
        long mia = VcBackend.addUser("google:other-Mia", SignInSteps.profile("Mia", 1));
        long me = VcBackend.addUser("google:g-audio", SignInSteps.profile("Leo", 0));
        // `ring` returns the channel of the new call; it is later compared with
        // `manager.channelName` and used as the key into `CALLS`.
        String channel = VcCallBackend.ring(mia, me);
        // 300 diamonds cover the first minute; after billing, 240 must remain.
        Activity call = ringing(app, "g-audio", "Leo", me, 300f, mia, channel);
        UserAgoraManager manager = UserAgoraManager.getInstance();
        // A visible answer tip shows that the screen opened in its ringing state, before anything
        // is tapped.
        assertEquals(View.VISIBLE, call.findViewById(R.id.tv_answer_tip).getVisibility());
        call.findViewById(R.id.svga_answer).performClick();

        // The test treats `callState` 8 as a running call, and a positive `heartbeatStartTime` as
        // the call timer having started; waiting on both keeps the timer check below from running
        // too early.
        SignInSteps.until("Mia joins the channel and the call runs", () -> manager.callState == 8 && manager.heartbeatStartTime > 0);
        assertEquals(channel, manager.channelName);
        SignInSteps.until("the first minute is billed", () -> VcCallBackend.CALLS.get(channel).get("billed").getAsInt() == 1);
        // 300 − 60 for the first billed minute = 240; the 0.01 tolerance absorbs float rounding.
        assertEquals(240f, VcBackend.BALANCES.get(me + ":1"), 0.01f);
        TextView time = call.findViewById(R.id.tv_time);
        Thread.sleep(1100);   // the call time counts real time, shown once a second
        // Real time passes first, then the main looper runs two seconds of queued ticks, so the
        // shown time is at least one second; the pattern accepts 00:01 to 00:09.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the call time runs: " + time.getText(), time.getText().toString().matches("00:0[1-9]"));
        assertEquals(View.VISIBLE, call.findViewById(R.id.iv_gift).getVisibility());

        call.findViewById(R.id.iv_hang_up).performClick();
        // Hang-up completes asynchronously, so the test waits for the backend to record "ended"
        // before checking that the screen finished and the manager is back at state 0.
        SignInSteps.until("the server ends the call", () -> VcCallBackend.CALLS.get(channel).has("ended"));
        assertTrue("the call screen closes", call.isFinishing());
        assertEquals(0, manager.callState);
    }

    /**
     * Signs in as a man with this balance (the Me tab loads the wallet, which the answer checks against a minute's
     * price); the caller's call push rings the app; the audio call screen opens through its one entry.
     */
    static Activity ringing(Application app, String googleId, String nickname, long me, float diamonds, long caller,
            String channel)
            throws Exception {
        // Granted up front so the call screen can use the camera and microphone without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // "ring" sets how the caller's peer behaves in the call backend.
        VcCallBackend.PEERS.put(caller, "ring");
        // Set before sign-in so the wallet the Me tab loads reports this balance.
        VcBackend.BALANCES.put(me + ":1", diamonds);
        MainActivity main = (MainActivity) SignInSteps.toMain(googleId, nickname, 0);
        main.binding.tabLayout.getTabAt(MainActivity.Companion.getMineTabIndex()).select();
        // The Me tab shows the balance as a whole number; for example, 300f becomes "300".
        String shown = String.valueOf((int) diamonds);
        SignInSteps.until("the Me tab shows the diamonds", () -> AppStart.visibleTexts(main).contains(shown));
        // The invite command rides in the launch intent's "ext" extra, the way a push tap would
        // deliver it.
        AppStart.follow(AppStart.start(new Intent(app, LaunchActivity.class)
                .putExtra("ext", VcCallBackend.command(caller, channel, "invite", 0)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)), 1);
        // The test treats `callState` 4 as ringing; it must be reached before the call screen
        // opens.
        SignInSteps.until("the call rings", () -> UserAgoraManager.getInstance().callState == 4);

        // Other activities may start before the call screen, so the loop skips started intents
        // until one targets `AgoraAudioChatActivity`.
        AgoraAudioChatActivity.start(app, caller);
        Intent next = SignInSteps.awaitStarted(app);
        while (!AgoraAudioChatActivity.class.getName().equals(next.getComponent().getClassName())) next = SignInSteps.awaitStarted(app);
        return AppStart.start(next);
    }
}
