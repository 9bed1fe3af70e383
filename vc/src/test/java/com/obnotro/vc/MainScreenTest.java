/*
 * Drives one signed-in woman through the main screen in a single Robolectric run, with the stub
 * backend started fresh before the test. Each step leaves state that the next one needs. The main
 * activity stays alive behind the guide, task center and invite screens, so its tabs and views are
 * reused. The skipped daily check-in leaves the task center's button as today's first check-in.
 * The stub's shared maps (CONFIG, GUIDE_POINTS, BALANCES) are set before the screens read them and
 * read afterwards to check what the app did, and the IM kick-off comes last because it signs the
 * user out.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.main.guide.FemaleNewUserGuideMgr;
import app.main.listener.AccountExpiredDialog;
import app.user.info.UserInfoMgr;
import com.google.gson.JsonObject;
import com.obnotro.vc.func.invite.InviteActivity;
import com.obnotro.vc.func.invite.InviteRuleDlg;
import com.obnotro.vc.func.main.ExitTipsDialog;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.main.guide.FemaleNewUserGuideActivity;
import com.obnotro.vc.func.main.guide.FemaleNewUserGuideErrorDlg;
import com.obnotro.vc.func.main.guide.FemaleNewUserGuideResultDlg;
import com.obnotro.vc.func.task.DailyCheckDlg;
import com.obnotro.vc.func.task.DailyCheckRewardDlg;
import com.obnotro.vc.func.task.TaskCenterActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.video.andr.R;
import harness.AppStart;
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
import stubs.backend.VcPayBackend;

/** A new woman's main screen: back asks before leaving; the guide's reward refused, then retried; the check-in from the task center's own button; the invite rules; signed in elsewhere, the IM's kick-off logs her out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainScreenTest {
    @Before
    public void backend() {
        BackendServer.start();
        // ANDROID_ID is set to a fixed value so the app sees the same device ID on every run.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7d2a4c6e8f103b59");
    }

    @Test
    public void exitTipsGuideErrorCheckInInviteRulesAndKickOff() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // This is set before sign-in so that the served configuration turns the new-user guide on;
        // the later wait on getCanShowGuide depends on it.
        VcBackend.CONFIG.put("new_user_guider", "true");
        JsonObject profile = SignInSteps.profile("Cleo", 1);
        profile.addProperty("type", 0);   // an account that is not under review
        // The returned id keys the stub's GUIDE_POINTS and BALANCES entries that are read later.
        long user = VcBackend.addUser("google:g-730416", profile);
        MainActivity main = (MainActivity) SignInSteps.toMain("g-730416", profile);

        // the daily check-in the main screen offers, closed without checking in
        SignInSteps.until("the daily check-in", () -> ShadowDialog.getLatestDialog() instanceof DailyCheckDlg);
        // Closing the check-in here leaves today unsigned, so the 10 points checked later come
        // only from the task center's own button.
        ShadowDialog.getLatestDialog().findViewById(R.id.icon_image).performClick();

        // back asks first: "stay" keeps the main screen
        main.onBackPressed();
        ExitTipsDialog exit = (ExitTipsDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getBinding().titleText.performClick();
        // Both must be false: the dialog is gone and the activity was not asked to finish.
        assertFalse(exit.isShowing() || main.isFinishing());

        // the guide's reward is refused (already delivered, as the server has it): the error dialog; its retry delivers it
        SignInSteps.until("the server allows the guide", () -> FemaleNewUserGuideMgr.Companion.getInstance().getCanShowGuide());
        // Advances the main looper's clock 3 s so that tasks posted with a delay run before the
        // started guide screen is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        FemaleNewUserGuideActivity guide = (FemaleNewUserGuideActivity) AppStart.start(SignInSteps.awaitStarted(app));
        // A 0 entry before the two clicks makes the first claim refused. Removing it before the
        // retry lets the retry credit the reward, 20 points as checked after the reward dialog.
        VcPayBackend.GUIDE_POINTS.put(user, 0f);
        guide.binding.llAccept.performClick();
        guide.binding.secondImage.performClick();
        SignInSteps.until("the error dialog", () -> ShadowDialog.getLatestDialog() instanceof FemaleNewUserGuideErrorDlg);
        VcPayBackend.GUIDE_POINTS.remove(user);
        // message_text is the error dialog's retry button here.
        ShadowDialog.getLatestDialog().findViewById(R.id.message_text).performClick();   // retry
        SignInSteps.until("the reward dialog", () -> ShadowDialog.getLatestDialog() instanceof FemaleNewUserGuideResultDlg);
        assertEquals(20f, VcPayBackend.GUIDE_POINTS.get(user), 0f);

        // the task center from the Me tab: its own check-in button signs today and shows the reward
        main.selectTab(MainActivity.Companion.getMineTabIndex());
        // Waiting for the invite card means the Me tab is laid out before its task entry is
        // clicked; the same card is clicked again after the task center.
        SignInSteps.until("the Me tab's invite card", () -> main.findViewById(R.id.cl_invite) != null && main.findViewById(R.id.cl_invite).isShown());
        main.findViewById(R.id.cl_task).performClick();
        TaskCenterActivity tasks = (TaskCenterActivity) AppStart.start(SignInSteps.awaitStarted(app));
        // The button is clicked only once it is visible, after the task center has its data.
        SignInSteps.until("the check-in button", () -> tasks.binding.tvSubmit.getVisibility() == android.view.View.VISIBLE);
        tasks.binding.tvSubmit.performClick();
        SignInSteps.until("the check-in reward", () -> ShadowDialog.getLatestDialog() instanceof DailyCheckRewardDlg);
        // getOrDefault yields 0 rather than null when no ":2" entry exists, so a missing credit
        // fails the assert instead of throwing on unboxing. The ":2" suffix is the points balance,
        // as MeTest's tvBalance check shows.
        assertEquals("the first day's points", 10f, VcBackend.BALANCES.getOrDefault(user + ":2", 0f), 0f);

        // the invite rules from the invite screen
        main.findViewById(R.id.cl_invite).performClick();
        InviteActivity invite = (InviteActivity) AppStart.start(SignInSteps.awaitStarted(app));
        // The rules are opened only once the screen holds the server's rates, so the dialog is
        // built from them.
        SignInSteps.until("the invite rates", () -> invite.inviteConfig != null);
        invite.binding.btnRule.performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof InviteRuleDlg && rules.isShowing());
        // The expected text is built from the same string resources: the server's 0.53 and 0.59
        // appear as "53%" and "59%" in the two formats, joined by a space like the two views'
        // texts.
        assertEquals("the server's rates (0.53, 0.59)", invite.getString(R.string.mj, "53%") + " " + invite.getString(R.string.mk, "59%"),
                ((TextView) rules.findViewById(R.id.tv_rate1)).getText() + " " + ((TextView) rules.findViewById(R.id.tv_desc2)).getText());

        // signed in on another device: the IM drops this login, the app logs out and says so
        V2TIMManager.getInstance().loginOnOtherDevice();
        // The kick-off just fired on the IM is what a sign-in on another device sends to this
        // login.
        SignInSteps.until("the account-expired dialog", () -> ShadowDialog.getLatestDialog() instanceof AccountExpiredDialog);
        // -1 is the signed-out user id, and it must already be in place when the dialog shows.
        assertEquals(-1L, UserInfoMgr.getInstance().getUserId());
        ((AccountExpiredDialog) ShadowDialog.getLatestDialog()).getBinding().messageText.performClick();
        // The dialog's button leads to a fresh start of the main screen.
        Intent next = SignInSteps.awaitStarted(app);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
