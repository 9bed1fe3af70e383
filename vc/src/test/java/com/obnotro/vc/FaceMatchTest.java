/*
 * Signs in a user whose profile the stub serves with a verification state, opens the profile
 * editor from the Me tab's avatar, and picks new cover photos through newCoverPhoto. That helper
 * repeatedly advances the main looper until a condition supplied by the caller holds. On the first
 * pick no verification photo is on file, so the match fails and the retry dialog shows. The test
 * then registers the first upload's url as her verification photo, so the second pick matches and
 * clears the verify state. FACE_TASKS, VERIFICATIONS and EDITS are static maps shared with the
 * stub server, so each entry must be in place before the editor asks for it.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.google.gson.JsonObject;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.me.MeFragment;
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity;
import com.obnotro.vc.func.userprofile.edit.FaceMatchResultDialog;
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

/** A verified woman's new avatar is face-matched (/user/async_face_match, then /user/face_match/{id}); with no verification photo to match, the editor offers the retry dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FaceMatchTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "2e4a6c8b0d1f3957");
    }

    @Test
    public void newAvatarOfAVerifiedWomanIsFaceMatched() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        JsonObject init = SignInSteps.profile("Mia", 1);
        long me = VcBackend.addUser("google:g-7812", init);
        JsonObject verified = new JsonObject();
        verified.addProperty("real_person_verification_state", 2);   // as a reviewer left it; no photo of hers is on file
        // The edit is stored under her id before sign-in, so the profile the editor loads already
        // carries the verify state.
        VcProfileBackend.EDITS.put(me, verified);
        MainActivity main = (MainActivity) SignInSteps.toMain("g-7812", init);
        main.binding.tabLayout.getTabAt(MainActivity.Companion.getMineTabIndex()).select();
        // Only a MeFragment gets the click; if none is attached, nothing starts and the wait on
        // the next line fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MeFragment) ((MeFragment) f).binding.civAvatar.performClick();
        EditProfileActivity edit = (EditProfileActivity) AppStart.start(SignInSteps.awaitStarted(app));
        SignInSteps.until("the avatar grid", () -> edit.binding.firstRecyclerView.getChildCount() > 0);

        // The first pick is done once the retry dialog has become the latest dialog, and the
        // checks that follow rely on that.
        newCoverPhoto(edit, () -> ShadowDialog.getLatestDialog() instanceof FaceMatchResultDialog);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue("the retry dialog after /user/face_match", retry instanceof FaceMatchResultDialog && retry.isShowing());
        AppStart.report(edit, new File("target/face-match-vc.png"));
        assertEquals("/user/async_face_match", 1, VcProfileBackend.FACE_TASKS.size());
        String url = VcProfileBackend.FACE_TASKS.values().iterator().next().get("url").getAsString();
        // The task's url must point at an object the stub stored on upload; cutting it at
        // "user-img/" turns ".../user-img/a.jpg" into "user-img/a.jpg", the form the OBJECTS keys
        // take.
        assertTrue("the uploaded photo: " + url, VcBackend.OBJECTS.containsKey(url.substring(url.indexOf("user-img/"))));

        // retry; with her verification photo on file, the next new photo matches: her verify state is cleared, no retry dialog
        retry.findViewById(R.id.title_text).performClick();
        // Retry resets the request's verify state to 0, and that must hold before the second
        // upload so the later null shows a fresh match result.
        assertEquals(Integer.valueOf(0), edit.viewModel.getRequest().getVerifyState());
        VcProfileBackend.VERIFICATIONS.put(me, url);
        // Done means a second face task exists and the editor has cleared the verify state to
        // null.
        newCoverPhoto(edit, () -> VcProfileBackend.FACE_TASKS.size() == 2 && edit.viewModel.getRequest().getVerifyState() == null);
        assertNull("a match", edit.viewModel.getRequest().getVerifyState());
        assertFalse(ShadowDialog.getLatestDialog() instanceof FaceMatchResultDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks a new cover photo from the album into the editor's first slot, then lets the editor poll the match until done. */
    private static void newCoverPhoto(EditProfileActivity edit, java.util.function.BooleanSupplier done) throws Exception {
        // The edit icon on the first slot opens a source dialog, and its album entry leads into
        // the pick-and-crop step.
        edit.binding.firstRecyclerView.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        SignInSteps.pickAndCropPhoto(edit);
        // The loop runs at most 100 rounds of 500 ms of looper time plus a short real sleep,
        // giving work off the main thread time to answer. It stops as soon as done holds, or else
        // returns quietly and leaves the caller's assertions to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the editor asks for the result once a second
            Thread.sleep(50);
        }
    }
}
