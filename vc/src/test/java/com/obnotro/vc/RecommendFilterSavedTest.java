/*
 * Seeds a VIP account and a saved recommend filter in the user database before sign-in. After
 * sign-in, it checks that RecommendManager's filter holds the saved region, and that the filter
 * dialog shows the saved age range with that region selected. Both the backend's VIP record and
 * the local row must exist before SignInSteps.google, because the reload follows sign-in.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.provider.Settings;
import android.view.ViewGroup;
import androidx.test.core.app.ApplicationProvider;
import app.recommend.RecommendManager;
import com.obnotro.vc.bean.RecommendFilter;
import com.obnotro.vc.database.UserDatabase;
import com.video.andr.R;
import harness.AppStart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcPayBackend;

/** The recommend filter a VIP saved in an earlier run is loaded again (LoadRecommendFilterCoroutine) once the VIP state is known. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecommendFilterSavedTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7d2a4c6e8f103b59");
    }

    /** A VIP's filter saved in an earlier run (its row in the user database) is loaded again once the VIP state is known, and the dialog shows it. */
    @Test
    public void savedFilterIsLoadedAgain() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.POST_NOTIFICATIONS);
        Activity login = AppStart.follow(AppStart.launch(), 3);
        long user = VcBackend.addUser("google:g-730416", SignInSteps.profile("Cleo", 0));
        // VIP for one day from now (86 400 000 ms), so the state is still active whenever the app
        // checks it.
        VcPayBackend.VIP_UNTIL.put(user, System.currentTimeMillis() + 86400_000L);
        // Prepared for this user before the insert, so the row lands where this user's filter is
        // read from.
        SignInSteps.userDatabase(user);
        // 20 and 30 are what the dialog later shows as "20-30", and "ES" is the region checked
        // for.
        UserDatabase.Companion.recommendFilterDao().insert(new RecommendFilter(user, 20, 30, 0, 200, "ES"));
        SignInSteps.google(login, "g-730416", "Cleo Test", "cleo@example.test");
        Activity main = AppStart.start(SignInSteps.awaitStarted(app));
        SignInSteps.until("the saved filter is loaded", () -> "ES".equals(RecommendManager.getInstance().getFilter().getRegion()));
        // Regions arrive from the server separately; waiting for them lets the dialog build its
        // region list.
        WalletTest.await(() -> RecommendManager.getInstance().getAppAreas().getValue() != null, () -> "no regions");

        main.findViewById(R.id.avatar_image).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.visibleTexts(main).toString(), AppStart.visibleTexts(main).contains("20-30"));
        // Child 2 is the third entry, with "all" at 0 and the first server region at 1.
        assertTrue("Spain is chosen", ((ViewGroup) filter.findViewById(R.id.ll_region_list)).getChildAt(2).isSelected());
    }
}
