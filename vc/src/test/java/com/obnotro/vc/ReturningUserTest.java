package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import app.http.request.MoshiHolder;
import app.main.listener.KickedOfflineDialog;
import app.user.info.UserInfoMgr;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.database.UserDatabase;
import com.obnotro.vc.func.main.MainActivity;
import harness.AppStart;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;

/**
 * A returning user's start: the app started with a stored user reads the cached profile from the user database (AppInitModule) and opens the main screen, not the login screen;
 * signed in on another device, the server ends the kept session: the app's next request, answered after she left the screen, logs out, and KickedOfflineDialog shows on her return; its button leads to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReturningUserTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5c1e9a7b3d204f68");
    }

    @Test
    public void storedUserStartsOnMain() throws Exception {
        // What an earlier run left, set before the application exists: the account and its session on the server,
        long user = VcBackend.addUser("google:g-returning", SignInSteps.profile("Hugo", 0));
        Context storage = new AppStorage();
        // the stored user in the MMKV stand-in's default store (SharedPreferences "mmkv.default"),
        storage.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE).edit().putLong("KEY_USER_ID", user)
                .putString("KEY_ACCOUNT_ID", "google:g-returning").putString("KEY_AUTH_TOKEN", VcBackend.session(user)).commit();
        // and the user's database (in memory: the hidden digest names its file) with the cached profile. SQLite's first
        // open reads the device's WAL compatibility setting through the application, which would create it here:
        // the device has none (Settings.Global), so that is given before.
        ReflectionHelpers.callStaticMethod(Class.forName("android.database.sqlite.SQLiteCompatibilityWalFlags"), "init", ClassParameter.from(String.class, null));
        SignInSteps.userDatabase(storage, user);
        UserDatabase.Companion.userProfileDao().insert(MoshiHolder.INSTANCE.getMoshi().adapter(UserProfile.class).fromJson(
                "{\"id\":" + user + ",\"show_id\":\"" + user + "\",\"nickname\":\"Hugo\",\"avatar\":\"https://cdn.vc.test/user-img/hugo.jpg\",\"gender\":0}"));

        // The app starts: MainApplication.onCreate runs AppInitModule, which reads the profile before any answer arrives.
        Application app = ApplicationProvider.getApplicationContext();
        UserProfile profile = UserInfoMgr.getInstance().getUserProfile().getValue();
        assertNotNull("AppInitModule read the cached profile", profile);
        assertEquals(user, profile.getId());
        assertEquals("Hugo", profile.getNickname());

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS);
        AppStart.launch();
        Intent next = SignInSteps.awaitStarted(app);
        assertEquals("the launch screen opens the main screen, not the login screen", MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = screen.get();
        AppStart.report(main, new File("target/returning-user-vc.png"));
        assertEquals(user, UserInfoMgr.getInstance().getUserId());

        VcBackend.session(user);   // the other device's sign-in
        main.selectTab(MainActivity.Companion.getMineTabIndex());   // the Me tab reloads the profile
        screen.pause();   // she leaves the screen before the answer comes: the logout waits with its dialog for her return
        SignInSteps.until("the logout", () -> UserInfoMgr.getInstance().getUserId() == -1L);
        assertFalse(ShadowDialog.getLatestDialog() instanceof KickedOfflineDialog);
        screen.resume();
        assertTrue("the kicked-offline dialog on her return", ShadowDialog.getLatestDialog() instanceof KickedOfflineDialog);
        KickedOfflineDialog kicked = (KickedOfflineDialog) ShadowDialog.getLatestDialog();
        assertEquals(-1L, UserInfoMgr.getInstance().getUserId());
        assertEquals("You have been signed out. Tap to sign in again", kicked.getBinding().messageText.getText().toString());
        shadowOf(app).clearNextStartedActivities();
        kicked.getBinding().messageText.performClick();
        assertEquals(MainActivity.class.getName(), SignInSteps.awaitStarted(app).getComponent().getClassName());
    }

    /**
     * The app's storage before the app exists, so that preparing it doesn't create the application: the data folder
     * Robolectric gives the package (<package>-dataDir in the test's temp folder), its cache and SharedPreferences.
     * Room's in-memory database asks it only for the cache folder and the ActivityManager (none: journal TRUNCATE).
     */
    private static final class AppStorage extends ContextWrapper {
        private final File data = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.video.andr-dataDir").toFile();

        AppStorage() {
            super(null);
        }

        @Override
        public File getCacheDir() {
            return new File(data, "cache");
        }

        @Override
        public SharedPreferences getSharedPreferences(String name, int mode) {
            return (SharedPreferences) ReflectionHelpers.callConstructor(ReflectionHelpers.loadClass(AppStorage.class.getClassLoader(), "android.app.SharedPreferencesImpl"),
                    ClassParameter.from(File.class, new File(data, "shared_prefs/" + name + ".xml")), ClassParameter.from(int.class, mode));
        }

        @Override
        public Object getSystemService(String name) {
            return null;
        }
    }
}
