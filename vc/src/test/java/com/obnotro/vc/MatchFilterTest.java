/*
 * Checks the Match tab's gender filter for a man with neither VIP nor diamonds. The dialog's price
 * is compared with the stub's config, then its VIP card and the paid item are clicked in turn.
 * Each click's started screen is read through next, which passes over the sign-in's repeated start
 * of the main screen. The last asserts show that the refused filter leaves the match preference
 * unchanged.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.obnotro.pay.BuyDialogActivity;
import com.obnotro.subs.SubsActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.match.MatchFragment;
import com.obnotro.vc.func.match.MatchManager;
import com.obnotro.vc.func.match.SelectGenderDialog;
import com.video.andr.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MatchFilterTest {
    @Before
    public void backend() {
        BackendServer.start();
        // A fixed ANDROID_ID makes the sign-in see the same device on every run.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "9a4f6e2c0b7d3158");
    }

    /** The gender filter shows the server's price; its upsell opens the subscription screen; a non-VIP without the diamonds for it is sent to the buy screen. */
    @Test
    public void genderFilterCostsDiamondsOrVip() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        // These are granted up front so the Match tab does not stop at a permission request.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION);
        // No balance is put for this user, so he holds no diamonds for the paid filter.
        VcBackend.addUser("google:g-filter", SignInSteps.profile("Omar", 0));
        Activity main = SignInSteps.toMain("g-filter", "Omar", 0);
        // The last MatchFragment found is kept; if there is none, the click below throws.
        MatchFragment match = null;
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof MatchFragment) match = (MatchFragment) f;

        match.requireView().findViewById(R.id.ll_gender).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectGenderDialog gender = (SelectGenderDialog) ShadowDialog.getLatestDialog();
        // The label must equal the config value as text; a missing key would be compared as
        // "null".
        assertEquals("the server's price", String.valueOf(VcBackend.CONFIG.get("pay_for_gender_select")), gender.getBinding().tvItem1HeadPrice.getText().toString());
        gender.getBinding().clVip.performClick();
        // The subscription screen starts, yet the dialog stays in use for the next click.
        assertEquals(SubsActivity.class.getName(), next(application).getComponent().getClassName());

        // Without the diamonds for it, the paid filter leads to the buy screen and matching stays open to both genders.
        gender.getBinding().itemView1.performClick();
        // The paid item was just clicked without the diamonds for it.
        Intent buy = next(application);
        assertEquals(BuyDialogActivity.class.getName(), buy.getComponent().getClassName());
        // "2" is the entrance this filter passes to the buy screen.
        assertEquals("2", buy.getStringExtra("entrance"));
        // The preference stays 2, the both-genders value that MatchTest also expects in the
        // server's queue.
        assertEquals(Integer.valueOf(2), MatchManager.getInstance().getGender().getValue());
    }

    /** The next screen started, past the sign-in's own second start of the main screen. */
    private static Intent next(Application app) throws InterruptedException {
        // Takes one started intent and takes one more only if the first is the main screen.
        Intent next = SignInSteps.awaitStarted(app);
        return next.getComponent().getClassName().equals(MainActivity.class.getName()) ? SignInSteps.awaitStarted(app) : next;
    }
}
