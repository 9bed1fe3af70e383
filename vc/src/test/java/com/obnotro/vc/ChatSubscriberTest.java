/*
 * Signs in a user whose VIP runs for a week from now, opens a chat with another user through
 * ChatGiftTest.openChat and sends one text through ChatPriceTest.send. The text must reach
 * SEND_SUCC in the IM history. The chat backend must hold no payment for its message ID, and no
 * activity, such as a top-up screen, may be started.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import com.google.gson.JsonObject;
import com.obnotro.vc.func.chat.ChatActivity;
import com.tencent.imsdk.v2.V2TIMMessage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcChatBackend;
import stubs.backend.VcPayBackend;

/** ChatViewModel's price rule, the free case it names: a subscriber's (VIP's) text goes out with no diamonds and is not paid for. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatSubscriberTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "6a0d2f4b8c1e3958");
    }

    @Test
    public void subscriberTextsFree() throws Exception {
        String mia = String.valueOf(VcBackend.addUser("google:other-Mia", SignInSteps.profile("Mia", 1)));
        JsonObject leo = SignInSteps.profile("Leo", 0);
        long me = VcBackend.addUser("google:g-leo-78", leo);
        // VIP_UNTIL is keyed by the new user's ID and holds an expiry in milliseconds: 7 ×
        // 86,400,000 ms puts it a week from now.
        VcPayBackend.VIP_UNTIL.put(me, System.currentTimeMillis() + 7 * 86400_000L);
        // Signs in as that user and opens the chat with Mia.
        ChatActivity chat = ChatGiftTest.openChat("g-leo-78", leo, me, 0f, "Mia");

        ChatPriceTest.send(chat, "Hi Mia");
        SignInSteps.until("the text went out", () -> ChatTest.history(mia).size() == 1);
        V2TIMMessage sent = ChatTest.history(mia).get(0);
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, sent.getStatus());
        // Idles once more before the check, so a late payment call would already have landed in
        // PAID_MESSAGES.
        ChatTest.idle();
        // The message ID is only known after sending, so payment is looked up by it.
        assertFalse("a subscriber's text is not paid", VcChatBackend.PAID_MESSAGES.containsKey(sent.getMsgID()));
        // getNextStartedActivity returns null when no activity was started, so no top-up screen
        // opened.
        assertNull("no top-up", org.robolectric.Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }

}
