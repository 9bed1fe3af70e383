/*
 * Opens a man's chat with Mia holding 25 diamonds. He sends two texts that each cost the
 * configured price, then a third that the remaining balance cannot pay. The price is read from
 * VcBackend.CONFIG, so the expected balances follow whatever value it holds. The checks use the
 * backend's BALANCES, its PAID_MESSAGES keyed by IM message id, and the app's WalletManager. send
 * types into the input, taps send and idles.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import app.im.session.WalletManager;
import com.google.gson.JsonObject;
import com.obnotro.pay.BuyDialogActivity;
import com.obnotro.vc.func.chat.ChatActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcChatBackend;

/** ChatViewModel's price rule in the chat: a man's text costs the config's diamonds per message (taken on the server, the wallet follows); with too few diamonds the app's top-up opens (BuyDialogActivity) and nothing is sent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatPriceTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "6a0d2f4b8c1e3957");
    }

    @Test
    public void textCostsDiamondsAndTooFewOpenTopUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Mia's id as a string is both her IM conversation id and the top-up's userId extra.
        String mia = String.valueOf(VcBackend.addUser("google:other-Mia", SignInSteps.profile("Mia", 1)));
        JsonObject leo = SignInSteps.profile("Leo", 0);
        long me = VcBackend.addUser("google:g-leo-77", leo);
        ChatActivity chat = ChatGiftTest.openChat("g-leo-77", leo, me, 25f, "Mia");
        assertNotNull(chat.viewModel.getChatSession());
        // The value is read as a Number, so any numeric type stored in the config works.
        float price = ((Number) VcBackend.CONFIG.get("diamonds_consumed_per_message")).floatValue();

        send(chat, "Hi Mia");
        SignInSteps.until("the text went out", () -> ChatTest.history(mia).size() == 1);
        // The only message so far is at index 0, and its IM id is the key into PAID_MESSAGES.
        String sent = ChatTest.history(mia).get(0).getMsgID();
        // One price is taken from 25; with a price of 10 that leaves 15.
        SignInSteps.until("the server took the price", () -> VcBackend.BALANCES.get(me + ":1") == 25f - price);
        assertEquals(price, ((Number) VcChatBackend.PAID_MESSAGES.get(sent).get("diamonds")).floatValue(), 0.01f);
        // The app's wallet must come to the same value as the server's balance.
        SignInSteps.until("the wallet shows the balance", () -> WalletManager.INSTANCE.availableDiamonds() == 25f - price);

        send(chat, "Are you there?");
        // Two prices are taken, so with 10 each, 5 remain.
        SignInSteps.until("the second text is paid", () -> VcBackend.BALANCES.get(me + ":1") == 25f - 2 * price);
        SignInSteps.until("the wallet follows", () -> WalletManager.INSTANCE.availableDiamonds() == 25f - 2 * price);

        // 5 diamonds are less than a message costs: the top-up opens, for this chat, and the text stays unsent
        send(chat, "Hello?");
        Intent buy = SignInSteps.awaitStarted(app);
        assertEquals(BuyDialogActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("10", buy.getStringExtra("entrance"));
        assertEquals(mia, buy.getStringExtra("userId"));
        assertTrue(buy.getBooleanExtra("needDiamond", false));
        // Still two messages and an unchanged balance: the third send stopped before IM and before
        // any charge.
        assertEquals(2, ChatTest.history(mia).size());
        assertEquals(25f - 2 * price, VcBackend.BALANCES.get(me + ":1"), 0.01f);
        // The unsent text stays in the input, so the user can send it after topping up.
        assertEquals("Hello?", chat.binding.inputView.getEditText().getText().toString());
    }

    static void send(ChatActivity chat, String text) throws InterruptedException {
        ChatTest.type(chat, text);
        // The click comes right after typing; idling then lets the send's work run before the
        // caller checks.
        chat.binding.ivSend.performClick();
        ChatTest.idle();
    }
}
