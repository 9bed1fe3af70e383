/*
 * Checks the story grid reached from the Me tab and a story upload started from the grid's add
 * slot, all against the stub backend. A story for the user is seeded in VcProfileBackend.STORIES
 * and a short video file is written before sign-in. The upload screen runs for real, while the
 * album and crop screens it opens are answered by hand with receiveResult. The grid then gets the
 * upload's result and reloads. A second grid opened for another user checks that tapping her story
 * opens UserStoryActivity with her profile.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.album.AlbumVideo;
import app.http.request.MoshiHolder;
import app.me.observers.StoryTipsDialog;
import app.story.crop.StoryCropInfo;
import com.google.gson.JsonObject;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.album.SelectAlbumActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.me.MeFragment;
import com.obnotro.vc.func.story.StoryVideoListActivity;
import com.obnotro.vc.func.story.UploadStoryActivity;
import com.obnotro.vc.func.story.crop.StoryVideoCropActivity;
import com.obnotro.vc.func.userprofile.UserStoryActivity;
import com.obnotro.vc.widget.xrecyclerview.XRecyclerView;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcProfileBackend;

/** The story grid from the Me tab's stories, and a story uploaded from the grid's add slot through the upload screen; another user's grid plays her stories. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoryListTest {
    /**
     * The stub server and a fixed ANDROID_ID are set up before each test.
     */
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "6c1e8a3f0b5d7295");
    }

    @Test
    public void storyGridUploadsFromItsAddSlot() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        JsonObject init = SignInSteps.profile("Jade", 1);
        // The user is registered before sign-in so that the seeded story can carry her id as
        // user_id; toMain registers the same "google:" key again when it signs in.
        long me = VcBackend.addUser("google:g-7812", init);
        JsonObject story = new JsonObject();
        // The story's url and cover both point to the same CDN address.
        for (String k : new String[] {"url", "cover"}) story.addProperty(k, "https://cdn.vc.test/user-video/jade.mp4");
        story.addProperty("id", 72);
        story.addProperty("user_id", me);
        story.addProperty("like_count", 0);
        story.addProperty("create_time", 1L);
        // The story is stored under the same key as its id, 72.
        VcProfileBackend.STORIES.put(72L, story);
        // a 6-second video in the album
        File video = new File(app.getCacheDir(), "park.mp4");
        OwnStoryTest.clip(video, "park");

        MainActivity main = (MainActivity) SignInSteps.toMain("g-7812", init);
        // Selecting the Me tab and idling the looper lets MeFragment attach, so the loop below can
        // find it among the fragments.
        main.binding.tabLayout.getTabAt(MainActivity.Companion.getMineTabIndex()).select();
        shadowOf(Looper.getMainLooper()).idle();
        MeFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) tab = (MeFragment) f;
        View stories = tab.binding.llStory;
        // Waits until the Me tab shows its stories entry, which happens only after the app's
        // network answers arrive.
        SignInSteps.until("the Me tab's stories", () -> stories.getVisibility() == View.VISIBLE);
        stories.performClick();
        StoryVideoListActivity grid = (StoryVideoListActivity) AppStart.start(SignInSteps.awaitStarted(app));
        XRecyclerView list = grid.findViewById(R.id.video_recycler);
        // Two items are expected, the add slot and the seeded story, and the holder at position 1,
        // which is tapped below as the add slot, must be bound.
        SignInSteps.until("the add slot and the story", () -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        TextView footer = grid.findViewById(R.id.loading_text);
        // After the server's single page, the grid's footer shows the z9 string.
        assertEquals("the server's one page ends the grid", app.getString(R.string.z9), footer.getText().toString());
        AppStart.report(grid, new File("target/story-grid-vc.png"));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();   // the add slot
        // The grid opens the upload screen for a result, and the test starts it from the recorded
        // request.
        ShadowActivity.IntentForResult upload = shadowOf(grid).getNextStartedActivityForResult();
        UploadStoryActivity uploader = (UploadStoryActivity) AppStart.start(upload.intent);
        ((StoryTipsDialog) ShadowDialog.getLatestDialog()).binding.messageText.performClick();   // the first add's tips
        ShadowActivity.IntentForResult album = shadowOf(uploader).getNextStartedActivityForResult();
        assertEquals(SelectAlbumActivity.class.getName(), album.intent.getComponent().getClassName());
        // The album's answer is built by hand: an AlbumVideo for the written file, with its length
        // cast to int and a duration of 6000 ms.
        shadowOf(uploader).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("album",
                new AlbumVideo(1L, "park.mp4", video.getParent(), "video/mp4", Uri.fromFile(video), (int) video.length(), video.getPath(), 6000)));
        ShadowActivity.IntentForResult crop = shadowOf(uploader).getNextStartedActivityForResult();
        assertEquals(StoryVideoCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // the crop screen (OwnStoryTest) answers with the chosen range: its last 4 seconds
        shadowOf(uploader).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("KEY_CLIP_INFO", new StoryCropInfo(video.getPath(), 6000, 720, 1280, 2000, 6000)));

        // Once it has both answers, the upload screen posts the story and finishes with RESULT_OK.
        SignInSteps.until("the story posted", uploader::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(uploader).getResultCode());
        // Two stories are expected, the seeded one with id 72 and the new one.
        assertEquals(2, VcProfileBackend.STORIES.size());
        // The largest key is taken as the new story, so the test expects the stub to give it an id
        // above 72.
        String url = VcProfileBackend.STORIES.get(Collections.max(VcProfileBackend.STORIES.keySet())).get("url").getAsString();
        // The story's url must end with the key of an object the app uploaded to the stub object
        // store.
        assertTrue("the cut video is in the object store: " + url, VcBackend.OBJECTS.keySet().stream().anyMatch(url::endsWith));
        // Passing the upload's OK result back to the grid, with no data, makes it reload, after
        // which it shows the add slot and two stories.
        shadowOf(grid).receiveResult(upload.intent, Activity.RESULT_OK, null);
        SignInSteps.until("the grid reloaded", () -> list.getAdapter().getItemCount() == 3);

        // another user's grid (opened through its own start): her story opens her stories, not one's own
        long other = VcBackend.addUser("google:g-7813", SignInSteps.profile("Mia", 0));
        // The copy is needed because story is the same object stored under key 72; editing it in
        // place would change Jade's story too.
        JsonObject hers = story.deepCopy();
        hers.addProperty("id", 90);
        hers.addProperty("user_id", other);
        VcProfileBackend.STORIES.put(90L, hers);
        // Builds her UserProfile with the app's own Moshi adapter, with an empty avatar, and
        // starts the grid through the class's start helper with the first grid as context.
        StoryVideoListActivity.Companion.start(grid, MoshiHolder.INSTANCE.getMoshi().adapter(UserProfile.class).fromJson(
                "{\"id\":" + other + ",\"show_id\":\"" + other + "\",\"nickname\":\"Mia\",\"avatar\":\"\",\"gender\":0}"));
        StoryVideoListActivity herGrid = (StoryVideoListActivity) AppStart.start(SignInSteps.awaitStarted(app));
        XRecyclerView herList = herGrid.findViewById(R.id.video_recycler);
        // Her grid is expected to hold one item, and the bound holder at position 1 is the one
        // tapped.
        SignInSteps.until("her story", () -> herList.getAdapter().getItemCount() == 1 && herList.findViewHolderForAdapterPosition(1) != null);
        herList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent played = SignInSteps.awaitStarted(app);
        assertEquals(UserStoryActivity.class.getName(), played.getComponent().getClassName());
        // The started intent must carry her profile, not the signed-in user's.
        assertEquals(other, ((UserProfile) played.getParcelableExtra(UserStoryActivity.KEY_USER_PROFILE)).getId());
    }
}
