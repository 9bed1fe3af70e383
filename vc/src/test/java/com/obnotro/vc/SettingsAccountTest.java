/*
 * Signs in a new Google user, opens Settings, and walks two account flows against the message
 * backend: binding an e-mail address and deleting the account. The e-mail flow refuses a malformed
 * address on the client, then sends a code. It rejects one wrong code and accepts the mailed one,
 * ending on the bound screen. Deletion confirms a dialog, waits until the backend lists the user
 * as deleted, and expects the app to pass through one screen before landing on login. openSettings
 * fills the app and me fields, which the test reads only after sign-in.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.image.LanguageManager;
import com.obnotro.vc.func.login.LoginMainActivity;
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

/** A signed-in user's Settings, opened from the Me tab: e-mail binding (a wrong code first) and account deletion. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsAccountTest {
    private Application app;
    private long me;

    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "6a2d0f8b4c3e1957");
    }

    /** Signs in with Google as a woman with a profile and opens Settings from the Me tab. */
    private SettingActivity openSettings(String id) throws Exception {
        // Both fields are set here, so they are usable only after openSettings has returned.
        app = ApplicationProvider.getApplicationContext();
        JsonObject dana = SignInSteps.profile("Dana", 1);
        SettingActivity settings = SignInSteps.toSettings(id, dana);
        me = VcBackend.addUser("google:" + id, dana); // the same account: answers its user id
        return settings;
    }

    @Test
    public void emailWrongCodeThenBoundAndDeleteAccount() throws Exception {
        SettingActivity settings = openSettings("s-445566");
        settings.findViewById(R.id.item_email).performClick();
        EmailVerifyActivity verify = (EmailVerifyActivity) AppStart.start(SignInSteps.awaitStarted(app));
        verify.binding.etEmail.setText("dana@example");   // a typo is refused; the corrected address still goes out
        verify.binding.relativeLayout.performClick();
        // The error is shown straight from the click, so no wait is needed before checking it.
        assertEquals(View.VISIBLE, verify.binding.tvError.getVisibility());
        verify.binding.etEmail.setText("dana@example.test");
        verify.binding.relativeLayout.performClick();
        // verifyResult stays null until the send is answered; the assertion below takes the pair's
        // first value as success.
        SignInSteps.await(() -> verify.viewModel.getVerifyResult().getValue() != null);
        assertTrue("the code was sent: " + verify.viewModel.getVerifyResult().getValue(), verify.viewModel.getVerifyResult().getValue().getFirst());
        EmailVCActivity code = (EmailVCActivity) AppStart.start(SignInSteps.awaitStarted(app));
        String sent = VcMsgBackend.EMAIL_CODES.get("dana@example.test");
        assertNotNull("a code was mailed", sent);
        EditText input = findEditText(code.getWindow().getDecorView());
        // Picks a code certain to differ from the mailed one: "000000", or "111111" when the
        // mailed code happens to be "000000".
        input.setText(sent.equals("000000") ? "111111" : "000000");
        SignInSteps.await(() -> code.binding.tvError.getVisibility() == View.VISIBLE);
        // The stored code for the address is unchanged after the wrong try, so the mailed code
        // still works on the next line.
        assertEquals("a wrong code is refused", sent, VcMsgBackend.EMAIL_CODES.get("dana@example.test"));
        // Entering the full code verifies it without any button click, so the next step only waits
        // for the bound screen's intent.
        input.setText(sent);
        Intent bound = SignInSteps.awaitStarted(app);
        assertEquals(EmailBoundActivity.class.getName(), bound.getComponent().getClassName());

        settings.findViewById(R.id.item_delete_account).performClick();
        // Idling the main looper lets the confirmation dialog be shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // In the latest dialog, the view with id message_text is the one clicked to confirm the
        // deletion.
        View confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.message_text);
        confirm.performClick();
        SignInSteps.await(() -> VcMsgBackend.DELETED.contains(me));
        // The first screen started after deletion is brought up but not checked; the screen it
        // starts in turn must be login.
        AppStart.start(SignInSteps.awaitStarted(app));
        assertEquals(LoginMainActivity.class, AppStart.start(SignInSteps.awaitStarted(app)).getClass());
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree has
     * none; the code screen's input is reached this way rather than through its binding.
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
