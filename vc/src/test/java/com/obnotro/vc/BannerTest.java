/*
 * Checks that tapping recommend banners follows their deep links. The test registers a
 * subscription banner first, then one banner per entry of `links`, and signs in a VIP user. It
 * locates the `BannerView` inside the recommend list with the recursive `find` helper. The first
 * banner must open the privilege screen with six rows. Each later banner is reached by idling the
 * main looper until the banner pager has bound that position; it is then tapped, and the started
 * intent's class is checked against the table. Banners keep the order of the `banner()` calls, so
 * `links[i]` sits at adapter position i + 1.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.Manifest;
import android.os.Looper;
import java.time.Duration;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.google.gson.JsonObject;
import com.obnotro.subs.privilege.SubsPrivilegeActivity;
import com.obnotro.vc.widget.banner.BannerView;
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
import stubs.backend.VcPayBackend;

/** A recommend banner's tap follows its link (DeepLinkHandler): a VIP's "subscription" banner opens the privilege screen; each other link its own screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BannerTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7d2a4c6e8f103b59");
    }

    @Test
    public void subscriptionBannerOpensTheVipPrivileges() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Registered first so it sits at position 0, the banner tapped before the loop.
        VcPayBackend.banner("open://subscription");
        // Each row pairs a link path with the simple class name its tap must start; `%d` is filled
        // with Ines's id.
        String[][] links = {{"me_verify", "AuthenticationIntroActivity"}, {"profile?id=%d", "UserProfileActivity"}, {"web?url=https://vc.test/page?a=1", "WebActivity"},
                {"main?action=matching", "MatchingActivity"}, {"gem_store", "BuyActivity"}, {"invite", "InviteActivity"}, {"me_edit", "EditProfileActivity"}};
        long ines = VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 1));
        for (String name : new String[] {"Maya", "Noor"}) VcBackend.addUser("google:other-" + name, SignInSteps.profile(name, 1));
        // `String.format` leaves paths without `%d` unchanged, so only the profile link takes the
        // id.
        for (String[] link : links) VcPayBackend.banner("open://" + String.format(link[0], ines));
        JsonObject profile = SignInSteps.profile("Theo", 0);
        long user = VcBackend.addUser("google:g-730415", profile);
        // VIP for seven days: 7 × 86,400,000 ms = 604,800,000 ms from now.
        VcPayBackend.VIP_UNTIL.put(user, System.currentTimeMillis() + 7 * 86400_000L);
        Activity main = SignInSteps.toMain("g-730415", profile);

        RecyclerView list = main.findViewById(R.id.recommended_list);
        // A one-element array, because the lambda cannot assign a local variable; the condition
        // stores the view it finds.
        BannerView[] banner = new BannerView[1];
        // Waits both for the banner view and for its inner `RecyclerView` to have bound at least
        // one page.
        SignInSteps.until("the banner row", () -> (banner[0] = find(list, BannerView.class)) != null && find(banner[0], RecyclerView.class).getChildCount() > 0);
        find(banner[0], RecyclerView.class).getChildAt(0).performClick();
        // `awaitStarted` returns the intent the tap started, and `start` turns it into the running
        // activity.
        SubsPrivilegeActivity privileges = (SubsPrivilegeActivity) AppStart.start(SignInSteps.awaitStarted(app));
        RecyclerView rows = privileges.findViewById(R.id.privilege_list);
        AppStart.report(privileges, new File("target/banner-vc.png"));
        assertNotNull(rows.getAdapter());
        assertEquals("the VIP's six privileges", 6, rows.getAdapter().getItemCount());

        // the other links, each from its own banner
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION);
        RecyclerView pages = find(banner[0], RecyclerView.class);
        for (int i = 0; i < links.length; i++) {
            // Offset by one because position 0 held the subscription banner.
            int at = i + 1;
            // the banner row turns to its next banner every 5 s
            for (int s = 0; s < 12 && pages.findViewHolderForAdapterPosition(at) == null; s++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNotNull("banner " + at + " of " + pages.getAdapter().getItemCount(), pages.findViewHolderForAdapterPosition(at));
            pages.findViewHolderForAdapterPosition(at).itemView.performClick();
            Intent next = SignInSteps.awaitStarted(app);
            // Strips everything up to the last dot; for example, ".func.web.WebActivity" becomes
            // "WebActivity". On failure the message is the link path.
            assertEquals(links[i][0], links[i][1], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // Row 1 is the profile link, which must carry Ines's id.
            if (i == 1) assertEquals(ines, next.getLongExtra("KEY_USER_ID", 0));
            // Row 2 is the web link, whose url extra must keep its own query string.
            if (i == 2) assertEquals("https://vc.test/page?a=1", next.getStringExtra("url"));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }
}
