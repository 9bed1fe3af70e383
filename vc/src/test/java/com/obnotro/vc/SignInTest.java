/*
 * Signs in from the login screen against the stub backend in two ways, each starting from a launch
 * that follows to LoginMainActivity: a Google account, and a phone number confirmed with an SMS
 * code. Both accounts are new, so each lands on RegisterActivity, and the stored account id
 * carries the provider prefix "google:" or "mobile:". Setup in @Before runs before the app first
 * starts, which the lazy application makes possible: the backend server, an ANDROID_ID and a US
 * SIM country.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.user.info.UserInfoMgr;
import com.obnotro.vc.func.login.LoginMainActivity;
import com.obnotro.vc.func.login.LoginPhoneActivity;
import com.obnotro.vc.func.login.LoginVCActivity;
import com.obnotro.vc.func.register.RegisterActivity;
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

/**
 * Sign-in from the login screen. Google: account server, then the app's login; a new user reaches the register screen.
 * Phone: the number gets an SMS code from the account server and the code screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInTest {
    @Before
    public void backend() {
        // Started before any app code runs, so the app's first requests find the server.
        BackendServer.start();
        // The host has no ANDROID_ID unless one is set, and the app may read it.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3b8f0c2d6a914e57");
        // a phone with a SIM from the US (the app caches the SIM country for the whole process)
        shadowOf(ApplicationProvider.getApplicationContext().getSystemService(TelephonyManager.class)).setSimCountryIso("us");
    }

    @Test
    public void googleSignInReachesNextScreen() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Granted so that the launch does not stop at the media permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity login = AppStart.follow(AppStart.launch(), 3);
        assertEquals(LoginMainActivity.class, login.getClass());

        // This account was never added to the backend, so the server has no profile for it.
        SignInSteps.google(login, "g-104857", "Ana Test", "ana@example.test");

        Activity reached = AppStart.start(SignInSteps.awaitStarted(app));
        AppStart.report(reached, new File("target/signin-vc.png"));
        // a new account (has_init false) goes on to set up its profile
        assertEquals(RegisterActivity.class, reached.getClass());
        // The stored account id is the Google id with the "google:" prefix.
        assertEquals("google:g-104857", UserInfoMgr.getInstance().getAccountIdPref());
        // Sign-in must also have stored an auth token from the server.
        assertFalse(UserInfoMgr.getInstance().getAuthTokenPref().isEmpty());
    }

    @Test
    public void phoneCodeSignInReachesNextScreen() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity login = AppStart.follow(AppStart.launch(), 3);
        assertEquals(LoginMainActivity.class, login.getClass());

        login.findViewById(R.id.pw).performClick();
        // Tapping pw starts the phone screen directly, so nextStarted is enough and no network
        // wait is needed.
        Activity phone = AppStart.start(AppStart.nextStarted());
        assertEquals(LoginPhoneActivity.class, phone.getClass());
        ((EditText) phone.findViewById(R.id.edit_text)).setText("2025550143");
        // The expected number is whatever prefix the screen shows (set from the US SIM) followed
        // by the typed digits, so no country code is hard-coded.
        String number = ((TextView) phone.findViewById(R.id.text_view3)).getText() + "2025550143";
        phone.findViewById(R.id.relative_layout2).performClick();

        // Submitting asks the server for an SMS code; its answer starts the code screen.
        Activity code = AppStart.start(SignInSteps.awaitStarted(app));
        assertEquals(LoginVCActivity.class, code.getClass());
        assertEquals(number, ((TextView) code.findViewById(R.id.tv_phone)).getText().toString());
        // lastCode looks up the code by the full number, prefix included.
        assertNotNull("the account server sent a code to " + number, VcBackend.lastCode(number));

        ((EditText) code.findViewById(R.id.input_field)).setText(VcBackend.lastCode(number));
        // A correct code signs the user in, and the server's answer starts the next screen.
        code.findViewById(R.id.layout_submit).performClick();
        Activity reached = AppStart.start(SignInSteps.awaitStarted(app));
        assertEquals(RegisterActivity.class, reached.getClass());
        // The phone account's id is "mobile:" followed by the full number.
        assertEquals("mobile:" + number, UserInfoMgr.getInstance().getAccountIdPref());
    }
}
