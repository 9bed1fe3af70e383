/*
 * Seeds the signing-in account and three other users, signs in with Google, and finds the
 * RecommendFragment among MainActivity's fragments. It then polls the fragment's adapter until it
 * holds three users. Finally it checks the names in order, that the account itself is absent, and
 * that the cards show an age worked out from a birthday rather than the text "null".
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.login.LoginMainActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.recommend.RecommendFragment;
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

/** An account with a profile signs in with Google and reaches MainActivity, whose recommend tab lists the users the server recommends, with their ages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecommendTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7d2a4c6e8f103b59");
    }

    @Test
    public void recommendTabShowsServerUsers() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS);
        Activity login = AppStart.follow(AppStart.launch(), 3);
        assertEquals(LoginMainActivity.class, login.getClass());
        VcBackend.addUser("google:g-730415", SignInSteps.profile("Cleo", 1));
        for (String name : new String[] {"Ines", "Maya", "Noor"}) VcBackend.addUser("google:other-" + name, SignInSteps.profile(name, 0));
        SignInSteps.google(login, "g-730415", "Cleo Test", "cleo@example.test");
        Activity main = AppStart.start(SignInSteps.awaitStarted(app));
        assertEquals(MainActivity.class, main.getClass());

        RecommendFragment recommend = null;
        // The last RecommendFragment found is kept; if none is found, it stays null and the
        // assertNotNull below fails.
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof RecommendFragment) recommend = (RecommendFragment) f;
        assertNotNull("the first tab is the recommend list", recommend);
        // Up to 200 rounds of main-looper idling and a 50 ms sleep, about 10 s. The loop ends once
        // three users are in the adapter; a shorter list then fails on the names check.
        for (int i = 0; i < 200 && recommend.adapter.users.size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        AppStart.report(main, new File("target/recommend-vc.png"));
        List<String> names = new ArrayList<>();
        for (UserProfile u : recommend.adapter.users) names.add(u.getNickname());
        // List equality requires exactly these three names in this order, so the signing-in
        // account showing up would add a fourth entry and fail.
        assertEquals("the list holds the server's other users, not the user itself", List.of("Ines", "Maya", "Noor"), names);
        List<String> texts = AppStart.visibleTexts(main);
        assertTrue("the first row shows their names: " + texts, texts.containsAll(List.of("Ines", "Maya")));
        // The expected age is the whole years from the birthday to today, so the check stays
        // current as time passes. A day before the birthday's anniversary it is one year fewer
        // than on the day itself.
        String age = String.valueOf(java.time.Period.between(java.time.LocalDate.parse("1999-04-12"), java.time.LocalDate.now()).getYears());
        // The "null" check catches a card that rendered a missing age as text.
        assertTrue("the cards show the age from the birthday: " + texts, texts.contains(age) && !texts.contains("null"));
    }
}
