/*
 * Signs in a user whose profile carries a known invite code, seeds reward records on the backend,
 * and walks from the Me tab's invite card to the invite screen. There it waits for the first page
 * of records, the code, the invited count and the two rate texts, then checks that sharing opens a
 * chooser around a send intent whose text is the invite link. Last, it makes the records endpoint
 * fail and scrolls past the loaded rows, so the failed next page must still end both the loading
 * dialog and the list's load-more state.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.google.gson.JsonObject;
import com.obnotro.vc.func.invite.InviteActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.me.MeFragment;
import com.obnotro.vc.widget.xrecyclerview.XRecyclerView;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcInviteBackend;

/** The invite screen from the Me tab: the user's code and link, the server's reward records, and the share intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InviteTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3e8a1c5b7d902f46");
    }

    @Test
    public void inviteScreenShowsCodeRecordsAndShares() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        JsonObject init = SignInSteps.profile("Remy", 1);
        init.addProperty("invite_code", "RM42QX");
        long me = VcBackend.addUser("google:g-5521", init);
        // Twenty of these plus the two below make 22 records, more than the 20 rows awaited on the
        // invite screen, so scrolling down later asks for another page.
        for (int i = 0; i < 20; i++) VcInviteBackend.reward(me, 2, 0.5f, 901, "Lucia", "2026-10-01");   // older records: a second page
        // Two different invitee ids, 901 and 902, are seeded; the invited count awaited later is
        // "2".
        VcInviteBackend.reward(me, 1, 12.5f, 901, "Lucia", "2026-11-02");
        VcInviteBackend.reward(me, 2, 3.25f, 902, "Marta", "2026-11-20");
        MainActivity main = (MainActivity) SignInSteps.toMain("g-5521", init);

        main.binding.tabLayout.getTabAt(MainActivity.Companion.getMineTabIndex()).select();
        MeFragment meTab = null;
        // The Me fragment is found by type among the attached fragments; if more than one matched,
        // the last one would be kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) meTab = (MeFragment) f;
        assertNotNull(meTab);
        // A copy that is never reassigned, so the lambda below can capture it; meTab itself
        // changes inside the loop.
        MeFragment tab = meTab;
        SignInSteps.until("the invite card", () -> tab.binding.clInvite.getVisibility() == View.VISIBLE);
        tab.binding.clInvite.performClick();
        // The screen the card click started is taken and brought up as an activity before its
        // views are read.
        InviteActivity invite = (InviteActivity) AppStart.start(SignInSteps.awaitStarted(app));

        RecyclerView records = invite.findViewById(R.id.recycler_view);
        // Records load asynchronously, so this polls until the adapter exists and holds exactly 20
        // items.
        SignInSteps.until("the reward records", () -> records.getAdapter() != null && records.getAdapter().getItemCount() == 20);
        assertEquals("RM42QX", invite.binding.tvInviteCode.getText().toString());
        SignInSteps.until("the totals", () -> ((android.widget.TextView) invite.findViewById(R.id.invite_count_text)).getText().toString().equals("2"));
        SignInSteps.until("the rates (0.53, 0.59)", () -> invite.binding.tvDesc1.getText().toString().contains("53%")
                && invite.binding.tvDesc2.getText().toString().contains("59%"));
        AppStart.report(invite, new File("target/invite-vc.png"));

        invite.binding.tvShare.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The started intent is the chooser; the real send intent travels inside it under
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected text nests the code in string wi and that result in string wh, so both the
        // code and the wrapping text must match.
        String link = invite.getString(R.string.wh, invite.getString(R.string.wi, "RM42QX"));
        assertEquals("the link with the code", link, share.getStringExtra(Intent.EXTRA_TEXT));

        // the next page fails on the server: the loading dialog goes and the list may ask again
        AtomicInteger asked = new AtomicInteger();
        // Replaces the records handler: each request is counted and answered with status 500.
        BackendServer.route("GET", "/api/v1/invite/get_invite_reward_records", c -> { asked.incrementAndGet(); return BackendServer.Reply.json(500, "{}"); });
        records.smoothScrollToPosition(21);
        // Each poll advances the main looper by 500 ms so the scroll and the load-more request get
        // to run; exactly one request is expected.
        SignInSteps.until("the next page asked", () -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); return asked.get() == 1; });
        // Both the dialog and the list's loadingMore flag must clear, or the list would not ask
        // for the page again.
        SignInSteps.until("the failed page's loading ended", () -> !invite.getLoadingDialog().isShowing() && !((XRecyclerView) records).loadingMore);
    }
}
