/*
 * Takes a new Google account through RegisterActivity's three steps under Robolectric against the
 * stub backend: gender, then avatar, nickname and birthday, then skipping the invite code. Clicks
 * go through the screen's binding, and each step is checked through the view model's request and
 * the view flipper's displayed child. The birthday picker is reopened twice to check that a stored
 * late-December date and a changed year both survive a save. On the main screen, the profile in
 * UserInfoMgr must match what was entered, and the avatar key must be in the object store.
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
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.NumberPicker;
import androidx.test.core.app.ApplicationProvider;
import app.user.info.UserInfoMgr;
import com.obnotro.vc.bean.UserProfile;
import app.register.DateDisplayFormatter;
import com.obnotro.vc.func.login.LoginMainActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.register.RegisterActivity;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;

/** A new Google account sets up its profile on RegisterActivity (gender, avatar, nickname, birthday, invite step) and reaches the next screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RegisterTest {
    /**
     * Starts the stub backend and sets a fixed ANDROID_ID before each run.
     */
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5c1d7e2f9a304b68");
    }

    @Test
    public void newAccountSetsUpProfile() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Granted up front so that picking the photo in the app's album doesn't stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity login = AppStart.follow(AppStart.launch(), 3);
        assertEquals(LoginMainActivity.class, login.getClass());

        // Google sign-in, as in SignInTest
        SignInSteps.google(login, "g-551203", "Rui Test", "rui@example.test");
        // The cast fails at once if sign-in starts any screen other than registration.
        RegisterActivity register = (RegisterActivity) AppStart.start(SignInSteps.awaitStarted(app));

        // step 0: gender
        register.binding.genderLayout.rightOption.performClick();
        // The right option stores gender 0 in the request; the container click then moves the
        // flipper to step 1.
        assertEquals(0, register.viewModel.request.getGender());
        register.binding.genderLayout.optionsContainer.performClick();
        assertEquals(1, register.binding.viewFlipper.getDisplayedChild());

        // step 1: avatar, the device's photo picked in the app's album and cropped; nickname, birthday
        register.binding.layoutInfo.civAvatar.performClick();
        Dialog photo = ShadowDialog.getLatestDialog();
        photo.findViewById(R.id.album).performClick();
        SignInSteps.pickAndCropPhoto(register);

        register.binding.layoutInfo.formLayout.performClick();
        register.binding.nickNameInput.getBinding().etNickname.setText("Rui");
        register.binding.nickNameInput.getBinding().confirmButton.performClick();

        register.binding.layoutInfo.contentLayout.performClick();
        Dialog birthday = ShadowDialog.getLatestDialog();
        // Confirming the birthday picker unchanged still writes a date; together with the avatar
        // and nickname, that selects the submit container.
        birthday.findViewById(R.id.confirm_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("avatar, nickname and birthday are filled in", register.binding.layoutInfo.submitContainer.isSelected());
        // a stored birthday later in the year than today stays as it is when the picker is opened again and saved
        register.viewModel.request.setBirthday("1990-12-31");
        register.binding.layoutInfo.contentLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text).performClick();
        assertEquals("1990-12-31", register.viewModel.request.getBirthday());
        // the year the wheel is turned to is the one that the save keeps
        register.binding.layoutInfo.contentLayout.performClick();
        birthday = ShadowDialog.getLatestDialog();
        ((NumberPicker) birthday.findViewById(R.id.year_picker)).setValue(1985);
        birthday.findViewById(R.id.confirm_text).performClick();
        assertEquals("1985-12-31", register.viewModel.request.getBirthday());

        register.binding.layoutInfo.submitContainer.performClick();
        // Polls up to 200 times with 50 ms sleeps, about 10 s, while the flipper stays on step 1;
        // idling the main looper delivers the upload and check results.
        for (int i = 0; i < 200 && register.binding.viewFlipper.getDisplayedChild() == 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // On failure the message carries the latest toast, which shows why the step was refused.
        assertEquals("the avatar was uploaded and passed the check; toast: " + ShadowToast.getTextOfLatestToast(),
                2, register.binding.viewFlipper.getDisplayedChild());

        // step 2: invite code, skipped
        shadowOf(app).clearNextStartedActivities(); // the album and crop screens asked for above
        // Skipping the invite code finishes registration and starts the next screen.
        register.binding.layoutInviteCode.submitText.performClick();
        Activity reached = AppStart.start(SignInSteps.awaitStarted(app));
        AppStart.report(reached, new File("target/register-vc.png"));
        assertEquals(MainActivity.class, reached.getClass());
        // the server now answers the profile set up above, with the uploaded avatar
        UserProfile me = UserInfoMgr.getInstance().getUserProfile().getValue();
        assertNotNull(me);
        assertEquals("Rui", me.getNickname());
        assertEquals(0, me.getGender());
        // Both sides go through the app's own date formatter, so the check holds whatever the
        // label's format is.
        assertEquals(register.binding.layoutInfo.birthday.getText().toString(), DateDisplayFormatter.INSTANCE.formatDate(register, me.getBirthday()));
        // The avatar URL's path from "user-img/" on is the object key the upload stored.
        String key = me.getAvatar().substring(me.getAvatar().indexOf("user-img/"));
        assertTrue(me.getAvatar(), VcBackend.OBJECTS.containsKey(key));
    }
}
