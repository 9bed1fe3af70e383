/*
 * Registers two users on the stub backend, rings one from the other, answers, and waits until the
 * call state reaches 8. It then injects a custom IM message from the caller carrying a gift
 * payload and waits for its count text on screen. It checks that the message's bytes were
 * rewritten to mark it received, and finally opens the gift panel from the call screen.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import app.agora.call.UserAgoraManager;
import com.obnotro.vc.func.gift.GiftDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.video.andr.R;
import harness.AppStart;
import java.nio.charset.StandardCharsets;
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

/** The caller's gift in an answered audio call is taken at once (GiftAutoAccept, GiftSendResultListener) and shown on the call screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AudioCallGiftTest {
    @Before
    public void backend() {
        BackendServer.start();
        // A fixed ANDROID_ID, different from the buy test's, so each run starts with the same
        // device id.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "9d2b4f6a8c0e1357");
    }

    /** In the answered call, a gift the caller sends is taken at once (its message marked received) and shown on the call screen. */
    @Test
    public void giftIsReceivedInTheCall() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        long mia = VcBackend.addUser("google:other-Mia", SignInSteps.profile("Mia", 1));
        long me = VcBackend.addUser("google:g-audio", SignInSteps.profile("Leo", 0));
        String channel = VcCallBackend.ring(mia, me);
        Activity call = AudioCallTest.ringing(app, "g-audio", "Leo", me, 300f, mia, channel);
        call.findViewById(R.id.svga_answer).performClick();
        SignInSteps.until("the call runs", () -> UserAgoraManager.getInstance().callState == 8);

        V2TIMMessageManager im = V2TIMManager.getMessageManager();
        // The payload starts with recv false and gSum 3; the later wait looks for "x3" and the
        // assertion looks for recv true in this same message's bytes.
        V2TIMMessage gift = im.createCustomMessage(("{\"biz\":\"200010001\",\"id\":7,\"profile\":\"prod\",\"timestamp\":1,"
                + "\"data\":{\"tid\":51,\"gid\":3,\"gName\":\"Rose\",\"gSum\":3,\"cost\":10,\"from\":1,\"recv\":false}}").getBytes(StandardCharsets.UTF_8));
        // Delivered as if sent by the caller, whose user id is passed as the sender.
        im.receiveMessage(gift, String.valueOf(mia));
        SignInSteps.until("the gift shows", () -> AppStart.visibleTexts(call).contains("x3"));
        // Re-reads the message object itself, so this passes only if the receiving code rewrote
        // its custom data.
        assertTrue("the gift message is marked received", new String(gift.getCustomElem().getData(), StandardCharsets.UTF_8).contains("\"recv\":true"));

        // The call's gift button opens the gift panel.
        call.findViewById(R.id.iv_gift).performClick();
        // ShadowDialog tracks the last dialog created, so an earlier dialog does not satisfy this
        // wait.
        SignInSteps.until("the gift panel", () -> ShadowDialog.getLatestDialog() instanceof GiftDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
