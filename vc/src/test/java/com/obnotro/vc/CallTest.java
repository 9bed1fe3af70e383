package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.agora.call.UserAgoraManager;
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity;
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
import stubs.backend.VcBackend;
import stubs.backend.VcCallBackend;

/** An outgoing 1:1 video call from the app's start: from the recommend list, answered, billed per minute, hung up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CallTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5c1e9a7b3d204f68");
    }

    @Test
    public void outgoingVideoCall() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        long ines = VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 1));
        VcCallBackend.PEERS.put(ines, "answer");
        long me = VcBackend.addUser("google:g-caller", SignInSteps.profile("Cleo", 0));
        VcBackend.BALANCES.put(me + ":1", 300f);
        Activity main = SignInSteps.toMain("g-caller", "Cleo", 0);

        // The recommend row's call button (Ines is online).
        SignInSteps.until("the recommend list shows Ines", () -> AppStart.visibleTexts(main).contains("Ines"));
        main.findViewById(R.id.iv_live_state).performClick();

        Intent next = SignInSteps.awaitStarted(app);
        assertEquals(AgoraVideoChatActivity.class.getName(), next.getComponent().getClassName());
        Activity call = AppStart.start(next);
        UserAgoraManager manager = UserAgoraManager.getInstance();
        String channel = manager.channelName;
        SignInSteps.until("Ines answers and the call runs", () -> manager.callState == 8 && manager.heartbeatStartTime > 0);
        SignInSteps.until("the first minute is billed", () -> VcCallBackend.CALLS.get(channel).get("billed").getAsInt() == 1);
        assertEquals(240f, VcBackend.BALANCES.get(me + ":1"), 0.01f);
        SignInSteps.until("the peer's profile shows", () -> "Ines".contentEquals(((TextView) call.findViewById(R.id.tv_nickname)).getText()));
        AppStart.report(call, new File("target/call-vc.png"));

        call.findViewById(R.id.iv_hang_up).performClick();
        SignInSteps.until("the server ends the call", () -> VcCallBackend.CALLS.get(channel).has("ended"));
        assertTrue("the call screen closes", call.isFinishing());
        assertEquals(0, manager.callState);
    }
}
