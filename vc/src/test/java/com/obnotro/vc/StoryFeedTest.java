/*
 * Puts a woman's story on the backend, signs in a man, and drives his story tab: the feed must
 * show her story, a tap must record a like on the server, another a follow, and a third must start
 * her profile. The server's LIKES and FOLLOWS sets use keys built from the signed-in user's id, so
 * the test reads that id after sign-in.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.provider.Settings;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.user.info.UserInfoMgr;
import com.google.gson.JsonObject;
import com.obnotro.vc.func.feed.StoryFeedFragment;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.userprofile.UserProfileActivity;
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
import stubs.backend.VcProfileBackend;

/** A man's story tab lists the stories the server recommends; from the feed he likes one, follows its user and opens the profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoryFeedTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "8f0b2d4e6a7c9315");
    }

    @Test
    public void storyTabLikesFollowsAndOpensTheProfile() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Gender 0 is the profile this test expects to have the story tab.
        JsonObject him = SignInSteps.profile("Gus", 0);
        JsonObject her = SignInSteps.profile("Hana", 1);
        // Hana is added first so that her server id can be the story's owner.
        long hana = VcBackend.addUser("google:other-hana", her);
        JsonObject story = new JsonObject();
        // The story's url and cover are the same video address.
        for (String k : new String[] {"url", "cover"}) story.addProperty(k, "https://cdn.vc.test/user-video/hana.mp4");
        story.addProperty("id", 91);
        story.addProperty("user_id", hana);
        story.addProperty("like_count", 2);
        story.addProperty("create_time", 1L);
        // Keyed by the story's id, 91, which the feed must show.
        VcProfileBackend.STORIES.put(91L, story);

        MainActivity main = (MainActivity) SignInSteps.toMain("g-9560", him);
        // The id the server gave this user, needed for the like key "<me>:91" and the follow key
        // "<me>:<hana>".
        long me = UserInfoMgr.getInstance().getUserId();
        StoryFeedFragment feed = null;
        // Looks for the feed fragment among the attached fragments, keeping the last one found.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof StoryFeedFragment) feed = (StoryFeedFragment) f;
        assertNotNull("a man has the story tab", feed);
        main.binding.tabLayout.getTabAt(MainActivity.Companion.getStoryTabIndex()).select();
        StoryFeedFragment tab = feed;
        // Waits until the adapter holds one item and its row is bound in the fragment's view,
        // because the taps below need that row's views.
        SignInSteps.until("the feed holds Hana's story", () -> tab.getAdapter().getFeedItems().size() == 1 && tab.requireView().findViewById(R.id.oj) != null);
        assertEquals(91L, tab.getAdapter().getFeedItems().get(0).getStory().getId());
        AppStart.report(main, new File("target/story-feed-vc.png"));

        // The wait after this tap looks for the like key on the server.
        tab.requireView().findViewById(R.id.p_).performClick();
        SignInSteps.until("the server has the like", () -> VcProfileBackend.LIKES.contains(me + ":91"));
        // Advances the looper's clock past that window before the next tap.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the app drops taps within 500 ms of the last
        tab.requireView().findViewById(R.id.oj).performClick();
        SignInSteps.until("the server has the follow", () -> VcProfileBackend.FOLLOWS.contains(me + ":" + hana));
        // This tap must start the profile screen.
        tab.requireView().findViewById(R.id.nd).performClick();
        // Only the started intent's class is compared; the profile screen itself is never started.
        assertEquals(UserProfileActivity.class.getName(), SignInSteps.awaitStarted(app).getComponent().getClassName());
    }
}
