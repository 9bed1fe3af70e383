/*
 * Launches the app from its manifest with the stub backend running, and checks that a start with
 * no signed-in user follows through to LoginMainActivity. A screenshot of the screen it reached is
 * saved before the check.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import com.obnotro.vc.func.login.LoginMainActivity;
import harness.AppStart;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** The app starts from its manifest (Application, then launcher); a logged-out start reaches the login screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {
    /** In @Before, not @BeforeClass: Robolectric puts Conscrypt first only once a test is set up, and the server's TLS needs it. */
    @Before
    public void backend() {
        // Started before any test code touches the app, whose lazy application is created after
        // this.
        BackendServer.start();
        // A device has an ANDROID_ID before any app starts; the host has none unless it is set here.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3b8f0c2d6a914e57");
    }

    @Test
    public void loggedOutStartReachesLoginMain() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Granted so that the launch does not stop at the media permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Follows at most 3 started screens from the launcher.
        Activity reached = AppStart.follow(AppStart.launch(), 3);
        // The screenshot is written before the assert, so it exists even when the wrong screen was
        // reached.
        AppStart.report(reached, new File("target/start-vc.png"));
        assertEquals(LoginMainActivity.class, reached.getClass());
    }
}
