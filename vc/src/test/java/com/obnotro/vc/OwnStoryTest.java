/*
 * Drives the Me tab's own-story flow end to end under Robolectric against the stub backend. It
 * seeds one story on the server and a 6-second mp4 file with registered metadata, signs in, and
 * taps the add slot. It then picks the video through the album and crop screens and waits until
 * the server and the object store hold the upload. Next it opens the player on the older story and
 * deletes both stories in turn, checking that the tapped one goes first and that the screen closes
 * when none remain. VcProfileBackend.STORIES and VcBackend.OBJECTS are the shared state every wait
 * reads.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.TextureView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.me.observers.StoryTipsDialog;
import com.google.gson.JsonObject;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.TextTrackImpl;
import com.obnotro.vc.func.album.SelectAlbumActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.me.MeFragment;
import com.obnotro.vc.func.story.StoryVideoActivity;
import com.obnotro.vc.func.story.crop.StoryVideoCropActivity;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcProfileBackend;

/** The own stories from the Me tab: a video picked, cropped and uploaded as a story; the stories played and deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OwnStoryTest {
    /**
     * Runs before the test: starts the stub backend and sets a fixed ANDROID_ID, so each run
     * presents the same device.
     */
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "6c1e8a3f0b5d7294");
    }

    @Test
    public void addPlayAndDeleteOwnStories() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The same profile object registers the account on the server and drives the sign-in
        // below, so both sides agree.
        JsonObject init = SignInSteps.profile("Ivy", 1);
        long me = VcBackend.addUser("google:g-7811", init);
        JsonObject story = new JsonObject();
        for (String k : new String[] {"url", "cover"}) story.addProperty(k, "https://cdn.vc.test/user-video/ivy.mp4");
        // Id 71 is what the final check expects deleted first; the upload must get a larger key,
        // since it is found with Collections.max.
        story.addProperty("id", 71);
        story.addProperty("user_id", me);
        story.addProperty("like_count", 0);
        // A create_time of 1 makes this the oldest story, which is why it sits at position 2,
        // after the add slot and the new story.
        story.addProperty("create_time", 1L);
        // Written straight into the server's store, so the Me tab's first load already lists it.
        VcProfileBackend.STORIES.put(71L, story);
        // a 6-second video in the album
        File video = new File(app.getCacheDir(), "beach.mp4");
        // The clip's 6 s must match the 6000 ms DURATION in the MediaStore row, because the crop
        // confirm expects the whole clip to be kept.
        clip(video, "beach");
        // Robolectric's retriever answers only metadata registered for a data source, so width and
        // height are registered by path before the crop screen reads them.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");

        MainActivity main = (MainActivity) SignInSteps.toMain("g-7811", init);
        MeFragment tab = meTab(main);
        // Waiting on both the adapter list and the RecyclerView children ensures the child views
        // exist before getChildAt is called.
        SignInSteps.until("the story after the add slot", () -> tab.storyAdapter.stories.size() == 2 && tab.binding.rvStory.getChildCount() == 2);
        // Position 0 is the add slot; on the first add it shows the tips dialog, whose button
        // starts the album for a result.
        tab.binding.rvStory.getChildAt(0).performClick();
        ((StoryTipsDialog) ShadowDialog.getLatestDialog()).binding.messageText.performClick();   // the first add's tips
        ShadowActivity.IntentForResult album = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectAlbumActivity.class.getName(), album.intent.getComponent().getClassName());
        // the album lists the device's video as MediaStore has it, over 2 GB
        DeviceMedia.install("Camera", "cover.jpg");
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, "beach.mp4");
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera");
        row.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        row.put(MediaStore.Video.Media.DURATION, 6000);
        // 3_000_000_000 is above Integer.MAX_VALUE (2,147,483,647), so it survives only if read as
        // a long; the cropper check below proves it arrives unchanged.
        row.put(MediaStore.MediaColumns.SIZE, 3_000_000_000L);
        // DATA holds the real path of the clip written above, so the cropper can open the file.
        row.put(MediaStore.MediaColumns.DATA, video.getPath());
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        SignInSteps.pickInAlbum(main, album, "the device's video in the album");

        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // The crop screen is started from the intent main asked for, since Robolectric doesn't
        // start it by itself.
        StoryVideoCropActivity cropper = (StoryVideoCropActivity) AppStart.start(crop.intent);
        assertEquals("the picked video's size, as MediaStore gives it", 3_000_000_000L, cropper.albumVideo.getSize());
        SignInSteps.until("the player's surface", () -> cropper.binding.playerView.getChildCount() > 0);
        // the device hands the player its surface once drawn (Robolectric draws no TextureView)
        TextureView surface = (TextureView) cropper.binding.playerView.getChildAt(0);
        // The 720x1280 size matches the registered metadata; until a surface is available the
        // player's total position stays 0.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        SignInSteps.until("the player read the video", () -> cropper.binding.playerView.getTotalPosition() > 0);
        AppStart.report(cropper, new File("target/story-crop-vc.png"));
        cropper.binding.confirmText.performClick();
        assertEquals("the whole 6 seconds are a story", Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // Returns the crop result to main, which passes it on to the upload.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        SignInSteps.until("the server has the new story", () -> VcProfileBackend.STORIES.size() == 2);
        // The story with the largest id is the new one; its url must end with a key the object
        // store holds.
        String url = VcProfileBackend.STORIES.get(Collections.max(VcProfileBackend.STORIES.keySet())).get("url").getAsString();
        assertTrue("the cropped video is in the object store: " + url, VcBackend.OBJECTS.keySet().stream().anyMatch(url::endsWith));
        // Three items means the add slot plus both stories; the dialog check also waits for the
        // tab's dialog field to be cleared.
        SignInSteps.until("the new story in the Me tab", () -> tab.storyAdapter.stories.size() == 3 && tab.dialog == null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the app drops taps within 500 ms of the last
        tab.binding.rvStory.getChildAt(2).performClick();   // the older story, second of the list
        StoryVideoActivity player = (StoryVideoActivity) AppStart.start(SignInSteps.awaitStarted(app));
        // A count of 2 covers the new story and the seeded one; current item 1 means the pager
        // opened on the tapped, older story.
        SignInSteps.until("the pager on the tapped story", () -> player.adapter.getItemCount() == 2 && player.binding.pager.getCurrentItem() == 1);
        AppStart.report(player, new File("target/own-story-vc.png"));
        // left is the number of stories after each delete, 1 then 0; each round waits past the tap
        // guard, taps the action bar's right icon and confirms the dialog.
        for (int left = 1; left >= 0; left--) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            player.binding.actionBar.getBinding().ivRight.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.message_text).performClick();
            int n = left;
            // n is an effectively final copy of left for the lambda; at 0 the adapter isn't
            // checked, since the screen is closing.
            SignInSteps.until("a story deleted", () -> VcProfileBackend.STORIES.size() == n && (n == 0 || player.adapter.getItemCount() == n));
        }
        assertFalse("the tapped story went first", VcProfileBackend.STORIES.containsKey(71L));
        SignInSteps.until("no story left closes the screen", player::isFinishing);
    }

    /** Writes a 6-second mp4 (one timed-text track, which mp4parser crops like any other) to the file. */
    static void clip(File video, String text) throws IOException {
        // One timed-text line from 0 to 6000 ms gives the movie its 6 s duration without any audio
        // or video track.
        Movie movie = new Movie();
        TextTrackImpl track = new TextTrackImpl();
        track.getSubs().add(new TextTrackImpl.Line(0, 6000, text));
        movie.addTrack(track);
        // try-with-resources closes the stream once the container is written.
        try (FileOutputStream out = new FileOutputStream(video)) {
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        }
    }

    /**
     * Selecting the Me tab and idling the main looper lets its fragment attach before the search;
     * an AssertionError ends the test if it is still absent.
     */
    private static MeFragment meTab(MainActivity main) {
        main.binding.tabLayout.getTabAt(MainActivity.Companion.getMineTabIndex()).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) return (MeFragment) f;
        throw new AssertionError("no Me tab");
    }
}
