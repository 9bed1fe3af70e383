/*
 * Walks the profile editor from the Me tab. The avatar opens the editor, the nickname row opens
 * its own screen for a result, the bio is typed, and one interest is picked from the server's
 * list. Because the test launches the editor and the nickname screen itself, the nickname's result
 * is handed back to the editor through the activity shadow. Saving must start the profile screen
 * and leave the edit recorded by the backend under the user's id, with the nickname, the bio and
 * the interest ids.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import app.user.info.UserInfoMgr;
import com.google.gson.JsonObject;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.me.MeFragment;
import com.obnotro.vc.func.userprofile.UserProfileActivity;
import com.obnotro.vc.func.userprofile.edit.EditNickNameActivity;
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.VcProfileBackend;

/** From the Me tab, the profile editor: a new nickname (its own screen), bio and interests, saved to the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EditProfileTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "6d8f0b2c4e5a7193");
    }

    @Test
    public void editorSavesNicknameBioAndInterests() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        MainActivity main = (MainActivity) SignInSteps.toMain("g-7340", "Eli", 1);
        // Read after sign-in, because the backend keys saved edits by this id.
        long me = UserInfoMgr.getInstance().getUserId();
        main.binding.tabLayout.getTabAt(MainActivity.Companion.getMineTabIndex()).select();
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MeFragment) ((MeFragment) f).binding.civAvatar.performClick();
        EditProfileActivity edit = (EditProfileActivity) AppStart.start(SignInSteps.awaitStarted(app));
        // Profile data loads asynchronously, so the test waits for the signed-in nickname to
        // appear.
        SignInSteps.until("the editor shows the profile", () -> edit.binding.tvNickname.getText().toString().equals("Eli"));

        edit.binding.secondLayout.performClick();
        // The nickname screen is started for a result; its intent is taken from the editor's
        // shadow and launched here.
        ShadowActivity.IntentForResult nicknameScreen = shadowOf(edit).getNextStartedActivityForResult();
        EditNickNameActivity nickname = (EditNickNameActivity) AppStart.start(nicknameScreen.intent);
        nickname.binding.etNickname.setText("Elias");
        // Runs a second of main-looper work after the text change, before save is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        nickname.binding.tvSave.performClick();
        // Hands the nickname screen's result code and intent back to the editor, as if that screen
        // had returned.
        shadowOf(edit).receiveResult(nicknameScreen.intent, shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());

        edit.binding.editText.setText("Hiking and jazz");
        // The interests dialog lists the server's interests, so it is opened only once they have
        // arrived.
        SignInSteps.until("the server's interests are known", () -> !UserInfoMgr.getInstance().allInterests.isEmpty());
        edit.binding.firstLayout.performClick();
        Dialog interests = ShadowDialog.getLatestDialog();
        // Lets the dialog's list bind its rows.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list = interests.findViewById(R.id.interest_recycler);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);   // the user scrolls down to the music group
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the row with the text Jazz picks that interest.
        SignInSteps.tapText(interests.getWindow().getDecorView(), "Jazz");
        interests.findViewById(R.id.title_text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStart.report(edit, new File("target/edit-profile-vc.png"));

        shadowOf(app).clearNextStartedActivities();   // the nickname screen asked for above
        // The action bar's iv_right view saves the edit; the next started activity must be the
        // profile screen.
        edit.binding.customActionBar.findViewById(R.id.iv_right).performClick();
        assertEquals(UserProfileActivity.class.getName(), SignInSteps.awaitStarted(app).getComponent().getClassName());
        JsonObject saved = VcProfileBackend.EDITS.get(me);
        assertNotNull("the server has the edit", saved);
        assertEquals("Elias", saved.get("nickname").getAsString());
        assertEquals("Hiking and jazz", saved.get("bio").getAsString());
        // A one-element JSON array, since only the one interest tapped was picked.
        assertEquals("[22]", saved.get("interests").toString());
    }
}
