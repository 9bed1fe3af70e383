/*
 * Runs a paid call into a shortfall and then a Play purchase. The test installs fake billing SKU
 * details, and later a fake purchase, on `BillingClient`. It seeds the caller with 100 diamonds
 * and a past successful order, and starts the call from the recommend list. After the first
 * 60-diamond minute, one more second of looper time leaves 40, below the next minute, and the call
 * screen starts `AgoraNotEnoughMoneyPayActivity`. Buying there credits the package while the call
 * keeps running. A server hang-up injected through the IM message manager then ends the call.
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
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.agora.call.UserAgoraManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.obnotro.pay.AgoraNotEnoughMoneyPayActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcCallBackend;
import stubs.backend.VcPayBackend;

/** A caller who has topped up before runs out of diamonds in a call : the short pay sheet offers a package with the time left, and a purchase credits it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CallTopUpTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7d2a4c6e8f103b59");
    }

    @Test
    public void callShortOfMoneyOffersATopUp() throws Exception {
        // Set before the pay sheet queries billing, so it lists this SKU with the price "US$
        // 4.99".
        BillingClient.setSkuDetailsForTest(List.of(new SkuDetails("{\"productId\":\"com.video.andr.one\",\"type\":\"inapp\",\"price\":\"US$ 4.99\","
                + "\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\"}")));
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        long ines = VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 1));
        VcCallBackend.PEERS.put(ines, "answer");
        com.google.gson.JsonObject cleo = SignInSteps.profile("Cleo", 0);
        cleo.addProperty("type", 8);   // under audit: no diamond check before the call (nothing loads the wallet before the Me tab, README)
        long me = VcBackend.addUser("google:g-caller", cleo);
        VcBackend.BALANCES.put(me + ":1", 100f);   // the first minute costs 60
        VcPayBackend.ORDERS.put("1", new ConcurrentHashMap<>(Map.of("user", me, "state", "SUCCESS")));   // topped up before: no first-recharge offer
        Activity main = SignInSteps.toMain("g-caller", cleo);

        SignInSteps.until("the recommend list shows Ines", () -> AppStart.visibleTexts(main).contains("Ines"));
        main.findViewById(R.id.iv_live_state).performClick();
        Activity call = AppStart.start(SignInSteps.awaitStarted(app));
        UserAgoraManager manager = UserAgoraManager.getInstance();
        String channel = manager.channelName;
        // Both conditions in one wait: the call is running and its first minute has been billed.
        SignInSteps.until("the first minute is billed", () -> manager.callState == 8 && VcCallBackend.CALLS.get(channel).get("billed").getAsInt() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the call's next second: 40 left, short of the next minute
        Intent next = SignInSteps.awaitStarted(app);
        // The shortfall starts the pay sheet rather than ending the call.
        assertEquals(AgoraNotEnoughMoneyPayActivity.class.getName(), next.getComponent().getClassName());
        AgoraNotEnoughMoneyPayActivity pay = (AgoraNotEnoughMoneyPayActivity) AppStart.start(next);
        // "159" is the package's diamonds: the 40 left plus 159 gives the 199 checked after
        // purchase.
        SignInSteps.until("the package on offer", () -> AppStart.visibleTexts(pay).containsAll(List.of("159", "US$ 4.99")));
        AppStart.report(pay, new File("target/call-topup-vc.png"));
        String left = ((TextView) pay.findViewById(R.id.tv_left_time)).getText().toString();
        // The time left must show at least two digits.
        assertTrue("the paid minute's seconds left: " + left, left.matches(".*\\d\\d.*"));

        // Set before the buy tap so the billing flow returns this unacknowledged purchase.
        BillingClient.setPurchasesForTest(BillingClient.SkuType.INAPP, List.of(new Purchase(
                "{\"orderId\":\"GPA.3388-2\",\"packageName\":\"com.video.andr\",\"productId\":\"com.video.andr.one\",\"purchaseState\":0,"
                        + "\"purchaseToken\":\"play-token-2\",\"acknowledged\":false}", "sig")));
        pay.findViewById(R.id.ll_buy).performClick();
        SignInSteps.until("the sheet closes once paid", pay::isFinishing);
        // 40 + 159 = 199.
        SignInSteps.until("the package is credited", () -> VcBackend.BALANCES.get(me + ":1") == 199f);
        // The top-up keeps the call going.
        assertTrue(!call.isFinishing());

        // The server's hang-up command for the call's channel (biz 110010003) ends the call.
        String hangUp = "{\"biz\":\"110010003\",\"timestamp\":" + System.currentTimeMillis() + ",\"data\":{\"channel\":\"" + channel + "\"}}";
        V2TIMMessageManager im = V2TIMManager.getMessageManager();
        // Received as if sent by "administrator"; the channel in its data ties it to this call.
        im.receiveMessage(im.createCustomMessage(hangUp.getBytes(StandardCharsets.UTF_8)), "administrator");
        SignInSteps.until("the call ends on the server", () -> VcCallBackend.CALLS.get(channel).has("ended"));
        assertTrue("the call screen closes", call.isFinishing());
        assertEquals(0, manager.callState);
    }
}
