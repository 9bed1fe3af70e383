/*
 * Signs in a woman, turns the app's notifications off, and sends Ines a text straight through the
 * IM manager, so the conversation's last message is the user's. Opening the chat then shows the
 * prompt. The test checks its title, its settings action and its auto-hide, and that its count is
 * kept in MMKV. Reopening from a copy of the first chat's intent loads the same conversation and
 * must show no prompt.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import com.obnotro.vc.func.chat.ChatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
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
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;

/** With the app's notifications off, opening a chat whose last message the user sent shows the prompt to turn them on: its action opens the app's notification settings, it hides by itself, and it shows at most once a day. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatNotificationPromptTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "4e6a8c0b2d1f3957");
    }

    @Test
    public void promptWhileNotificationsAreOff() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        long ines = VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 0));
        Activity main = SignInSteps.toMain("g-notify-f", "Cleo", 1);
        // Notifications are turned off after sign-in but before the chat opens, where the prompt
        // is shown.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        SignInSteps.until("signed in to IM", () -> V2TIMManager.getInstance().getLoginUser() != null);
        // The user wrote to Ines last.
        V2TIMMessageManager im = V2TIMManager.getMessageManager();
        // Sent with no callback before the chat exists, so the history the chat loads already ends
        // with the user's text.
        im.sendMessage(im.createTextMessage("Hi Ines"), String.valueOf(ines), null, 0, false, null, null);
        ChatActivity chat = ChatTest.openChat(main);
        SignInSteps.until("the prompt", () -> chat.notificationBinding != null && chat.notificationBinding.getRoot().isShown());
        // The title must be R.string.d9 formatted with the partner's name, once the profile has
        // loaded.
        SignInSteps.until("the partner's name", () -> chat.getString(R.string.d9, "Ines").equals(chat.notificationBinding.tvNotificationTitle.getText().toString()));
        AppStart.report(chat, new File("target/chat-notification-vc.png"));
        // the prompt is counted apart from its day: the first one shown makes the count 2
        assertEquals(2, com.tencent.mmkv.MMKV.defaultMMKV().decodeInt("KEY_SHOW_NOTIFICATION_TIMES", 1));
        chat.notificationBinding.tvNotificationAction.performClick();
        Intent settings = shadowOf(chat).getNextStartedActivity();
        // The action plus the APP_PACKAGE extra is the platform's way to open one app's own
        // notification page.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        // It hides by itself after a while.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6700));
        // After 6.7 seconds of idle the prompt has hidden with no tap.
        assertFalse(chat.notificationBinding.getRoot().isShown());

        // Opened again the same day: no prompt.
        chat.finish();
        // A copy of the finished chat's intent opens the same partner's conversation again.
        ChatActivity again = (ChatActivity) AppStart.start(new Intent(chat.getIntent()));
        // Waiting for the history means the chat has loaded before the missing prompt is checked.
        SignInSteps.until("the history", () -> ChatTest.listTexts(again).contains("Hi Ines"));
        ChatTest.idle();
        // A null binding means the prompt view was never inflated on this opening.
        assertNull("no second prompt today", again.notificationBinding);
    }
}
