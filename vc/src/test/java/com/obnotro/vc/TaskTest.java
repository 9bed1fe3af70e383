/*
 * Drives one signed-in session through the daily check-in, a tapped task-done push and the task
 * center, then feeds task-done messages over IM to check that reward dialogs queue. The stub
 * backend, the user and the popup's last-shown time are all set up before sign-in, because the
 * main screen decides on the check-in popup as it opens. The steps depend on order: the push's
 * reward dialog is closed before the task center opens, and the IM messages arrive while the task
 * center is on top. Every wait goes through WalletTest.await, which idles the main looper between
 * checks.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import com.google.gson.JsonObject;
import app.task.TaskCenterMgr;
import com.obnotro.vc.func.launch.LaunchActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.task.DailyCheckDlg;
import com.obnotro.vc.func.task.TaskCenterActivity;
import com.obnotro.vc.func.task.TaskDoneRewardDlg;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;

/** The daily check-in that the main screen offers, the task center from the Me tab, and a task-done push that leads back to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TaskTest {
    @Before
    public void backend() {
        // The stubs are started before any app code runs, so every request in the test reaches
        // them.
        BackendServer.start();
        // Fixes the device id the app reads from secure settings, so each run presents the same
        // device to the stub backend.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7d2a4c6e8f103b59");
    }

    @Test
    public void checkInTaskCenterAndTaskPush() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        JsonObject profile = new JsonObject();
        profile.addProperty("nickname", "Cleo");
        profile.addProperty("gender", 1);
        // The returned id names both the per-user MMKV store below and the balance keys checked
        // later.
        long user = VcBackend.addUser("google:g-730415", profile);
        java.util.Calendar yearAgo = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        yearAgo.add(java.util.Calendar.YEAR, -1);   // the check-in popup was last shown on this date a year ago: it shows again
        // Written to the user's MMKV store before sign-in, so the main screen already sees it when
        // it opens; written later, it would not bring up the popup.
        com.tencent.mmkv.MMKV.mmkvWithID("user_" + user).encode("KEY_SHOW_DAILY_CHECK_TIME", yearAgo.getTimeInMillis());
        MainActivity main = (MainActivity) SignInSteps.toMain("g-730415", profile);

        // Waits until the latest dialog is the check-in dialog and is actually showing; the second
        // supplier is printed only in the timeout message.
        WalletTest.await(() -> ShadowDialog.getLatestDialog() instanceof DailyCheckDlg && ShadowDialog.getLatestDialog().isShowing(),
                ShadowDialog::getLatestDialog);
        Dialog check = ShadowDialog.getLatestDialog();
        check.findViewById(R.id.title_text).performClick();   // check in for today
        // Balance keys are "user:currency", so user 5 would give "5:2"; the first day's check-in
        // must credit 10 to currency 2 on the server.
        WalletTest.await(() -> VcBackend.BALANCES.getOrDefault(user + ":2", 0f) == 10f, () -> VcBackend.BALANCES);

        // the task-done push, tapped: the launcher opens with its payload, and the main screen shows the reward
        Intent push = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LaunchActivity.class)
                .putExtra("ext", "{\"biz\":\"120010001\",\"data\":{\"task_code\":2005,\"task_name\":\"Get verified\","
                        + "\"award_info_list\":[{\"id\":104,\"category\":102,\"name\":\"Points\",\"price\":20.0}]}}");
        // The launcher gets the push payload in its "ext" extra; the starts it makes are followed,
        // and the test expects to end on the main screen.
        Activity next = AppStart.follow(AppStart.start(push), 2);
        assertEquals(MainActivity.class, next.getClass());
        WalletTest.await(() -> ShadowDialog.getLatestDialog() instanceof TaskDoneRewardDlg, ShadowDialog::getLatestDialog);
        List<String> texts = AppStart.visibleTexts(next);
        // Both texts come from the payload: task_name, and the award's price shown with a plus
        // sign.
        assertTrue(texts.toString(), texts.containsAll(List.of("Get verified", "+20.0")));
        // The reward dialog is closed here, so it is not the latest dialog during the later
        // checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.title_text).performClick();

        // the task center from the Me tab lists the day's tasks, which the push reloaded
        WalletTest.await(() -> TaskCenterMgr.Companion.getInstance().coinTaskData.getValue() != null, () -> AppStart.visibleTexts(next));
        next.findViewById(R.id.cl_task).performClick();
        // The click only records a start intent; awaitStarted picks it up and AppStart.start
        // creates the activity.
        TaskCenterActivity tasks = (TaskCenterActivity) AppStart.start(SignInSteps.awaitStarted(app));
        WalletTest.await(() -> tasks.taskAdapter.getItemCount() == 5, () -> AppStart.visibleTexts(tasks));
        AppStart.report(tasks, new File("target/tasks-vc.png"));
        // The check-in strip shows each day's reward, and finding the first day's and the seventh
        // day's amounts shows that all seven days are drawn.
        assertTrue("the seven check-in days", AppStart.visibleTexts(tasks).containsAll(List.of("+10.0", "+70.0")));

        // task-done messages over IM: one reward dialog at a time; closing it shows the queued one, a later one waits
        taskDone("Task A");
        taskDone("Task B");
        Dialog first = ShadowDialog.getLatestDialog();
        // The latest dialog is still Task A's, so Task B was queued rather than shown on top of
        // it.
        assertTrue(first instanceof TaskDoneRewardDlg && AppStart.visibleTexts(tasks).contains("Task A"));
        first.findViewById(R.id.title_text).performClick();
        // Task C arrives while Task B's dialog is showing, so it has to wait as well; exactly one
        // reward dialog may be showing at the end.
        taskDone("Task C");
        assertEquals("one reward dialog shows", 1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TaskDoneRewardDlg && d.isShowing()).count());
    }

    /** A task-done message (IM, biz 120010001) as the server sends it. */
    private static void taskDone(String name) {
        // Builds a custom IM message from the task-done JSON as UTF-8 bytes and hands it to the
        // message manager as if it had been received from NotificationInnerMgr.ADMIN_ID.
        com.tencent.imsdk.v2.V2TIMManager.getMessageManager().receiveMessage(com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createCustomMessage(
                ("{\"biz\":\"120010001\",\"data\":{\"task_code\":2001,\"task_name\":\"" + name + "\",\"award_info_list\":[{\"id\":104,\"category\":102,"
                        + "\"name\":\"Points\",\"price\":20.0}]}}").getBytes(java.nio.charset.StandardCharsets.UTF_8)), app.notification.NotificationInnerMgr.ADMIN_ID);
        // Running the main looper's pending work lets the message's handlers finish, so the caller
        // can check the dialog straight away.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
