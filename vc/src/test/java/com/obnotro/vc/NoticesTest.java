/*
 * Signs a user in and feeds five custom IM messages from the administrator id into the message
 * manager. Each message is a JSON envelope with a biz code, an id, a timestamp and a data object.
 * NotificationInnerMgr counts them, and NotificationActivity splits them into a likes tab read by
 * StoryLikeFragment and a notices tab read by OfficialNoticeFragment. The test checks each tab's
 * adapter list, then the rows' on-screen text and what their taps start. A message sent while the
 * notices tab is open checks live insertion. A final pass after IM logout checks that a failed
 * history load still clears the loading state. row() and find() locate a row by its visible text
 * and a fragment by its type.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.notification.NotificationInnerMgr;
import com.obnotro.vc.func.authentication.AuthenticationIntroActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.notification.NotificationActivity;
import com.obnotro.vc.func.notification.OfficialNoticeFragment;
import com.obnotro.vc.func.notification.StoryLikeFragment;
import com.obnotro.vc.func.userprofile.UserProfileActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import harness.AppStart;
import java.io.File;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;

/** The notices screen of a signed-in user: its first tab lists a like on one's story, whose row opens the liker's profile; the notices tab an official notice from the administrator over IM, and a failed verification's and a rejected story's notices, whose actions open verification and one's profile; notices that arrive while the app runs count on their tab, and one arriving on the open tab goes on top, with its red dot while unread. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NoticesTest {
    @Before
    public void backend() {
        // Started before each test so every request from launch onward has a server to answer it.
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3f7a1c9e5b2d8046");
    }

    @Test
    public void storyLikesAndOfficialNotices() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS);
        Activity login = AppStart.follow(AppStart.launch(), 3);
        // The account key is "google:" plus the id the Google sign-in below uses, so sign-in
        // reaches this seeded user.
        long me = VcBackend.addUser("google:n-700202", SignInSteps.profile("Dana", 1));
        long omar = VcBackend.addUser("google:n-omar", SignInSteps.profile("Omar", 0));
        SignInSteps.userDatabase(me);
        SignInSteps.google(login, "n-700202", "Dana Test", "dana@example.test");
        MainActivity main = (MainActivity) AppStart.start(SignInSteps.awaitStarted(app));
        // Waits for the IM login so the injected messages have a signed-in receiver.
        SignInSteps.await(() -> V2TIMManager.getInstance().getLoginUser() != null);

        // Each message gets a timestamp one millisecond later than the one before, so their order
        // is fixed, and the notice sent later at now + 4 is the newest.
        long now = System.currentTimeMillis();
        // The ids 1 to 5 and the distinct timestamps keep every message separate.
        fromAdministrator("{\"biz\":\"100010000\",\"id\":1,\"timestamp\":" + now + ",\"data\":{\"text\":\"Welcome to the app\"}}");
        // The like's data carries the other user's backend id, which is what the row's tap opens a
        // profile for.
        fromAdministrator("{\"biz\":\"100010006\",\"id\":2,\"timestamp\":" + (now + 1) + ",\"data\":{\"like_time\":" + now
                + ",\"user_id\":" + omar + ",\"nickname\":\"Omar\",\"avatar\":\"\",\"url\":\"https://cdn.vc.test/s.mp4\"}}");
        fromAdministrator("{\"biz\":\"100010001\",\"id\":3,\"timestamp\":" + (now + 2) + ",\"data\":{\"result\":false,\"message\":\"Verification failed\"}}");
        fromAdministrator("{\"biz\":\"100010002\",\"id\":4,\"timestamp\":" + (now + 3) + ",\"data\":{\"result\":false,\"message\":\"Story rejected\"}}");
        // Three, not four: only the messages the manager files as official notices count here, and
        // the screen opens only after all of them were processed.
        SignInSteps.await(() -> NotificationInnerMgr.getInstance().getOfficialNoticeUnreadCount2() == 3);
        NotificationActivity notices = (NotificationActivity) AppStart.start(new Intent(main, NotificationActivity.class));
        // The tab title shows the count taken from the manager above.
        assertEquals("the notices that came while the app ran count on their tab", "3", notices.binding.titleText.getText().toString());
        SignInSteps.await(() -> find(notices, StoryLikeFragment.class) != null);
        StoryLikeFragment likes = find(notices, StoryLikeFragment.class);
        // The one like appears in the likes tab's adapter.
        SignInSteps.await(() -> likes.adapter.getNotices().size() == 1);
        assertEquals("the likes tab comes first", 0, notices.binding.pager.getCurrentItem());
        assertTrue(AppStart.visibleTexts(notices).contains("Omar"));
        AppStart.report(notices, new File("target/story-likes-vc.png"));
        // Tapping the liker's name on its row starts the liker's profile screen.
        SignInSteps.tapText(notices, "Omar");
        assertEquals("the liker's profile", UserProfileActivity.class.getName(), SignInSteps.awaitStarted(app).getComponent().getClassName());

        notices.binding.emptyLayout.performClick();   // the notices tab
        SignInSteps.await(() -> find(notices, OfficialNoticeFragment.class) != null);
        OfficialNoticeFragment official = find(notices, OfficialNoticeFragment.class);
        // Waits on adapter data before on-screen rows, because rows are laid out only after the
        // data arrives.
        SignInSteps.await(() -> official.adapter.getNotices().size() == 3);   // the story like is not an official notice
        assertTrue(AppStart.visibleTexts(notices).containsAll(java.util.List.of("Welcome to the app", "Verification failed", "Story rejected")));
        RecyclerView rows = official.binding.noticeList;
        // row() only searches attached children, so all three rows must be laid out before they
        // are looked up by text.
        SignInSteps.await(() -> rows.getChildCount() == 3);
        // a failed verification's action opens verification; a rejected story's, one's own profile
        row(rows, "Verification failed").findViewById(com.video.andr.R.id.tv_action).performClick();
        assertEquals(AuthenticationIntroActivity.class.getName(), SignInSteps.awaitStarted(app).getComponent().getClassName());
        row(rows, "Story rejected").findViewById(com.video.andr.R.id.tv_action).performClick();
        Intent own = SignInSteps.awaitStarted(app);
        // A rejected story's action opens the signed-in user's own profile.
        assertEquals(UserProfileActivity.class.getName(), own.getComponent().getClassName());
        // The profile passed in the intent extra is the signed-in user's, checked by the seeded
        // nickname.
        assertEquals("Dana", ((com.obnotro.vc.bean.UserProfile) own.getParcelableExtra("KEY_USER_PROFILE")).getNickname());
        // Sent while the notices tab is open, to check that it arrives live and is not only read
        // on opening.
        fromAdministrator("{\"biz\":\"100010000\",\"id\":5,\"timestamp\":" + (now + 4) + ",\"data\":{\"text\":\"Your reward is ready\"}}");
        SignInSteps.await(() -> official.adapter.getNotices().size() == 4);
        // Index 0 is the top of the list, so the newest notice is placed first.
        assertEquals("a new notice on the open tab goes on top", "Your reward is ready", official.adapter.getNotices().get(0).getMessage());
        // The count went from 3 to 1, so only the arrival after the tab was shown is counted.
        assertEquals("and raises the tab's count", "1", notices.binding.titleText.getText().toString());
        SignInSteps.await(() -> rows.getChildCount() == 4);
        assertEquals("an unread notice has its red dot", View.VISIBLE, row(rows, "Your reward is ready").findViewById(com.video.andr.R.id.bv_dot).getVisibility());
        AppStart.report(notices, new File("target/notices-vc.png"));

        // with the IM signed out (the test's own call) the history fails: the screen's loading dialog still closes
        V2TIMManager.getInstance().logout(null);
        NotificationActivity failed = (NotificationActivity) AppStart.start(new Intent(main, NotificationActivity.class));
        // Boolean.FALSE.equals copes with the loading value still being null before the view model
        // first sets it.
        SignInSteps.await(() -> find(failed, StoryLikeFragment.class) != null && Boolean.FALSE.equals(find(failed, StoryLikeFragment.class).viewModel.getLoading().getValue()));
        // Even with the history load failing, the dialog must be closed once loading is false.
        assertFalse(find(failed, StoryLikeFragment.class).getLoadingDialog().isShowing());
    }

    /**
     * Encodes the JSON as UTF-8 bytes in a custom message and delivers it from ADMIN_ID, the
     * sender id the notification manager itself declares.
     */
    private static void fromAdministrator(String json) {
        V2TIMManager.getMessageManager().receiveMessage(
                V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8)), NotificationInnerMgr.ADMIN_ID);
    }

    /**
     * Returns the first attached row that holds a view with this exact text and fails the test if
     * none does. Because the method returns on the first match, the shared list is still empty for
     * every earlier row.
     */
    private static View row(RecyclerView rows, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return rows.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Returns the first fragment of the type among the activity's top-level fragments, or null
     * while the pager has not created it yet.
     */
    private static <T extends Fragment> T find(NotificationActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
