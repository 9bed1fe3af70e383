package com.obnotro.vc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import app.user.info.UserInfoMgr;
import android.app.Application;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.google.gson.JsonObject;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.userprofile.UserProfileActivity;
import com.obnotro.vc.func.userprofile.UserStoryActivity;
import com.obnotro.vc.func.userprofile.dialog.BlockDialog;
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

/** From the recommend tab, another user's profile: the server's profile and stories, follow, block from the "more" dialog, a story, the chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3c5e7a9b1d2f4068");
    }

    @Test
    public void recommendCardOpensProfileThatFollowsBlocksAndOpensStories() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        long ines = VcBackend.addUser("google:other-ines", SignInSteps.profile("Ines", 0));
        JsonObject edits = new JsonObject();
        edits.addProperty("bio", "Tennis on Sundays");
        VcProfileBackend.EDITS.put(ines, edits);
        JsonObject story = new JsonObject();
        for (String k : new String[] {"url", "cover"}) story.addProperty(k, "https://cdn.vc.test/user-video/ines.mp4");
        story.addProperty("id", 77);
        story.addProperty("user_id", ines);
        story.addProperty("like_count", 0);
        story.addProperty("create_time", 1L);
        VcProfileBackend.STORIES.put(77L, story);

        Activity main = SignInSteps.toMain("g-5120", "Cleo", 1);
        SignInSteps.until("the recommend tab lists Ines", () -> AppStart.visibleTexts(main).contains("Ines"));
        SignInSteps.tapText(main, "Ines");
        UserProfileActivity profile = (UserProfileActivity) AppStart.start(SignInSteps.awaitStarted(app));
        SignInSteps.until("the server's profile is shown", () -> profile.binding.tvBio.getText().toString().equals("Tennis on Sundays"));
        assertEquals("its one story is in the strip", 1, profile.binding.rvStory.getAdapter().getItemCount());
        AppStart.report(profile, new File("target/profile-vc.png"));

        long me = UserInfoMgr.getInstance().getUserId();
        profile.binding.tvFollow.performClick();
        SignInSteps.until("the server has the follow", () -> VcProfileBackend.FOLLOWS.contains(me + ":" + ines));

        profile.binding.ivMore.performClick();
        SignInSteps.until("the more dialog", () -> profile.getSupportFragmentManager().findFragmentByTag("UserMore") != null);
        profile.getSupportFragmentManager().findFragmentByTag("UserMore").requireView().findViewById(R.id.tv_block).performClick();
        SignInSteps.until("the block dialog", () -> blockDialog(profile) != null);
        blockDialog(profile).requireView().findViewById(R.id.tv_block).performClick();
        SignInSteps.until("the server has the block", () -> VcProfileBackend.MUTES.contains(me + ":" + ines));

        profile.binding.rvStory.getChildAt(0).performClick();
        assertEquals(UserStoryActivity.class.getName(), SignInSteps.awaitStarted(app).getComponent().getClassName());
        profile.binding.llChat.performClick();
        assertEquals(ChatActivity.class.getName(), SignInSteps.awaitStarted(app).getComponent().getClassName());
    }

    private static Fragment blockDialog(UserProfileActivity profile) {
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) if (f instanceof BlockDialog) return f;
        return null;
    }
}
