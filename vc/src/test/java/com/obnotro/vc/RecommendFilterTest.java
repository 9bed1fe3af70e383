/*
 * Signs in to reach MainActivity and opens the recommend filter dialog from the avatar. It picks
 * the third region entry, confirms, accepts the retention dialog, and waits for RecommendManager's
 * filter region to become "ES". The region list comes from the backend, so the test waits for the
 * app areas before opening the dialog. Each dialog is taken from ShadowDialog.getLatestDialog, so
 * the order in which they open matters.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.provider.Settings;
import android.view.ViewGroup;
import androidx.test.core.app.ApplicationProvider;
import app.recommend.RecommendManager;
import com.google.gson.JsonObject;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.recommend.view.RecommendFilterDialog;
import com.obnotro.vc.func.recommend.view.RecommendFilterRetentionDialog;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;

/** The recommend tab's filter: the server's regions, a chosen region kept through the retention question, and the list reloaded with it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecommendFilterTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7d2a4c6e8f103b59");
    }

    @Test
    public void regionFilterReloadsTheList() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        JsonObject profile = new JsonObject();
        profile.addProperty("nickname", "Cleo");
        profile.addProperty("gender", 0);
        Activity main = SignInSteps.toMain("g-730415", profile);
        assertEquals(MainActivity.class, main.getClass());
        // Without the regions loaded, the dialog would have no region rows to click.
        WalletTest.await(() -> RecommendManager.getInstance().getAppAreas().getValue() != null, () -> "no regions");

        main.findViewById(R.id.avatar_image).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter instanceof RecommendFilterDialog);
        List<String> texts = AppStart.visibleTexts(main);
        // containsAll ignores order and other texts, so extra regions would not fail this check.
        assertTrue("the server's regions: " + texts, texts.containsAll(List.of("United States", "Spain", "Mexico")));
        ViewGroup regions = filter.findViewById(R.id.ll_region_list);
        regions.getChildAt(2).performClick();   // after "all": United States, Spain
        AppStart.report(main, new File("target/recommend-filter-vc.png"));
        // Confirming a changed region opens a second dialog instead of applying the filter at
        // once.
        filter.findViewById(R.id.tv_confirm).performClick();

        Dialog keep = ShadowDialog.getLatestDialog();
        assertTrue("a changed filter asks whether to keep it", keep instanceof RecommendFilterRetentionDialog);
        keep.findViewById(R.id.confirm_text).performClick();
        // Polled rather than asserted at once, since the new region shows only after the reload.
        WalletTest.await(() -> "ES".equals(RecommendManager.getInstance().getFilter().getRegion()), () -> "the filter waits for the reloaded list");
    }
}
