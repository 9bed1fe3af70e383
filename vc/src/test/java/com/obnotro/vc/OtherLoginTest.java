/*
 * Covers the sign-in paths on the login screen other than the default one. loginScreen() writes
 * the login_facebook switch into the backend config before launch, so each test sees the Facebook
 * button shown or hidden. It then idles the main looper a hundred times with short sleeps so the
 * config reply can arrive and be applied. One test signs in through Facebook with a preset
 * LoginManager result. The other opens the phone screen, picks a country through a for-result
 * activity whose result is passed back by hand, and signs in with Google from the phone screen's
 * dialog. Both tests end on RegisterActivity, with the stored account id set to the provider
 * prefix plus the provider's user id.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.user.info.UserInfoMgr;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.obnotro.vc.func.login.LoginMainActivity;
import com.obnotro.vc.func.login.LoginPhoneActivity;
import com.obnotro.vc.func.login.LoginSelectCountryActivity;
import com.obnotro.vc.func.register.RegisterActivity;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;

/** The other ways to sign in: the Facebook button (as the server's config has it), the phone screen's other-ways dialog and its country picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OtherLoginTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "2e8d4b6a0c9f1735");
        // Sets a fixed SIM country on the shadow telephony service, so anything the app derives
        // from it is the same on every machine.
        shadowOf(ApplicationProvider.getApplicationContext().getSystemService(TelephonyManager.class)).setSimCountryIso("us");
    }

    private static Activity loginScreen(String facebookSwitch) throws Exception {
        // Written before launch so that the config the app reads at start already has the switch
        // set.
        VcBackend.CONFIG.put("login_facebook", facebookSwitch);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity login = AppStart.follow(AppStart.launch(), 3);
        // The launch must settle on the login screen; any other screen means the sign-in setup did
        // not take effect.
        assertEquals(LoginMainActivity.class, login.getClass());
        // About two seconds of wall time in total. The looper is idled on each pass, so callbacks
        // from background work run as their replies come in.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return login;
    }

    @Test
    public void facebookButtonSignsInANewUser() throws Exception {
        Activity login = loginScreen("true");
        View facebook = login.findViewById(R.id.f9);
        assertEquals("the server's config turns the Facebook button on", View.VISIBLE, facebook.getVisibility());
        // The next Facebook login completes with this result instead of opening any Facebook UI;
        // the token's user id is "fb-5531".
        LoginManager.setResultForTest(new LoginResult(new AccessToken("fb-token", "vc", "fb-5531"), Set.of(), Set.of()));
        facebook.performClick();
        Activity reached = AppStart.start(SignInSteps.awaitStarted(ApplicationProvider.getApplicationContext()));
        assertEquals(RegisterActivity.class, reached.getClass());
        // A new account id is the provider prefix plus the token's user id, which is why
        // registration follows rather than the main screen.
        assertEquals("facebook:fb-5531", UserInfoMgr.getInstance().getAccountIdPref());
    }

    @Test
    public void phoneScreenCountryPickerAndOtherWays() throws Exception {
        Activity login = loginScreen("false");
        assertEquals("the server's config turns the Facebook button off", View.GONE, login.findViewById(R.id.f9).getVisibility());
        login.findViewById(R.id.pw).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        LoginPhoneActivity phone = (LoginPhoneActivity) AppStart.start(SignInSteps.awaitStarted(app));

        phone.binding.linearLayout.performClick();
        // Taken from the shadow because Robolectric does not run the picked activity by itself;
        // the test starts it and returns its result.
        ShadowActivity.IntentForResult pick = shadowOf(phone).getNextStartedActivityForResult();
        LoginSelectCountryActivity countries = (LoginSelectCountryActivity) AppStart.start(pick.intent);
        RecyclerView list = countries.findViewById(R.id.recycler_view2);
        list.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))); // the rows' letter headers draw
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = list.getAdapter();
        // Position 1 is bound into a fresh holder, so the row exists without relying on the list's
        // layout.
        RecyclerView.ViewHolder holder = rows.createViewHolder(list, rows.getItemViewType(1));
        rows.bindViewHolder(holder, 1);
        View row = holder.itemView;
        // The row's code text is read before the tap, so it can be compared with the phone
        // screen's code afterwards.
        String code = ((TextView) row.findViewById(R.id.a4i)).getText().toString();
        row.performClick();
        // Picking a row ends the picker at once.
        assertTrue(countries.isFinishing());
        // Hands the picker's own result code and intent back to the phone screen, which is how a
        // real result would arrive.
        shadowOf(phone).receiveResult(pick.intent, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the picked country's code is the phone screen's", code, phone.viewModel.phoneCode);

        phone.binding.tvContactUs.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ways = ShadowDialog.getLatestDialog();
        assertTrue(ways.isShowing());
        AppStart.report(phone, new File("target/other-login-vc.png"));
        // With the config switch off, the dialog's Facebook option is hidden just like the main
        // button.
        assertEquals("the dialog hides Facebook too", View.GONE, ways.findViewById(R.id.logout_layout).getVisibility());
        // Drains every pending start, so the awaitStarted below sees only what the Google option
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the screen started so far (the country picker) is behind us
        }
        // The next Google sign-in returns this account with user id "g-7720".
        GoogleSignIn.setAccountForTest(new GoogleSignInAccount("g-7720", "Lia Test", "lia@example.test", null));
        Thread.sleep(600);   // a person's second tap, past the dialog's fast-tap guard
        ways.findViewById(R.id.confirm_layout).performClick();
        assertTrue("the option closes the dialog", !ways.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // The Google chooser is a for-result start; answering it with RESULT_OK and an empty
        // intent lets the sign-in use the test account set above.
        ShadowActivity.IntentForResult chooser = shadowOf(phone).getNextStartedActivityForResult();
        shadowOf(phone).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        Activity reached = AppStart.start(SignInSteps.awaitStarted(app));
        assertEquals(RegisterActivity.class, reached.getClass());
        // The new account id is "google:" plus the account's id, and the user is taken to
        // registration.
        assertEquals("google:g-7720", UserInfoMgr.getInstance().getAccountIdPref());
    }
}
