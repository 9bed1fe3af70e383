/*
 * Tops up through the buy dialog opened from the recommend tab. It checks the server's packages
 * and balance, the subscription guide shown to a non-VIP user, an unpaid answer from Play that
 * leaves the balance alone, and a test purchase that the server verifies and credits. Play's
 * billing client is fed product details and, later, purchases through its test setters, so what
 * has been set when buy is tapped decides the outcome. idle and await step the main looper with
 * short real sleeps; await is also used by TaskTest.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.subs.SubsMgr;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.JsonObject;
import com.obnotro.pay.BuyDialogActivity;
import com.obnotro.subs.SubsActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcPayBackend;

/** Top-up from the recommend tab's diamond button: the server's packages and balance; Play answers unpaid, then a test's purchase is credited. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7d2a4c6e8f103b59");
    }

    @Test
    public void topUpIsUnpaidUntilPlayHasAPurchase() throws Exception {
        List<SkuDetails> skus = new ArrayList<>();
        // Three inapp products that share one micros amount; the "US$ " + sku price strings make
        // each row recognisable.
        for (String sku : new String[] {"one", "two", "three"})
            skus.add(new SkuDetails("{\"productId\":\"com.video.andr." + sku + "\",\"type\":\"inapp\",\"price\":\"US$ " + sku
                    + "\",\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\"}"));
        // Set before sign-in, so the buy dialog receives these details.
        BillingClient.setSkuDetailsForTest(skus);
        Application app = ApplicationProvider.getApplicationContext();
        JsonObject profile = new JsonObject();
        profile.addProperty("nickname", "Cleo");
        profile.addProperty("gender", 0);   // the recommend tab shows its diamond button to her
        long user = VcBackend.addUser("google:g-730415", profile);
        // Seeds 40 diamonds under "user:1", which the dialog must show as "40".
        VcBackend.BALANCES.put(user + ":1", 40f);
        Activity main = SignInSteps.toMain("g-730415", profile);
        assertEquals(MainActivity.class, main.getClass());

        MainActivity home = (MainActivity) main;   // the Me tab loads the plans' privileges; then back to the recommend tab
        home.binding.tabLayout.getTabAt(MainActivity.Companion.getMineTabIndex()).select();
        // Waits until SubsMgr has the privileges loaded from the Me tab before returning to tab 0.
        await(() -> SubsMgr.getInstance().hasSpecialPrivilege(), () -> AppStart.visibleTexts(main));
        home.binding.tabLayout.getTabAt(0).select();
        BuyDialogActivity buy = openBuyDialog(main, app);
        TextView balance = buy.findViewById(R.id.tv_balance);
        RecyclerView packages = buy.findViewById(R.id.recycler_view);
        // Waits for both the balance text and an adapter with three rows; the timeout message
        // gives the texts and the row count, or -1 when no adapter is set yet.
        await(() -> "40".equals(balance.getText().toString()) && packages.getAdapter() != null && packages.getAdapter().getItemCount() == 3,
                () -> AppStart.visibleTexts(buy) + " rows " + (packages.getAdapter() == null ? -1 : packages.getAdapter().getItemCount()) + " " + com.obnotro.pay.BasePayActivity.class);
        AppStart.report(buy, new File("target/wallet-vc.png"));
        // "159" comes from the server's packages and "US$ one" from Play's details, so both
        // sources are merged into the rows.
        assertTrue("the server's packages: " + AppStart.visibleTexts(buy), AppStart.visibleTexts(buy).containsAll(List.of("159", "US$ one")));
        // she is not VIP: the subscription guide shows, and tapping it opens the plans (entrance 10)
        assertTrue(AppStart.visibleTexts(buy).toString(), AppStart.visibleTexts(buy).stream().anyMatch(t -> t.startsWith("Subscribe and get")));
        buy.findViewById(R.id.subs_guide).findViewById(R.id.rl).performClick();
        Intent plans = SignInSteps.awaitStarted(app);
        assertEquals(SubsActivity.class.getName(), plans.getComponent().getClassName());
        // -1 as the default makes a missing entrance extra fail the check.
        assertEquals(10, plans.getIntExtra("ENTRANCE", -1));

        Thread.sleep(600);   // taps within half a second count as one
        buy.findViewById(R.id.btn_buy).performClick();   // the cheapest is chosen; Play answers unpaid
        // Exactly one order reaches the server before Play answers unpaid.
        await(() -> VcPayBackend.ORDERS.size() == 1, () -> VcPayBackend.ORDERS);
        // Twenty rounds, about a second of real time, for the unpaid answer to be handled before
        // the checks.
        idle(20);
        assertEquals("cancelled: the dialog stays and the balance too", "40", balance.getText().toString());
        assertTrue(!buy.isFinishing());

        // A purchase of product "one" with state 0 and not yet acknowledged; buying the cheapest
        // row again takes this path.
        BillingClient.setPurchasesForTest(BillingClient.SkuType.INAPP, List.of(new Purchase(
                "{\"orderId\":\"GPA.3388-1\",\"packageName\":\"com.video.andr\",\"productId\":\"com.video.andr.one\",\"purchaseState\":0,"
                        + "\"purchaseToken\":\"play-token-1\",\"acknowledged\":false}", "sig")));
        Thread.sleep(600);
        buy.findViewById(R.id.btn_buy).performClick();
        // The dialog finishes only after the order has been verified.
        await(buy::isFinishing, () -> VcPayBackend.ORDERS);
        assertTrue("the order was verified: " + VcPayBackend.ORDERS, VcPayBackend.ORDERS.values().stream().anyMatch(o -> "SUCCESS".equals(o.get("state"))));
        BuyDialogActivity again = openBuyDialog(main, app);
        TextView newBalance = again.findViewById(R.id.tv_balance);
        // 199 is the earlier 40 plus the 159 shown among the packages; a newly opened dialog reads
        // the credited balance.
        await(() -> "199".equals(newBalance.getText().toString()), () -> AppStart.visibleTexts(again));
    }

    private static BuyDialogActivity openBuyDialog(Activity main, Application app) throws Exception {
        // The click records a start intent; awaitStarted takes it and AppStart.start creates the
        // dialog activity.
        main.findViewById(R.id.ll_diamond).performClick();
        return (BuyDialogActivity) AppStart.start(SignInSteps.awaitStarted(app));
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            // Each round runs the main looper's pending work and then sleeps 50 ms, so background
            // threads can post their results.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Up to 200 rounds of idle(1), about 10 s of real time; done is checked once more for the
     * assertion, and shown is evaluated on every call because it builds the message.
     */
    static void await(BooleanSupplier done, java.util.function.Supplier<Object> shown) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) idle(1);
        assertTrue("timed out; shown: " + shown.get(), done.getAsBoolean());
    }
}
