/*
 * Signs in one account while another is marked as in a match on the backend, waits for the IM
 * login, then has the backend widen that match to the signed-in account. The invite screen must
 * start, and the shared UserAgoraManager must hold the other account as the remote user, with the
 * expand-match flags set.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import app.agora.call.UserAgoraManager;
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcCallBackend;

/** Expand match over IM: the server widens a waiting man's match to a signed-in woman (110010004), and her invite screen rings with his match call. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ExpandMatchImTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "8a1f3c5e7b9d0246");
    }

    @Test
    public void expandMatchRings() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Camera and microphone are granted up front, so the call screen's permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        long leo = VcBackend.addUser("google:mc-leo", SignInSteps.profile("Leo", 0));
        // Marks Leo as a match peer before the expand is sent.
        VcCallBackend.PEERS.put(leo, "match");
        long me = VcBackend.addUser("google:g-ada", SignInSteps.profile("Ada", 1));
        SignInSteps.toMain("g-ada", "Ada", 1);
        // The expand notice comes over IM, so the test waits until the IM login has finished.
        SignInSteps.until("signed in to IM", () -> V2TIMManager.getInstance().getLoginUser() != null);

        VcCallBackend.expandMatch(leo, me);
        assertEquals(AgoraInviteActivity.class.getName(), SignInSteps.awaitStarted(app).getComponent().getClassName());
        UserAgoraManager manager = UserAgoraManager.getInstance();
        // The remote user id is held as a string, hence String.valueOf.
        assertEquals("Leo's widened match rings", String.valueOf(leo), manager.remoteUserId);
        assertTrue(manager.callRole == 3 && manager.isExpandMatch);
    }
}
