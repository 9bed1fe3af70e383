/*
 * Walks one signed-in user through another user's story viewer and profile screen, checking each
 * action against the profile backend's static collections (FOLLOWS, MUTES, REPORTS, STORIES,
 * EDITS). Stories and profile edits are seeded into those collections before or after the
 * recommend list loads, and that timing decides whether a card opens the story viewer or the
 * profile. Helpers keep the steps in line with the UI: tap waits out the click guard, find looks
 * up a dialog or page among the activity's fragments, report drives the report flow, and playing
 * polls a story player until it runs.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import app.player.media.VideoCacheHolder;
import app.user.info.UserInfoMgr;
import android.app.Application;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.google.gson.JsonObject;
import com.obnotro.vc.func.agora.ui.AgoraOfflineDialog;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.recommend.RecommendUserStoryActivity;
import com.obnotro.vc.func.userprofile.UserStoryFragment;
import com.obnotro.vc.func.userprofile.dialog.ReportDialog;
import com.obnotro.vc.func.userprofile.dialog.UserMoreDialog;
import com.obnotro.vc.func.userprofile.UserProfileActivity;
import com.obnotro.vc.func.userprofile.UserStoryActivity;
import com.obnotro.vc.func.userprofile.dialog.BlockDialog;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcProfileBackend;

/** From the recommend tab: a card with a story opens the story viewer (follow, unfollow, a call to an offline user, chat, report); another user's profile: the server's profile and stories, follow, unfollow, report and block from the "more" dialog, the story screen, the chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileTest {
    @Before
    public void backend() {
        BackendServer.start();
        // Starts the stub backend and fixes ANDROID_ID before each test.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3c5e7a9b1d2f4068");
    }

    @Test
    public void recommendCardOpensProfileThatFollowsBlocksAndOpensStories() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Camera and microphone are granted ahead of the video-call tap on the story page.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        long ines = VcBackend.addUser("google:other-ines", SignInSteps.profile("Ines", 0));
        JsonObject edits = new JsonObject();
        edits.addProperty("bio", "Tennis on Sundays");
        // EDITS holds profile fields the backend serves for this user; the profile screen is later
        // waited on for this bio.
        VcProfileBackend.EDITS.put(ines, edits);
        long maya = VcBackend.addUser("google:other-maya", SignInSteps.profile("Maya", 0));
        // Stored before sign-in, so the recommend list already carries this story when it loads,
        // and this card opens the story viewer.
        story(78, maya);

        Activity main = SignInSteps.toMain("g-5120", "Cleo", 1);
        // Follows, blocks and reports are recorded under this id, as "me:target" strings in the
        // backend sets.
        long me = UserInfoMgr.getInstance().getUserId();
        SignInSteps.until("the recommend tab lists Ines and Maya", () -> AppStart.visibleTexts(main).containsAll(java.util.List.of("Ines", "Maya")));
        story(77, ines);   // posted after the list loaded: her card opens her profile

        // Maya's card has her story: the story viewer, with follow, unfollow, call (she is offline), chat and report
        SignInSteps.tapText(main, "Maya");
        RecommendUserStoryActivity viewer = (RecommendUserStoryActivity) AppStart.start(SignInSteps.awaitStarted(app));
        // Waits for both the page and its view binding, since the steps below reach into
        // getBinding().
        SignInSteps.until("Maya's story page", () -> viewer.getFragments().size() == 1 && viewer.getFragments().get(0).getBinding() != null);
        UserStoryFragment page = viewer.getFragments().get(0);
        assertEquals(maya, page.userProfile.getId());
        tap(page.getBinding().llFollow);
        SignInSteps.until("the server has the follow", () -> VcProfileBackend.FOLLOWS.contains(me + ":" + maya));
        // Tapping ivFollowed removes the follow just made; the wait checks the same FOLLOWS key.
        tap(page.getBinding().ivFollowed);
        SignInSteps.until("the follow removed", () -> !VcProfileBackend.FOLLOWS.contains(me + ":" + maya));
        page.getBinding().clVideoCall.performClick();
        // Because this user is offline, the call opens AgoraOfflineDialog instead of a call
        // screen.
        SignInSteps.until("the offline dialog", () -> ShadowDialog.getLatestDialog() instanceof AgoraOfflineDialog);
        ((AgoraOfflineDialog) ShadowDialog.getLatestDialog()).getBinding().statusText.performClick();   // leave her a message
        assertEquals(ChatActivity.class.getName(), SignInSteps.awaitStarted(app).getComponent().getClassName());
        page.getBinding().llChat.performClick();
        assertEquals(ChatActivity.class.getName(), SignInSteps.awaitStarted(app).getComponent().getClassName());
        tap(page.getBinding().ivMore);
        // ivMore opens the "more" dialog, which report waits for before going on.
        report(viewer, maya);

        SignInSteps.tapText(main, "Ines");
        UserProfileActivity profile = (UserProfileActivity) AppStart.start(SignInSteps.awaitStarted(app));
        // Matching the seeded bio shows the screen was filled from the backend's profile.
        SignInSteps.until("the server's profile is shown", () -> profile.binding.tvBio.getText().toString().equals("Tennis on Sundays"));
        // The count is one because story 77 was added after the list loaded; the profile screen
        // fetches stories for itself.
        assertEquals("its one story is in the strip", 1, profile.binding.rvStory.getAdapter().getItemCount());
        AppStart.report(profile, new File("target/profile-vc.png"));

        tap(profile.binding.tvFollow);
        SignInSteps.until("the server has the follow", () -> VcProfileBackend.FOLLOWS.contains(me + ":" + ines));
        tap(profile.binding.ivMore);
        SignInSteps.until("the more dialog", () -> find(profile, UserMoreDialog.class) != null);
        // The unfollow here goes through the more dialog's tv_remove_follow rather than a second
        // tap on tvFollow.
        tap(find(profile, UserMoreDialog.class).requireView().findViewById(R.id.tv_remove_follow));
        SignInSteps.until("the follow removed", () -> !VcProfileBackend.FOLLOWS.contains(me + ":" + ines));
        tap(profile.binding.ivMore);
        report(profile, ines);

        tap(profile.binding.ivMore);
        SignInSteps.until("the more dialog", () -> find(profile, UserMoreDialog.class) != null);
        // Blocking takes two clicks: tv_block in the more dialog opens BlockDialog, whose own
        // tv_block confirms. The block is recorded in MUTES.
        find(profile, UserMoreDialog.class).requireView().findViewById(R.id.tv_block).performClick();
        SignInSteps.until("the block dialog", () -> find(profile, BlockDialog.class) != null);
        find(profile, BlockDialog.class).requireView().findViewById(R.id.tv_block).performClick();
        SignInSteps.until("the server has the block", () -> VcProfileBackend.MUTES.contains(me + ":" + ines));

        // her story's video is in the video cache (a 6-second clip, one timed-text track), as once downloaded
        String url = "https://cdn.vc.test/user-video/77.mp4";
        // The file name comes from the cache's own key generator, so the proxy server treats the
        // hand-written file as the cached copy of the URL, and isCached is true without any
        // download.
        File clip = new File(app.getCacheDir(), "video-cache/" + new VideoCacheHolder.CacheKeyGenerator().generate(url));
        // Creates the video-cache directory in case nothing has written to it yet.
        clip.getParentFile().mkdirs();
        OwnStoryTest.clip(clip, "tennis");
        assertTrue("her story is cached", VideoCacheHolder.INSTANCE.getHttpProxyCacheServer().isCached(url));
        profile.binding.rvStory.getChildAt(0).performClick();
        UserStoryActivity stories = (UserStoryActivity) AppStart.start(SignInSteps.awaitStarted(app));
        UserStoryFragment own = find(stories, UserStoryFragment.class);
        assertEquals("the story screen shows Ines", "Ines", own.getBinding().tvName.getText().toString());
        // turned, the story screen keeps its one story page
        ActivityController<UserStoryActivity> turned = Robolectric.buildActivity(UserStoryActivity.class, stories.getIntent()).setup();
        assertEquals("her story plays", 2, playing(find(turned.get(), UserStoryFragment.class)));
        // recreate tears down and rebuilds the activity. The count below would be 2 if the
        // restored page and a freshly added one both existed.
        turned.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("one story page", 1, turned.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserStoryFragment).count());
        // the turned page takes the player the page before it left to the pool, and still plays her story
        assertEquals("her story plays on the turned screen", 2, playing(find(turned.get(), UserStoryFragment.class)));
        profile.binding.llChat.performClick();
        assertEquals(ChatActivity.class.getName(), SignInSteps.awaitStarted(app).getComponent().getClassName());
    }

    /** From the "more" dialog: report with the spam reason; the server gets it (the feedback copy then stops at its hidden key, README). */
    private static void report(androidx.fragment.app.FragmentActivity host, long target) throws InterruptedException {
        SignInSteps.until("the more dialog", () -> find(host, UserMoreDialog.class) != null);
        find(host, UserMoreDialog.class).requireView().findViewById(R.id.report_text).performClick();
        SignInSteps.until("the report dialog", () -> find(host, ReportDialog.class) != null);
        View report = find(host, ReportDialog.class).requireView();
        report.findViewById(R.id.chat_spam).performClick();
        // Submit goes through tap because the spam-reason click just before it would fall inside
        // the 500 ms guard.
        tap(report.findViewById(R.id.tv_submit));
        // REPORTS holds the JSON bodies the backend received; the match is on target_user_id
        // alone.
        SignInSteps.until("the server has the report", () -> VcProfileBackend.REPORTS.stream().anyMatch(r -> r.get("target_user_id").getAsLong() == target));
    }

    /** Clicks past the app's tap guard, which drops a click within 500 ms of the last one (SingleClickListener). */
    private static void tap(View view) {
        // Advancing the main looper by 600 ms moves Robolectric's clock past the 500 ms window
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    /** Lets the clock run until the story page's first player plays (its state 2); gives its state, -9 with no player. */
    private static int playing(UserStoryFragment page) throws InterruptedException {
        int state = -9;
        // At most 100 rounds of 100 ms of virtual time, about 10 s of clock. The loop ends early
        // once the state is 2.
        for (int i = 0; i < 100 && state != 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives background threads, which the virtual clock does not drive,
            // time to move.
            Thread.sleep(20);
            // The player is the view at adapter position 0; until the RecyclerView and that row
            // exist, the state stays -9.
            View player = page.getPlayerAdapter().getRecyclerView() == null ? null : page.getPlayerAdapter().getRecyclerView().getLayoutManager().findViewByPosition(0);
            // state is read reflectively from a private field of the player view.
            state = player == null ? -9 : (int) ReflectionHelpers.getField(player, "state");
        }
        return state;
    }

    private static void story(long id, long user) {
        JsonObject story = new JsonObject();
        // url and cover are both the same mp4 URL built from the story id, so id 77 ends in
        // 77.mp4, the URL the cache check uses.
        for (String k : new String[] {"url", "cover"}) story.addProperty(k, "https://cdn.vc.test/user-video/" + id + ".mp4");
        story.addProperty("id", id);
        story.addProperty("user_id", user);
        story.addProperty("like_count", 0);
        story.addProperty("create_time", 1L);
        // Keyed by story id, so a second call with the same id replaces the story.
        VcProfileBackend.STORIES.put(id, story);
    }

    private static <T extends Fragment> T find(androidx.fragment.app.FragmentActivity host, Class<T> type) {
        // Returns the first fragment of the type among the activity's top-level fragments, or
        // null, which the waits poll on; nested child fragments are not searched.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
