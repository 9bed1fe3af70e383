package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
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

/** The notices screen of a signed-in user: its first tab lists a like on one's story, whose row opens the liker's profile; the notices tab an official notice from the administrator over IM, with its red dot while unread. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NoticesTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3f7a1c9e5b2d8046");
    }

    @Test
    public void storyLikesAndOfficialNotices() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS);
        Activity login = AppStart.follow(AppStart.launch(), 3);
        VcBackend.addUser("google:n-700202", SignInSteps.profile("Dana", 1));
        long omar = VcBackend.addUser("google:n-omar", SignInSteps.profile("Omar", 0));
        SignInSteps.google(login, "n-700202", "Dana Test", "dana@example.test");
        MainActivity main = (MainActivity) AppStart.start(SignInSteps.awaitStarted(app));
        SignInSteps.await(() -> V2TIMManager.getInstance().getLoginUser() != null);

        long now = System.currentTimeMillis();
        fromAdministrator("{\"biz\":\"100010000\",\"id\":1,\"timestamp\":" + now + ",\"data\":{\"text\":\"Welcome to the app\"}}");
        fromAdministrator("{\"biz\":\"100010006\",\"id\":2,\"timestamp\":" + (now + 1) + ",\"data\":{\"like_time\":" + now
                + ",\"user_id\":" + omar + ",\"nickname\":\"Omar\",\"avatar\":\"\",\"url\":\"https://cdn.vc.test/s.mp4\"}}");
        // the messages' popup stops at the user database (README), so the notices come from the IM history
        int[] idled = {0};
        SignInSteps.await(() -> ++idled[0] > 10);
        NotificationActivity notices = (NotificationActivity) AppStart.start(new Intent(main, NotificationActivity.class));
        SignInSteps.await(() -> find(notices, StoryLikeFragment.class) != null);
        StoryLikeFragment likes = find(notices, StoryLikeFragment.class);
        SignInSteps.await(() -> likes.adapter.getNotices().size() == 1);
        assertEquals("the likes tab comes first", 0, notices.binding.pager.getCurrentItem());
        assertTrue(AppStart.visibleTexts(notices).contains("Omar"));
        AppStart.report(notices, new File("target/story-likes-vc.png"));
        SignInSteps.tapText(notices, "Omar");
        assertEquals("the liker's profile", UserProfileActivity.class.getName(), SignInSteps.awaitStarted(app).getComponent().getClassName());

        notices.binding.emptyLayout.performClick();   // the notices tab
        SignInSteps.await(() -> find(notices, OfficialNoticeFragment.class) != null);
        OfficialNoticeFragment official = find(notices, OfficialNoticeFragment.class);
        SignInSteps.await(() -> official.adapter.getNotices().size() == 1);
        assertEquals("the story like is not an official notice", "Welcome to the app", official.adapter.getNotices().get(0).getMessage());
        assertTrue(AppStart.visibleTexts(notices).contains("Welcome to the app"));
        RecyclerView rows = official.binding.noticeList;
        SignInSteps.await(() -> rows.getChildCount() == 1);
        assertEquals("an unread notice has its red dot", View.VISIBLE, rows.getChildAt(0).findViewById(com.video.andr.R.id.bv_dot).getVisibility());
        AppStart.report(notices, new File("target/notices-vc.png"));
    }

    private static void fromAdministrator(String json) {
        V2TIMManager.getMessageManager().receiveMessage(
                V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8)), NotificationInnerMgr.ADMIN_ID);
    }

    private static <T extends Fragment> T find(NotificationActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
