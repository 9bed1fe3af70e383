/*
 * Signs in with Google to a seeded account, then feeds the app's FCM service two intents by hand.
 * The first is a new token, which must reach the backend's FIREBASE_TOKENS for this user. The
 * second is a data message, whose custom key FirebasePush must keep. The service class is found
 * through the manifest, not named in the test. Each delivery builds, creates and starts the
 * service under Robolectric, then drains the main looper so posted work finishes before the
 * checks.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import app.notify.push.FirebasePush;
import app.user.info.UserInfoMgr;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonObject;
import com.obnotro.vc.func.login.LoginMainActivity;
import harness.AppStart;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;

/**
 * Push: after a Google sign-in of an account with a profile, FCM hands the app's declared messaging service a new token (it reaches the
 * server for this user) and a message, whose data map the app keeps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3b8f0c2d6a914e57");
    }

    @Test
    public void tokenAndMessagesReachTheApp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS);
        Activity login = AppStart.follow(AppStart.launch(), 3);
        assertEquals(LoginMainActivity.class, login.getClass());
        // an account whose profile was set up before, so the app signs in to its user
        JsonObject profile = new JsonObject();
        profile.addProperty("nickname", "Bea");
        profile.addProperty("gender", 0);
        profile.addProperty("location_country", "US");
        // addUser returns the id the backend gives the account; the sign-in must land on this id.
        long seeded = VcBackend.addUser("google:g-208116", profile);
        SignInSteps.google(login, "g-208116", "Bea Test", "bea@example.test");
        // UserInfoMgr reports -1 until sign-in completes. The loop allows up to 200 rounds of 50
        // ms, about 10 s, draining the main looper each round.
        for (int i = 0; i < 200 && UserInfoMgr.getInstance().getUserId() == -1L; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        long user = UserInfoMgr.getInstance().getUserId();
        assertEquals("signed in to the account's user", seeded, user);

        // the service FCM delivers to is the one the manifest declares for MESSAGING_EVENT
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(1, found.size());
        @SuppressWarnings("unchecked")
        Class<? extends Service> service = (Class<? extends Service>) Class.forName(found.get(0).serviceInfo.name);

        deliver(service, new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "fcm-tok-5f21"));
        // The same bounded poll as above: the token reaches the backend through a request, so the
        // map is read until it holds the value or the rounds run out.
        for (int i = 0; i < 200 && !"fcm-tok-5f21".equals(VcBackend.FIREBASE_TOKENS.get(user)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("fcm-tok-5f21", VcBackend.FIREBASE_TOKENS.get(user));

        Intent message = new Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("from", "sender-1")
                .putExtra("gcm.n.title", "Ana").putExtra("gcm.n.body", "Hello there").putExtra("KEY_UID", "42");
        deliver(service, message);
        assertEquals(Map.of("KEY_UID", "42"), FirebasePush.Companion.getInstance().getPushData());
    }

    private static void deliver(Class<? extends Service> service, Intent intent) {
        // startCommand(0, 1) passes no flags and start id 1 to onStartCommand.
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
