/*
 * Covers the follow mark in a chat whose partner already follows the user, and the one-time follow
 * tip under it. It also covers the more sheet's report and unfollow entries, each checked on the
 * backend stub. The tip is a popup window held by ChatActivity. After the unfollow, the chat is
 * reopened from the same intent to show the tip does not return. The report screen is a fragment,
 * which find locates among the activity's fragments.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.obnotro.vc.dialog.ChatReportDialog;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.userprofile.dialog.ReportDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcProfileBackend;

/** In a chat with a partner who follows the user: the follow tip under the follow mark (once), following back from the mark, then the report sheet: a report with a reason and an unfollow, each reaching the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatFollowReportTest {
    /**
     * The backend stub must be up before users and the follow are added to it.
     */
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "8a3c5e7f1b2d4906");
    }

    @Test
    public void followBackFromTheTipThenReportAndUnfollow() throws Exception {
        long ines = VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 0));
        long me = VcBackend.addUser("google:g-follow-f", SignInSteps.profile("Cleo", 1));
        // Set before sign-in so the chat opens with the partner already following the user, which
        // is what shows the mark and the tip.
        VcProfileBackend.follow(ines, me);
        Activity main = SignInSteps.toMain("g-follow-f", "Cleo", 1);
        SignInSteps.until("signed in to IM", () -> V2TIMManager.getInstance().getLoginUser() != null);
        ChatActivity chat = ChatTest.openChat(main);

        // Ines follows the user: the follow tip pops up under the follow mark; a tap closes it and the mark stays.
        SignInSteps.until("the follow tip", () -> chat.popupWindow != null && chat.popupWindow.isShowing());
        View mark = chat.binding.ivHasFollow;
        assertTrue(mark.isShown());
        AppStart.report(chat, new File("target/chat-follow-tip-vc.png"));
        // Tapping the popup's content view closes it; the mark itself must stay.
        chat.popupWindow.getContentView().performClick();
        ChatTest.idle();
        assertFalse(chat.popupWindow.isShowing());
        assertTrue("the mark stays while Ines follows", mark.isShown());
        // The mark follows her back.
        mark.performClick();
        // FOLLOWS holds "follower:followed" strings, so me + ":" + ines is the user following the
        // partner back.
        SignInSteps.until("the server has the follow", () -> VcProfileBackend.FOLLOWS.contains(me + ":" + ines));

        // The report sheet: a report with the spam reason.
        chat.binding.ivMore.performClick();
        ChatTest.idle();
        ChatReportDialog sheet = (ChatReportDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Now that the user follows the partner, the sheet must offer the unfollow entry.
        assertTrue("the followed partner can be unfollowed", sheet.binding.tvRemoveFollow.isShown());
        // The remove entry opens ReportDialog as a fragment, not as a Dialog, hence the lookup
        // with find.
        sheet.binding.tvRemove.performClick();
        SignInSteps.until("the report dialog", () -> find(chat, ReportDialog.class) != null);
        View report = find(chat, ReportDialog.class).requireView();
        report.findViewById(R.id.chat_spam).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));   // past the tap guard
        report.findViewById(R.id.tv_submit).performClick();
        // Matches both the target and the reporter, so an unrelated report in the shared list
        // can't satisfy the wait.
        SignInSteps.until("the server has the report", () -> VcProfileBackend.REPORTS.stream().anyMatch(
                r -> r.get("target_user_id").getAsLong() == ines && r.get("reporter").getAsLong() == me));

        // Unfollow from the sheet.
        chat.binding.ivMore.performClick();
        ChatTest.idle();
        ChatReportDialog again = (ChatReportDialog) ShadowDialog.getLatestDialog();
        // Waits past the tap guard, since the more button was just clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        again.binding.tvRemoveFollow.performClick();
        SignInSteps.until("the server drops the follow", () -> !VcProfileBackend.FOLLOWS.contains(me + ":" + ines));

        // Opened again, the mark shows without the tip.
        chat.finish();
        // A new ChatActivity built from a copy of the original intent opens the same chat; the tip
        // must not reappear, so its shown-once state outlives the first activity.
        ChatActivity second = (ChatActivity) AppStart.start(new Intent(chat.getIntent()));
        SignInSteps.until("the mark", () -> second.binding.ivHasFollow.isShown());
        ChatTest.idle();
        // popupWindow may be null if this activity never built the tip.
        assertTrue("the tip shows once", second.popupWindow == null || !second.popupWindow.isShowing());
    }

    /**
     * Returns the first attached fragment of the type, or null when there is none.
     */
    private static <T extends Fragment> T find(ChatActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
