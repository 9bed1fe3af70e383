/*
 * Subscribes to VIP from the Me tab with a fake Play client. Three subscription plans are offered;
 * a first purchase without a Play purchase gives no VIP, while a second, once a purchase is set
 * for the shown plan, turns VIP on at the server and in SubsMgr. Closing the plans and resuming
 * the main screen must then show the reward dialog for that plan, with the diamond count the
 * server gives.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import app.subs.SubsMgr;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.JsonObject;
import com.obnotro.subs.SubsActivity;
import com.obnotro.subs.dialog.SubsRewardDialog;
import com.obnotro.vc.func.main.MainActivity;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcPayBackend;

/** VIP from the Me tab: the plans Play offers; buying answers unpaid, then a test's purchase is reported, VIP turns on and the main screen shows the subscription's reward. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SubsTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7d2a4c6e8f103b59");
    }

    @Test
    public void subscriptionIsUnpaidUntilPlayHasAPurchase() throws Exception {
        List<SkuDetails> skus = new ArrayList<>();
        // Each plan is a name, a displayed price and its price in micros: "US$ 99.99" matches
        // 99990000.
        String[][] plans = {{"year", "US$ 99.99", "99990000"}, {"month", "US$ 19.99", "19990000"}, {"week", "US$ 6.99", "6990000"}};
        for (String[] p : plans)
            skus.add(new SkuDetails("{\"productId\":\"com.video.andr." + p[0] + "\",\"type\":\"subs\",\"price\":\"" + p[1]
                    + "\",\"price_amount_micros\":" + p[2] + ",\"price_currency_code\":\"USD\"}"));
        BillingClient.setSkuDetailsForTest(skus);
        Application app = ApplicationProvider.getApplicationContext();
        // Only a nickname and a gender, which is less than profile() gives; toMain needs only the
        // nickname.
        JsonObject profile = new JsonObject();
        profile.addProperty("nickname", "Cleo");
        profile.addProperty("gender", 0);
        // user is the id checked in the server's VIP_UNTIL.
        long user = VcBackend.addUser("google:g-730415", profile);
        Activity main = SignInSteps.toMain("g-730415", profile);
        assertEquals(MainActivity.class, main.getClass());

        ((MainActivity) main).binding.tabLayout.getTabAt(MainActivity.Companion.getMineTabIndex()).select();
        // Tapping cl_vip starts the plans screen after the app's callbacks run.
        main.findViewById(R.id.cl_vip).performClick();
        SubsActivity subs = (SubsActivity) AppStart.start(SignInSteps.awaitStarted(app));
        // Waits until the plans screen's client holds all three plans.
        WalletTest.await(() -> subs.getSubsClient().getSkuDetailsList().size() == 3, () -> AppStart.visibleTexts(subs));
        AppStart.report(subs, new File("target/subs-vc.png"));

        subs.findViewById(R.id.go_to_world).performClick();   // Play answers unpaid: no order, no VIP
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No purchase yet, so the server has no VIP entry for this user.
        assertFalse(VcPayBackend.VIP_UNTIL.containsKey(user));

        // The purchase is made for the plan on show, so the reward can be matched to it.
        String chosen = subs.getCarousel().getSelectedView().getData().getProductId();   // the plan on show
        // A purchase in the Play billing JSON form, with purchaseState 0 (purchased) and not yet
        // acknowledged.
        BillingClient.setPurchasesForTest(BillingClient.SkuType.SUBS, List.of(new Purchase(
                "{\"orderId\":\"GPA.5501-7\",\"packageName\":\"com.video.andr\",\"productId\":\"" + chosen + "\",\"purchaseState\":0,"
                        + "\"purchaseToken\":\"play-subs-token\",\"acknowledged\":false}", "sig")));
        // The second tap now finds that purchase and reports it to the server.
        subs.findViewById(R.id.go_to_world).performClick();
        // Waits until SubsMgr's VIP LiveData is true.
        WalletTest.await(() -> Boolean.TRUE.equals(SubsMgr.getInstance().isVipLiveData().getValue()), () -> VcPayBackend.VIP_UNTIL);
        assertTrue(VcPayBackend.VIP_UNTIL.containsKey(user));

        // the VIP change closes the plans; back on the main screen, the subscription's reward shows
        SignInSteps.until("the plans close", subs::isFinishing);
        // Robolectric changes no lifecycle here on its own, so the plans screen is paused and main
        // resumed by hand; the reward is awaited after main resumes.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(subs);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        SignInSteps.until("the reward dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof SubsRewardDialog);
        SubsRewardDialog reward = (SubsRewardDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(chosen, reward.getProductId());
        // the plan's diamonds are the server's (/subscription/get_skus, fetched with the Me tab), not the stored defaults
        String diamonds = chosen.endsWith("year") ? "3000" : chosen.endsWith("month") ? "500" : "100";
        java.util.ArrayList<android.view.View> shown = new java.util.ArrayList<>();
        // findViewsWithText matches text that contains the number, so the dialog passes if any of
        // its views shows it.
        reward.getWindow().getDecorView().findViewsWithText(shown, diamonds, android.view.View.FIND_VIEWS_WITH_TEXT);
        assertFalse("the reward names " + diamonds + " diamonds", shown.isEmpty());
    }
}
