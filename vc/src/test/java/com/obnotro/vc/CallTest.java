/*
 * Makes an outgoing video call as the caller, starting from 300 diamonds, and follows the money.
 * The Me tab is visited first so the wallet is loaded, then the recommend row's call button opens
 * the call screen. The test waits on `UserAgoraManager` and the `CALLS` map for the answer and the
 * first billed minute. A gift is sent from the `GiftDialog`, its cost is read from `BALANCES`, and
 * the sent message is looked for in Ines's C2C history. A second gift is tried with the balance
 * cut to 5 to reach the buy screen, and the hang-up closes the call once the backend records it
 * ended.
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
import java.time.Duration;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.agora.call.UserAgoraManager;
import app.im.session.WalletManager;
import com.obnotro.pay.BuyDialogActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity;
import com.obnotro.vc.func.gift.GiftDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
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

/** An outgoing 1:1 video call from the app's start: from the recommend list, answered, billed per minute, a gift sent (and one short of diamonds), hung up. */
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
        // "answer" makes Ines pick up the call.
        VcCallBackend.PEERS.put(ines, "answer");
        com.google.gson.JsonObject cleo = SignInSteps.profile("Cleo", 0);
        long me = VcBackend.addUser("google:g-caller", cleo);
        // 300 diamonds: 60 go on the first minute and 10 on the gift, leaving 230.
        VcBackend.BALANCES.put(me + ":1", 300f);
        Activity main = SignInSteps.toMain("g-caller", cleo);

        // The Me tab loads the wallet, which the call and the gift panel check first.
        ((MainActivity) main).selectTab(MainActivity.Companion.getMineTabIndex());
        // The call and the gift panel read this loaded wallet, so it must show 300 before either
        // is used.
        SignInSteps.until("the wallet", () -> WalletManager.INSTANCE.availableDiamonds() == 300f);
        ((MainActivity) main).selectTab(0);
        // The recommend row's call button (Ines is online).
        SignInSteps.until("the recommend list shows Ines", () -> AppStart.visibleTexts(main).contains("Ines"));
        // `iv_live_state` is the call button on the first recommend row found.
        main.findViewById(R.id.iv_live_state).performClick();

        Intent next = SignInSteps.awaitStarted(app);
        assertEquals(AgoraVideoChatActivity.class.getName(), next.getComponent().getClassName());
        Activity call = AppStart.start(next);
        UserAgoraManager manager = UserAgoraManager.getInstance();
        // Read right after the screen starts; it keys the call in `CALLS` for the billing and
        // hang-up checks.
        String channel = manager.channelName;
        SignInSteps.until("Ines answers and the call runs", () -> manager.callState == 8 && manager.heartbeatStartTime > 0);
        SignInSteps.until("the first minute is billed", () -> VcCallBackend.CALLS.get(channel).get("billed").getAsInt() == 1);
        // 300 − 60 for the first minute = 240.
        assertEquals(240f, VcBackend.BALANCES.get(me + ":1"), 0.01f);
        SignInSteps.until("the peer's profile shows", () -> "Ines".contentEquals(((TextView) call.findViewById(R.id.tv_nickname)).getText()));
        AppStart.report(call, new File("target/call-vc.png"));

        // the call's gift button: the panel's first gift is sent, paid from the balance, and Ines gets the gift message
        call.findViewById(R.id.iv_gift).performClick();
        SignInSteps.until("the gift panel", () -> ShadowDialog.getLatestDialog() instanceof GiftDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));   // past the panel's tap guard
        ((GiftDialog) ShadowDialog.getLatestDialog()).binding.tvGiftSend.performClick();
        // 240 − 10 = 230, compared exactly since both are whole numbers.
        SignInSteps.until("the gift is paid", () -> VcBackend.BALANCES.get(me + ":1") == 230f);
        // Messages gather across polls; the history callback can run after a poll returns, so a
        // later poll sees them.
        List<V2TIMMessage> sent = new ArrayList<>();
        SignInSteps.until("Ines has the gift message", () -> {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(String.valueOf(ines), 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override public void onSuccess(List<V2TIMMessage> messages) { sent.addAll(messages); }
                @Override public void onError(int code, String desc) { }
            });
            // Matches a custom message whose data contains the quoted id "200010001".
            return sent.stream().anyMatch(m -> m.getCustomElem() != null && new String(m.getCustomElem().getData(), StandardCharsets.UTF_8).contains("\"200010001\""));
        });
        // too few diamonds for the next one: the buy screen (entrance 30)
        VcBackend.BALANCES.put(me + ":1", 5f);
        call.findViewById(R.id.iv_gift).performClick();
        SignInSteps.until("the gift panel again", () -> ShadowDialog.getLatestDialog() instanceof GiftDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));   // past the panel's tap guard
        ((GiftDialog) ShadowDialog.getLatestDialog()).binding.tvGiftSend.performClick();
        Intent buy = SignInSteps.awaitStarted(app);
        assertEquals(BuyDialogActivity.class.getName(), buy.getComponent().getClassName());
        // This path tags the buy screen with entrance "30".
        assertEquals("30", buy.getStringExtra("entrance"));

        call.findViewById(R.id.iv_hang_up).performClick();
        // Hang-up finishes asynchronously; the screen and state checks follow the backend's
        // "ended" mark.
        SignInSteps.until("the server ends the call", () -> VcCallBackend.CALLS.get(channel).has("ended"));
        assertTrue("the call screen closes", call.isFinishing());
        assertEquals(0, manager.callState);
    }
}
