/*
 * Drives the app from a cold start with a push payload in the launch intent's "ext" extra. It
 * checks that the launch screen hands off to the invite screen, with the call manager already set
 * up as a ringing match call, then taps answer and waits for the stub backend to record the
 * accept. The id that VcBackend.addUser returns for the other user is written into the payload and
 * later compared with what the server received. That id therefore travels from the test through
 * the app to the server and back.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import app.agora.call.UserAgoraManager;
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity;
import com.obnotro.vc.func.launch.LaunchActivity;
import com.video.andr.R;
import harness.AppStart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcCallBackend;

/** Expand match from the app's start: the expand-match push (110010004) rings the match call; answering accepts it on the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ExpandMatchTest {
    @Before
    public void backend() {
        // The stub server is started before each test so that addUser and sign-in have something
        // to talk to, and a fixed ANDROID_ID gives the app the same device id on every run.
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "1f5b8d3a7c2e9046");
    }

    @Test
    public void expandMatchAccepted() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Camera and microphone are granted before the call arrives, so the answer tap can go on
        // to accept with nothing held that it would have to ask for.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        long leo = VcBackend.addUser("google:other-Leo", SignInSteps.profile("Leo", 0));
        VcBackend.addUser("google:g-expand", SignInSteps.profile("Mia", 1));
        SignInSteps.toMain("g-expand", "Mia", 1);

        // The payload is built from the returned id, so if addUser gave 5 the data reads
        // "target_user_id":5, and the server-side check below expects that same 5.
        String push = "{\"biz\":\"110010004\",\"data\":{\"target_user_id\":" + leo + ",\"channel\":\"match_channel:7\"}}";
        Intent tap = new Intent(app, LaunchActivity.class).putExtra("ext", push).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppStart.follow(AppStart.start(tap), 1);
        // The started intent is read back rather than assumed, so a hand-off to any other screen
        // fails here with the class name shown.
        Intent next = SignInSteps.awaitStarted(app);
        assertEquals(AgoraInviteActivity.class.getName(), next.getComponent().getClassName());
        Activity invite = AppStart.start(next);
        UserAgoraManager manager = UserAgoraManager.getInstance();
        // Both fields are read from the manager singleton right after the invite screen starts, so
        // this checks what the push set up before any answer.
        assertTrue("a match call that rings", manager.callRole == 3 && manager.isExpandMatch);

        invite.findViewById(R.id.svga_answer).performClick();
        // The accept reaches the stub asynchronously, so the test polls until exactly one entry is
        // recorded and only then reads its fields.
        SignInSteps.until("the server has the accept", () -> VcCallBackend.EXPAND_ACCEPTED.size() == 1);
        assertEquals(leo, VcCallBackend.EXPAND_ACCEPTED.get(0).get("target_user_id").getAsLong());
        assertEquals("match_channel:7", VcCallBackend.EXPAND_ACCEPTED.get(0).get("channel").getAsString());
    }
}
