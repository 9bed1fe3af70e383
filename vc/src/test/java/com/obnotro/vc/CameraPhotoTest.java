/*
 * Drives the app end to end under Robolectric, against the stub backend started before each test,
 * to check photos taken with the camera. The test registers an activity that answers
 * ACTION_IMAGE_CAPTURE so the app's camera choice has something to start. It then walks sign-in,
 * registration, the Me tab, the profile editor and the profile screen. takeAndCrop plays both the
 * camera and the crop screen for whichever activity asked, writing a real JPEG to the path that
 * activity exposes. tap waits past the app's click guard before clicking. The steps must run in
 * order, since each waits on state the one before produced.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.user.info.UserInfoMgr;
import com.google.gson.JsonObject;
import com.obnotro.vc.func.authentication.AuthenticationIntroActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.me.MeFragment;
import com.obnotro.vc.func.register.RegisterActivity;
import com.obnotro.vc.func.userprofile.UserProfileActivity;
import com.obnotro.vc.func.userprofile.dialog.VerifyDialog;
import com.obnotro.vc.func.userprofile.edit.AlbumPhotoCropActivity;
import com.obnotro.vc.func.userprofile.edit.EditExitDialog;
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity;
import com.obnotro.vc.func.userprofile.edit.FaceMatchResultDialog;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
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

/**
 * Photos taken with the device's camera (GetPhotoDialog's camera choice): a new woman's avatar at register; once she is
 * verified, a new cover in the profile editor that has no verification photo to match: she keeps it, so her verification
 * resets; back asks to save (EditExitDialog), and her profile then asks her to verify again (VerifyDialog).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CameraPhotoTest {
    /**
     * Runs before every test: the backend stub must be up before the app makes requests, and
     * ANDROID_ID is set to a fixed string for the device.
     */
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "6b1d3f5a7c9e2480");
    }

    @Test
    public void cameraAvatarAtRegisterAndKeptCoverAsksToVerifyAgain() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Granted up front so no runtime permission request interrupts the camera or media pickers
        // during the flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Capture");   // the device's camera app
        // Without an activity resolving ACTION_IMAGE_CAPTURE, the package manager finds no camera
        // and the app's camera choice has nothing to start. The filter needs CATEGORY_DEFAULT
        // because implicit intents passed to startActivity carry it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        // Sign-in runs on the activity AppStart.follow returns; the activity started next must be
        // RegisterActivity, or the cast below fails.
        Activity login = AppStart.follow(AppStart.launch(), 3);
        SignInSteps.google(login, "g-551207", "Lea Test", "lea@example.test");
        RegisterActivity register = (RegisterActivity) AppStart.start(SignInSteps.awaitStarted(app));

        // register: a woman, her avatar taken with the camera and cropped
        register.binding.genderLayout.leftOption.performClick();
        // Confirms the gender just picked, before the avatar step.
        register.binding.genderLayout.optionsContainer.performClick();
        register.binding.layoutInfo.civAvatar.performClick();
        // The avatar tap opens the photo-source dialog; going through tap keeps its camera entry
        // from being dropped by the guard so soon after the previous click.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.camera));
        // register::getCurFile is read inside takeAndCrop only after the camera request is found,
        // so the file written is the one the activity chose for this capture.
        takeAndCrop(register, register::getCurFile);
        assertNotNull("the avatar is the cropped photo", register.viewModel.request.getAvatar());
        // Fills the nickname, then confirms the remaining form item's dialog; idling the main
        // looper lets the dialog's work finish before the form is submitted.
        register.binding.layoutInfo.formLayout.performClick();
        register.binding.nickNameInput.getBinding().etNickname.setText("Lea");
        register.binding.nickNameInput.getBinding().confirmButton.performClick();
        register.binding.layoutInfo.contentLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        register.binding.layoutInfo.submitContainer.performClick();
        // Polls until the flipper reaches its third child, the page whose invite-code button is
        // clicked next; it only gets there after the backend has handled the avatar.
        SignInSteps.until("the avatar uploaded and checked", () -> register.binding.viewFlipper.getDisplayedChild() == 2);
        // Drops the starts recorded so far, the camera and crop screens among them, so the next
        // started intent read is the one the invite-code submit causes.
        shadowOf(app).clearNextStartedActivities();
        register.binding.layoutInviteCode.submitText.performClick();
        MainActivity main = (MainActivity) AppStart.start(SignInSteps.awaitStarted(app));
        SignInSteps.until("her profile", () -> UserInfoMgr.getInstance().getUserId() > 0);
        // The user id exists only once the app has loaded her profile, and it keys the backend
        // edit that sets her verification state to 2 without a verification photo.
        long me = UserInfoMgr.getInstance().getUserId();
        JsonObject verified = new JsonObject();   // verified by a reviewer (no photo of hers on file)
        verified.addProperty("real_person_verification_state", 2);
        VcProfileBackend.EDITS.put(me, verified);
        String avatar = UserInfoMgr.getInstance().getUserProfile().getValue().getAvatar();
        // The part of the avatar URL from "user-img/" on is looked up as a key in the stub store,
        // proving the cropped photo was uploaded. If "user-img/" were missing, indexOf would give
        // -1 and substring would throw.
        assertTrue(avatar, VcBackend.OBJECTS.containsKey(avatar.substring(avatar.indexOf("user-img/"))));

        // verified, her new cover from the camera in the editor can't be matched
        main.binding.tabLayout.getTabAt(MainActivity.Companion.getMineTabIndex()).select();
        // Integer.valueOf(2).equals avoids unboxing a null state while the profile is loading;
        // waiting here ensures the backend edit reached the app before the editor opens.
        SignInSteps.until("the Me tab loads her verification", () -> Integer.valueOf(2).equals(UserInfoMgr.getInstance().userProfile.getValue().getVerifyState()));
        // The MeFragment is found by type among the attached fragments; its avatar opens the
        // profile editor.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MeFragment) ((MeFragment) f).binding.civAvatar.performClick();
        EditProfileActivity edit = (EditProfileActivity) AppStart.start(SignInSteps.awaitStarted(app));
        SignInSteps.until("the avatar grid", () -> edit.binding.firstRecyclerView.getChildCount() > 0);
        // The first cell of the grid is the cover slot; its edit icon opens the same photo-source
        // dialog as at registration.
        edit.binding.firstRecyclerView.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.camera));
        takeAndCrop(edit, edit::getCameraPhotoPath);
        // Polls up to 100 times. Each round advances the looper by 500 ms, about 50 simulated
        // seconds in all, and sleeps 50 ms of real time so work off the main thread can post its
        // result.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof FaceMatchResultDialog); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the editor asks for the result once a second
            Thread.sleep(50);
        }
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof FaceMatchResultDialog && result.isShowing());
        result.findViewById(R.id.title_text).performClick();   // keep the new photo
        // Keeping a cover that could not be matched resets the request's verify state to 0; that
        // reset is what later makes the profile ask for verification again.
        assertEquals(Integer.valueOf(0), edit.viewModel.getRequest().getVerifyState());

        // back with the unsaved cover: the exit dialog saves it; her profile asks her to verify again
        shadowOf(app).clearNextStartedActivities();   // the camera and crop screens asked for above
        // With an unsaved cover, the back arrow shows EditExitDialog instead of finishing the
        // editor.
        tap(edit.findViewById(R.id.iv_left));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof EditExitDialog && exit.isShowing());
        // The message text is the save action here; saving starts UserProfileActivity, which is
        // asserted next.
        exit.findViewById(R.id.message_text).performClick();
        Intent profile = SignInSteps.awaitStarted(app);
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        AppStart.start(profile);
        // Searched among all shown dialogs rather than only the latest, so the check holds even if
        // another dialog is shown after VerifyDialog.
        Dialog verify = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof VerifyDialog).findFirst().orElse(null);
        assertTrue("her profile asks her to verify again", verify != null && verify.isShowing());
        // The verify dialog's message leads to AuthenticationIntroActivity.
        verify.findViewById(R.id.verify_message_text).performClick();
        assertEquals(AuthenticationIntroActivity.class.getName(), SignInSteps.awaitStarted(app).getComponent().getClassName());
    }

    /** Answers the camera that host asked for (a new photo in the file it named), then crops it on the crop screen that follows. */
    private static void takeAndCrop(Activity host, java.util.function.Supplier<String> photoPath) throws Exception {
        // Idles first so the click that chose the camera has run and its request for a result is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Requests other than the image capture are skipped. If none is the capture, capture ends
        // as null and the assert fails.
        ShadowActivity.IntentForResult capture = shadowOf(host).getNextStartedActivityForResult();
        while (capture != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.intent.getAction())) capture = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("the camera was opened", capture);
        // A real 64×64 JPEG at quality 90 is written, because the crop screen must produce a
        // bitmap before the test can crop.
        try (FileOutputStream out = new FileOutputStream(new File(photoPath.get()))) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An empty result intent is enough: the photo is already in the file the host named.
        shadowOf(host).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        // The host answers the camera by asking for the crop screen, so the next request for a
        // result is the crop.
        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("the crop screen was opened", crop);
        // The crop activity is launched from the recorded intent, so its real result can be handed
        // back to the host.
        AlbumPhotoCropActivity cropper = (AlbumPhotoCropActivity) AppStart.start(crop.intent);
        SignInSteps.until("the photo to crop", () -> cropper.binding.cropImageView.getViewBitmap() != null);
        tap(cropper.findViewById(R.id.iv_right));
        // The crop saves asynchronously; both finishing and RESULT_OK are awaited before its
        // result intent is read.
        SignInSteps.until("the crop screen saved the photo", () -> cropper.isFinishing() && shadowOf(cropper).getResultCode() == Activity.RESULT_OK);
        // The crop screen's own result intent is passed back, so the host gets exactly what the
        // crop put in it.
        shadowOf(host).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
    }

    /** Clicks past the app's tap guard (a click within 500 ms of the last one is dropped). */
    private static void tap(View view) {
        // 600 ms of simulated time exceeds the 500 ms guard, so the click counts however recent
        // the last one was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }
}
