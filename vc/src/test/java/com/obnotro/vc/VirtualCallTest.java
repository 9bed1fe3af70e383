/*
 * Runs a session from sign-in through a virtual call: the config read, a low-balance dialog on a
 * call attempt, the virtual call ringing 5 s later, the buy screen on answering without diamonds,
 * and a saved record after a top-up on the server. The peer, its call state and the virtual call
 * payload are put into the stubs before sign-in, because the app fetches them during the flow.
 * Every wait goes through SignInSteps.until, and each started screen is taken from its recorded
 * intent and launched through AppStart. Order matters: the config must be read before the call
 * attempt, and the wallet must hold the new balance before the second answer.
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
import androidx.test.core.app.ApplicationProvider;
import app.agora.call.UserAgoraManager;
import app.agora.call.VirtualCallManager;
import app.im.session.WalletManager;
import com.obnotro.pay.BuyDialogActivity;
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity;
import com.obnotro.vc.func.agora.ui.AgoraNoEnoughMoneyDialog;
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
 * Virtual call from the app's start: the main screen reads /virtual_call/config; a man without diamonds who calls
 * from the recommend list gets the low-balance dialog, and 5 s later the virtual call rings; answering it needs a
 * minute's diamonds (the buy screen); topped up, answering saves the record (/virtual_call/save_record).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VirtualCallTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7e2a9c4b1d6f3085");
    }

    @Test
    public void virtualCallRingsAfterLowBalance() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        long vera = VcBackend.addUser("google:other-Vera", SignInSteps.profile("Vera", 1));
        // The stub reports this peer's call state as "ring".
        VcCallBackend.PEERS.put(vera, "ring");
        // A virtual call without a video (type 2): it rings as soon as it is fetched.
        VcCallBackend.VIRTUAL_CALL.put("user_id", vera);
        // An empty url goes with type 2, the call without a video.
        VcCallBackend.VIRTUAL_CALL.put("url", "");
        VcCallBackend.VIRTUAL_CALL.put("type", 2);
        com.google.gson.JsonObject hugo = SignInSteps.profile("Hugo", 0);
        // No balance entry is added for this account, so it starts without diamonds.
        long me = VcBackend.addUser("google:g-virtual", hugo);
        Activity main = SignInSteps.toMain("g-virtual", hugo);

        // The window gains focus, as on a device (Robolectric's setup gives none): the main screen reads /virtual_call/config.
        main.onWindowFocusChanged(true);
        // Polls until VirtualCallManager reports the config as read.
        SignInSteps.until("the virtual call config is read", () -> VirtualCallManager.Companion.getInstance().getVirtualCall12());
        SignInSteps.until("the recommend list shows Vera", () -> AppStart.visibleTexts(main).contains("Vera"));
        // A call attempt from the recommend list with no diamonds brings up the low-balance
        // dialog; dismissing it leaves the virtual call pending.
        main.findViewById(R.id.iv_live_state).performClick();
        SignInSteps.until("the low-balance dialog shows", () -> ShadowDialog.getLatestDialog() instanceof AgoraNoEnoughMoneyDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // Advances the main looper by 5 s, so the posted virtual call fires and starts the invite
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = SignInSteps.awaitStarted(app);
        assertEquals(AgoraInviteActivity.class.getName(), next.getComponent().getClassName());
        Activity invite = AppStart.start(next);
        assertTrue(AppStart.visibleTexts(invite).contains("Vera"));
        // callRole 4 marks the call as a virtual one in UserAgoraManager.
        assertEquals("a virtual call", 4, UserAgoraManager.getInstance().callRole);

        // Without the diamonds for a minute, answering leads to the buy screen (entrance 8: a virtual call).
        invite.findViewById(R.id.svga_answer).performClick();
        Intent buy = SignInSteps.awaitStarted(app);
        assertEquals(BuyDialogActivity.class.getName(), buy.getComponent().getClassName());
        // The entrance extra is a string, so "8" is compared rather than 8.
        assertEquals("8", buy.getStringExtra("entrance"));
        // Topped up on the server; the buy screen loads the balance.
        VcBackend.BALANCES.put(me + ":1", 300f);
        // Starting the buy screen makes it load the balance; finishing it at once returns to the
        // invite screen.
        AppStart.start(buy).finish();
        SignInSteps.until("the wallet has the diamonds", () -> WalletManager.INSTANCE.availableDiamonds() >= 300f);

        // The second tap finds enough diamonds in the wallet and answers.
        invite.findViewById(R.id.svga_answer).performClick();
        SignInSteps.until("the record is saved", () -> VcCallBackend.VIRTUAL_CALL_RECORDS.size() == 1);
        // The saved record must name the virtual caller.
        assertEquals(vera, VcCallBackend.VIRTUAL_CALL_RECORDS.get(0).get("user_id").getAsLong());
        // callState 0 means the answered call has ended.
        SignInSteps.until("the call is over", () -> UserAgoraManager.getInstance().callState == 0);
    }
}
