/*
 * Drives a signed-in user through Settings against the stub backend: the video switch, unblocking
 * from the block list, a language change and log-out. Before each test the stub server starts and
 * the device gets a fixed ANDROID_ID. openSettings signs in through SignInSteps and fills the app
 * and me fields that the later steps rely on. After each tap the test polls with SignInSteps.await
 * or awaitStarted until the stub backend's maps, the local database or the next started intent
 * show the effect, because the app's network answers arrive on other threads. Each screen the app
 * asks for is started by hand from the intent it emitted.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.image.LanguageManager;
import com.obnotro.vc.func.login.LoginMainActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.google.gson.JsonObject;
import com.obnotro.vc.func.setting.BlackListActivity;
import com.obnotro.vc.func.setting.EmailBoundActivity;
import com.obnotro.vc.func.setting.EmailVCActivity;
import com.obnotro.vc.func.setting.EmailVerifyActivity;
import com.obnotro.vc.func.setting.LanguageActivity;
import com.obnotro.vc.func.setting.SettingActivity;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcMsgBackend;
import stubs.backend.VcProfileBackend;

/** A signed-in user's Settings, opened from the Me tab: the video switch, the block list (an unblocked row goes and the user database drops her block record), the language and log-out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsTest {
    /**
     * Set by openSettings; awaitStarted reads the next started intent from this Application, so
     * openSettings must run before any screen is awaited.
     */
    private Application app;
    /**
     * The backend's id for the signed-in account, used in the keys of the stub's MUTES, CONFIGS
     * and EDITS maps; it is zero until openSettings sets it.
     */
    private long me;

    @Before
    public void backend() {
        // Starts the stub server before each test, ahead of the app's first request.
        BackendServer.start();
        // Each test class in this package sets its own fixed ANDROID_ID.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5b1c9e7a3d204f68");
    }

    /** Signs in with Google as a woman with a profile and opens Settings from the Me tab. */
    private SettingActivity openSettings(String id) throws Exception {
        app = ApplicationProvider.getApplicationContext();
        JsonObject dana = SignInSteps.profile("Dana", 1);
        SettingActivity settings = SignInSteps.toSettings(id, dana);
        // The test's later map keys are built from me, so me has to come from this same account.
        me = VcBackend.addUser("google:" + id, dana); // the same account: answers its user id
        return settings;
    }

    @Test
    public void switchBlockListLanguageAndLogOut() throws Exception {
        // The user to be blocked is registered before sign-in so that her id exists when the block
        // is seeded.
        long other = VcBackend.addUser("google:s-blocked", SignInSteps.profile("Rhea", 0));
        SettingActivity settings = openSettings("s-112233");
        // The block is seeded in the stub as "me:other", which is only possible once openSettings
        // has set me.
        VcProfileBackend.MUTES.add(me + ":" + other);

        settings.findViewById(R.id.item_accept_video).performClick();
        // Waits for the switch's request to reach the server, which stores it under the user's id.
        SignInSteps.await(() -> VcMsgBackend.CONFIGS.containsKey(me));
        assertFalse("the switch turned video calls off on the server", VcMsgBackend.CONFIGS.get(me).get("accept_video").getAsBoolean());

        // Saves a screenshot of the Settings screen under target/.
        AppStart.report(settings, new File("target/settings-vc.png"));
        settings.findViewById(R.id.item_black_list).performClick();
        // Robolectric only records the intent the app starts, so the block list activity is
        // created here from that intent.
        BlackListActivity blackList = (BlackListActivity) AppStart.start(SignInSteps.awaitStarted(app));
        // Waits for the one seeded block to load, then for its row to be laid out so that its
        // second_image control exists.
        SignInSteps.await(() -> blackList.getAdapter().getItems().size() == 1);
        RecyclerView rows = blackList.findViewById(R.id.recycler_view);
        SignInSteps.await(() -> rows.findViewById(R.id.second_image) != null);
        assertTrue(AppStart.visibleTexts(blackList).contains("Rhea"));
        rows.findViewById(R.id.second_image).performClick();
        // Tapping second_image unblocks her; the test waits for the server-side record to go, then
        // for the adapter to drop the row.
        SignInSteps.await(() -> !VcProfileBackend.MUTES.contains(me + ":" + other));
        SignInSteps.await(() -> blackList.getAdapter().getItems().isEmpty());
        // Besides the server, the unblock must also drop her BlockRecord from the local user
        // database.
        assertFalse("the unblock drops her block record from the user database",
                com.obnotro.vc.database.UserDatabase.Companion.blockRecordDao().getAll().contains(new com.obnotro.vc.bean.BlockRecord(other)));

        settings.findViewById(R.id.language_item).performClick();
        LanguageActivity language = (LanguageActivity) AppStart.start(SignInSteps.awaitStarted(app));
        RecyclerView languages = language.findViewById(R.id.recycler_view);
        // Waits for both language rows to be laid out; the second row is picked and text_view
        // confirms it, and the assertions below expect this to set "es".
        SignInSteps.await(() -> languages.getChildCount() == 2);
        languages.getChildAt(1).performClick();
        language.findViewById(R.id.text_view).performClick();
        Intent restart = SignInSteps.awaitStarted(app);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Masking keeps only the two task flags, so other flags on the intent don't affect the
        // check; with NEW_TASK, CLEAR_TASK and any third flag set, the mask still yields exactly
        // NEW_TASK|CLEAR_TASK.
        assertEquals("a new task in place of the old screens", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("es", LanguageManager.getCurLanguage2());
        // The new language also reaches the server as a profile edit, which arrives
        // asynchronously, so the test waits for a "lang" key in this user's edits.
        SignInSteps.await(() -> VcProfileBackend.EDITS.containsKey(me) && VcProfileBackend.EDITS.get(me).has("lang"));
        assertEquals("es", VcProfileBackend.EDITS.get(me).get("lang").getAsString());

        settings.findViewById(R.id.account_item).performClick();
        // Waits until the view model's LiveData holds a value after the account row is tapped,
        // then expects true.
        SignInSteps.await(() -> settings.viewModel.getAcceptVideoState().getValue() != null);
        assertTrue("the server logged the user out", settings.viewModel.getAcceptVideoState().getValue());
        // The first screen started after log-out is launched, and the screen it leads to must be
        // the login screen.
        AppStart.start(SignInSteps.awaitStarted(app));
        assertEquals(LoginMainActivity.class, AppStart.start(SignInSteps.awaitStarted(app)).getClass());
    }

    /**
     * Searches the view tree depth-first and returns the first EditText found, checking a view
     * before its children; it returns null when there is none.
     */
    private static EditText findEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }
}
