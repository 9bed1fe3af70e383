/*
 * Seeds the billing client with four products and the stub pay backend with one first-recharge
 * package. It then signs in a man and opens the store through openStore, which goes through the Me
 * tab's gems view. The first visit must list a first-recharge product and show its price text. A
 * purchase is then queued in the billing client, the price text is tapped, and the stub backend
 * must credit the package's amount. A second visit must show the regular packages with no
 * first-recharge product, and GoodsManager must report no one-time offer. The billing client's
 * test data is static, so it is set before the store first asks for it.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.im.session.GoodsManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.obnotro.pay.BuyActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.me.MeFragment;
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

/** The store from the Me tab offers a man who never topped up the first-recharge package; once bought, it is credited and offered no more. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FirstRechargeTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7d2a4c6e8f103b59");
    }

    @Test
    public void firstRechargeIsOfferedOnce() throws Exception {
        List<SkuDetails> skus = new ArrayList<>();
        // Each product's price string is "US$ " plus its name, so "newbee" shows as "US$ newbee";
        // the visible text tells which product is listed and is what the tap looks for.
        for (String sku : new String[] {"newbee", "one", "two", "three"})
            skus.add(new SkuDetails("{\"productId\":\"com.video.andr." + sku + "\",\"type\":\"inapp\",\"price\":\"US$ " + sku
                    + "\",\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\"}"));
        BillingClient.setSkuDetailsForTest(skus);
        // The 239 given here is the amount the balance check later waits for after the purchase.
        VcPayBackend.PACKAGES.add(VcPayBackend.product(10, 239, 1.99f, "com.video.andr.newbee", true));
        Application app = ApplicationProvider.getApplicationContext();
        long me = VcBackend.addUser("google:g-5120", SignInSteps.profile("Theo", 0));
        MainActivity main = (MainActivity) SignInSteps.toMain("g-5120", "Theo", 0);

        BuyActivity store = openStore(main, app);
        SignInSteps.until("the first-recharge offer", () -> store.getFirstRechargeAdapter().getProducts().stream().anyMatch(p -> p.isFirstRecharge()));
        AppStart.report(store, new File("target/first-recharge-vc.png"));
        assertTrue(AppStart.visibleTexts(store).toString(), AppStart.visibleTexts(store).contains("US$ newbee"));

        // The purchase is queued before the tap, so it is already in place when the store's
        // purchase flow runs.
        BillingClient.setPurchasesForTest(BillingClient.SkuType.INAPP, List.of(new Purchase(
                "{\"orderId\":\"GPA.4410-1\",\"packageName\":\"com.video.andr\",\"productId\":\"com.video.andr.newbee\",\"purchaseState\":0,"
                        + "\"purchaseToken\":\"play-token-newbee\",\"acknowledged\":false}", "sig")));
        SignInSteps.tapText(store, "US$ newbee");
        // The balance is keyed by user id plus ":1", so id 7 reads "7:1"; getOrDefault with 0 lets
        // the poll run before any credit exists.
        SignInSteps.until("the package is credited", () -> VcBackend.BALANCES.getOrDefault(me + ":1", 0f) == 239f);
        // The first store is closed, so the second open starts a new BuyActivity that loads its
        // packages afresh.
        store.finish();

        BuyActivity again = openStore(main, app);
        SignInSteps.until("the regular packages and no first recharge after a top-up", () -> !GoodsManager.INSTANCE.getHasOneTimeOffer()
                && AppStart.visibleTexts(again).contains("US$ one") && again.getFirstRechargeAdapter().getProducts().stream().noneMatch(p -> p.isFirstRecharge()));
    }

    /**
     * Selects the Mine tab, keeps the last MeFragment found, clicks its male gems view and returns
     * the activity that click starts; with no MeFragment attached the click throws.
     */
    private static BuyActivity openStore(MainActivity main, Application app) throws Exception {
        main.selectTab(MainActivity.Companion.getMineTabIndex());
        MeFragment me = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) me = (MeFragment) f;
        me.binding.clGemsMale.performClick();
        return (BuyActivity) AppStart.start(SignInSteps.awaitStarted(app));
    }
}
