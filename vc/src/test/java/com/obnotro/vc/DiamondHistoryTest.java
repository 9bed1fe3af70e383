/*
 * Signs in a user who holds two diamond bills on the backend, opens the Me tab, taps the gem card
 * and checks the diamond history screen it starts. The bills are credited in order, a +159 top-up
 * and then a -60 video call, so the later bill must be listed above the earlier.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.obnotro.pay.DiamondHistoryActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.me.MeFragment;
import harness.AppStart;
import java.io.File;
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

/** The Me tab's gem card opens the diamond history: the server's bills (/wallet/get_vcoin_bill), newest first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DiamondHistoryTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7d2a4c6e8f103b59");
    }

    @Test
    public void gemCardListsTheBillsNewestFirst() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The returned user id is the one the bills are credited to.
        long me = VcBackend.addUser("google:g-4410", SignInSteps.profile("Cleo", 1));
        VcPayBackend.credit(me, 1, 159f, "Top-up");
        VcPayBackend.credit(me, 1, -60f, "Video call");
        MainActivity main = (MainActivity) SignInSteps.toMain("g-4410", "Cleo", 1);
        main.selectTab(MainActivity.Companion.getMineTabIndex());
        MeFragment me0 = null;
        // Looks through the attached fragments for the Me tab's fragment; it stays null if the tab
        // was not created.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) me0 = (MeFragment) f;
        assertNotNull("the Me tab is shown", me0);
        me0.binding.clGemsFemale.performClick();
        // The gem card starts an activity; the test waits for that intent and launches it itself.
        DiamondHistoryActivity history = (DiamondHistoryActivity) AppStart.start(SignInSteps.awaitStarted(app));
        // Amounts show with their sign and one decimal, as in "+159.0". Loading is asynchronous,
        // hence the polling.
        SignInSteps.until("the bills", () -> AppStart.visibleTexts(history).containsAll(List.of("Top-up", "+159.0")));
        AppStart.report(history, new File("target/diamond-history-vc.png"));
        List<String> texts = AppStart.visibleTexts(history);
        // Compares positions in the list of visible texts, so the later bill must come first.
        assertTrue("newest first: " + texts, texts.indexOf("Video call") < texts.indexOf("Top-up") && texts.contains("-60.0"));
    }
}
