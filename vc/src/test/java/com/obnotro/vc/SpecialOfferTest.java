/*
 * Opens the special offer by its intent after a signed-in start, and checks three things: the
 * cheapest first-recharge product fills the buy button, the countdown ticks down from 24h, and a
 * purchase that Play leaves unpaid places an order but leaves the balance unchanged. The product
 * list from the fake Play client and the packages from the pay backend together decide which price
 * string appears on the button.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.obnotro.vc.func.main.SpecialOfferDialogActivity;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.time.Duration;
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

/** The special offer (nothing in this version starts it, so it is opened by its intent once signed in): the cheapest first recharge, its countdown, and Play answering unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SpecialOfferTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7d2a4c6e8f103b59");
    }

    @Test
    public void offerCountsDownAndBuyingIsUnpaid() throws Exception {
        // Every product has the same price_amount_micros, but each price string ends with the
        // product's name, so the button's text shows which product was chosen: "newbee" shows "US$
        // newbee".
        List<SkuDetails> skus = new ArrayList<>();
        for (String sku : new String[] {"newbee", "newbee2", "one"})
            skus.add(new SkuDetails("{\"productId\":\"com.video.andr." + sku + "\",\"type\":\"inapp\",\"price\":\"US$ " + sku
                    + "\",\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\"}"));
        BillingClient.setSkuDetailsForTest(skus);
        // The two server packages cost 1.99 and 3.99, so the expected choice is newbee.
        VcPayBackend.PACKAGES.add(VcPayBackend.product(10, 239, 1.99f, "com.video.andr.newbee", true));
        VcPayBackend.PACKAGES.add(VcPayBackend.product(14, 499, 3.99f, "com.video.andr.newbee2", true));
        long me = VcBackend.addUser("google:g-8801", SignInSteps.profile("Ivo", 0));
        // The balance key is the user id followed by ":1"; it is set to 40 and must still be 40 at
        // the end.
        VcBackend.BALANCES.put(me + ":1", 40f);
        Activity main = SignInSteps.toMain("g-8801", "Ivo", 0);

        SpecialOfferDialogActivity offer = (SpecialOfferDialogActivity) AppStart.start(new Intent(main, SpecialOfferDialogActivity.class));
        TextView buy = offer.findViewById(R.id.buy_button);
        TextView countDown = offer.findViewById(R.id.count_down_text);
        // The offer fills the button and starts the countdown only after its data arrives.
        SignInSteps.until("the cheapest first recharge and its countdown", () -> "US$ newbee".equals(buy.getText().toString())
                && countDown.getText().toString().startsWith("24h"));
        long left = secondsLeft(countDown);
        // Moving the looper's clock forward 2 seconds must lower the seconds that remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the countdown ticks", secondsLeft(countDown) < left);
        AppStart.report(offer, new File("target/special-offer-vc.png"));

        // Real time is waited here, not looper time.
        Thread.sleep(600);   // taps within half a second count as one
        buy.performClick();
        // Exactly one order must reach the pay backend even though Play never reports payment.
        SignInSteps.until("the order", () -> VcPayBackend.ORDERS.size() == 1);
        SignInSteps.until("Play's answer", () -> !offer.getLoadingDialog().isShowing());
        assertEquals("unpaid: the balance stays", 40f, VcBackend.BALANCES.get(me + ":1"), 0f);
        // An unpaid purchase leaves the offer open.
        assertFalse(offer.isFinishing());
    }

    /**
     * Sums each number and unit pair in the countdown's text; a field that is missing adds
     * nothing. For "23h\t\t59m\t\t58s": 23·3600 + 59·60 + 58 = 86398.
     */
    private static long secondsLeft(TextView countDown) {   // "23h\t\t59m\t\t58s"; zero fields are left out
        long left = 0;
        java.util.regex.Matcher field = java.util.regex.Pattern.compile("(\\d+)([hms])").matcher(countDown.getText());
        while (field.find()) left += Long.parseLong(field.group(1)) * ("h".equals(field.group(2)) ? 3600 : "m".equals(field.group(2)) ? 60 : 1);
        return left;
    }
}
