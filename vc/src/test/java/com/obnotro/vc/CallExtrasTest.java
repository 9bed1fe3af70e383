/*
 * Opens three screens in one signed-in session, with the user starting at 40 diamonds: the
 * back-camera purchase screen, the match profile page with its no-money dialog, and the auto-match
 * guide. Each screen is started directly with the extras or static entry its code expects. The
 * test drives it by clicking views and reads the results from the backend's `BALANCES` and
 * `BOUGHT`. The camera step changes the balance midway, so its order matters: the first tap must
 * meet 40 diamonds and the second 400. The guide step depends on a shown count that carries over
 * between calls to `showIfEligible`.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;
import app.im.session.WalletManager;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.google.gson.JsonObject;
import com.obnotro.pay.BuyDialogActivity;
import com.obnotro.vc.bean.PermissionSkuInfo;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.dialog.AutoMatchGuideDialog;
import com.obnotro.vc.func.agora.ui.AgoraCameraSwitchActivity;
import com.obnotro.vc.func.agora.ui.MatchNoMoneyDialog;
import com.obnotro.vc.func.agora.ui.MatchRecommendProfileActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.recommend.RecommendFragment;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcMiscBackend;

/** The call and match screens that nothing in this version opens, each opened as its code does once signed in: the back camera bought with diamonds, the auto-match guide, and the profile page shown in place of a match. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CallExtrasTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7d2a4c6e8f103b59");
    }

    @Test
    public void cameraSwitchMatchProfileAndAutoMatchGuide() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        VcBackend.addUser("google:other-Omar", SignInSteps.profile("Omar", 0));
        JsonObject lena = SignInSteps.profile("Lena", 1);
        long me = VcBackend.addUser("google:g-8802", lena);
        // 40 is below the camera's 100-diamond price, so the first switch tap has to lead to the
        // buy dialog.
        VcBackend.BALANCES.put(me + ":1", 40f);
        Activity main = SignInSteps.toMain("g-8802", lena);

        // the back camera in a call: its price; too few diamonds lead to the buy dialog, enough are spent on it
        AgoraCameraSwitchActivity camera = (AgoraCameraSwitchActivity) AppStart.start(new Intent(main, AgoraCameraSwitchActivity.class)
                .putExtra("KEY_EXTRAS", new PermissionSkuInfo(1, PermissionSkuInfo.TYPE_BACK_CAMERA, 5, 1, 1, 100f)).putExtra("KEY_USER_ID", 77L));
        AppStart.report(camera, new File("target/camera-switch-vc.png"));
        // The 100f price and the SKU's 5 appear together in `confirm_text` as "100 / 5".
        assertTrue(((TextView) camera.findViewById(R.id.confirm_text)).getText().toString().startsWith("100 / 5"));
        camera.findViewById(R.id.switch_text).performClick();
        Intent buy = SignInSteps.awaitStarted(app);
        assertEquals(BuyDialogActivity.class.getName(), buy.getComponent().getClassName());
        // This path tags the buy dialog with entrance "31"; the match top-up below uses "17".
        assertEquals("31", buy.getStringExtra("entrance"));
        VcBackend.BALANCES.put(me + ":1", 400f);   // topped up (WalletTest takes that path); the buy dialog loads the wallet
        Activity dialog = AppStart.start(buy);
        // The buy dialog loads the wallet; waiting until `WalletManager` reports 400 makes the
        // second tap see the new balance.
        SignInSteps.until("the wallet", () -> WalletManager.getInstance().getDiamonds() == 400f);
        // Closing the dialog returns to the camera screen for the second tap.
        dialog.finish();
        camera.findViewById(R.id.switch_text).performClick();
        // A successful purchase finishes the camera screen.
        SignInSteps.until("the camera bought", camera::isFinishing);
        // The purchase is recorded under the user id plus ":10001".
        assertTrue(VcMiscBackend.BOUGHT.contains(me + ":10001"));
        // 400 − 100 = 300, an exact float compare since both are whole numbers.
        assertEquals(300f, VcBackend.BALANCES.get(me + ":1"), 0f);

        // the profile page in place of a match, with the no-money dialog: its top-up and its close
        RecommendFragment recommend = null;
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof RecommendFragment) recommend = (RecommendFragment) f;
        // Copied into an effectively final local because the loop variable cannot be captured by
        // the lambda.
        RecommendFragment list = recommend;
        SignInSteps.until("the recommend list", () -> !list.adapter.users.isEmpty());
        // Takes whichever user the adapter lists first; the text check below expects it to be
        // Omar.
        UserProfile omar = list.adapter.users.get(0);
        MatchRecommendProfileActivity.start(omar);
        MatchRecommendProfileActivity profile = (MatchRecommendProfileActivity) AppStart.start(SignInSteps.awaitStarted(app));
        // The no-money dialog shows as the profile page starts, so the latest dialog is it.
        Dialog noMoney = ShadowDialog.getLatestDialog();
        assertTrue(noMoney instanceof MatchNoMoneyDialog && noMoney.isShowing());
        AppStart.report(profile, new File("target/match-profile-vc.png"));
        assertTrue(AppStart.visibleTexts(profile).contains("Omar"));
        // The message text is the dialog's top-up link.
        noMoney.findViewById(R.id.messageText).performClick();
        Intent topUp = SignInSteps.awaitStarted(app);
        assertEquals(BuyDialogActivity.class.getName(), topUp.getComponent().getClassName());
        assertEquals("17", topUp.getStringExtra("entrance"));
        // Closing the dialog also finishes the profile page.
        noMoney.findViewById(R.id.closeImage).performClick();
        assertTrue(profile.isFinishing());

        // the auto-match guide shows a woman at most twice
        for (int shown = 0; shown < 2; shown++) {
            AutoMatchGuideDialog.Companion.showIfEligible(main);
            Dialog guide = ShadowDialog.getLatestDialog();
            // `isShown()` must report the guide as showing while its dialog is up.
            assertTrue("shown " + shown, guide instanceof AutoMatchGuideDialog && guide.isShowing() && AutoMatchGuideDialog.Companion.isShown());
            // "Got it" dismisses the guide; each loop pass counts one showing.
            SignInSteps.tapText(guide.getWindow().getDecorView(), "Got it");
            assertFalse(guide.isShowing());
        }
        AutoMatchGuideDialog.Companion.showIfEligible(main);   // a third time it stays away
        // Counts every guide dialog Robolectric recorded as shown, so the third call must add
        // none.
        assertEquals(2, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AutoMatchGuideDialog).count());
    }
}
