/*
 * Drives a signed-in man's chat with a woman through the gift flow against the in-process backend
 * and IM server. Before each test the IM server hook is wrapped so that every message the app
 * sends is also recorded as "receiver:payload". The test then clicks through the gift panel and
 * the partner's gift rows, and waits on backend balances, gift records and stored messages.
 * openChat, custom, lastFrom, sentTo and history are static so that the other chat tests can reuse
 * them. openChat must run before any chat step, because it seeds the balance, signs in and waits
 * for IM login and the wallet.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.im.session.WalletManager;
import com.google.gson.JsonObject;
import com.obnotro.pay.BuyDialogActivity;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.gift.GiftDialog;
import com.obnotro.vc.func.main.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcChatBackend;

/** Gifts in the chat: one sent from the gift panel (diamonds taken, the gift message out over IM); the partner's gift claimed (/gift/receive_gift), or marked received when already claimed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatGiftTest {
    @Before
    public void backend() {
        // The backend starts fresh before each test, and the device gets a fixed ANDROID_ID before
        // any activity runs.
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7e3a9c1b5d2f4860");
        // what the IM server gets from the app ("receiver:payload"), beside the backend's own hook
        java.util.function.BiConsumer<V2TIMMessage, String> backendSide = V2TIMMessageManager.serverSide;
        // The hook in place before this one is captured and still called first, so the backend's
        // own handling of outgoing messages keeps running while the test records them.
        V2TIMMessageManager.serverSide = (m, receiver) -> {
            if (backendSide != null) backendSide.accept(m, receiver);
            // An entry reads like "<id>:<payload>", with the custom data decoded as UTF-8. A
            // message without a custom element records an empty payload after the colon.
            imSent.add(receiver + ":" + custom(m));
        };
    }

    /**
     * The hook adds to this list while until conditions stream over it. A copy-on-write list lets
     * anyMatch iterate a snapshot while entries are still being added.
     */
    private final List<String> imSent = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A gift from the panel, and the partner's gifts received in the open chat. */
    @Test
    public void sendAndReceiveGifts() throws Exception {
        // Ines is added before sign-in so that her card exists when the chat is opened. Both
        // returned ids serve as IM ids, and history(long) turns them into strings.
        long ines = VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 1));
        long me = VcBackend.addUser("google:g-chatgift", SignInSteps.profile("Leo", 0));
        // 300 is the diamond balance that the wallet must show before the chat opens.
        ChatActivity chat = openChat("g-chatgift", SignInSteps.profile("Leo", 0), me, 300f, "Ines");

        // the gift button's panel: its first gift (Rose, 10) is paid and goes to Ines over IM
        SignInSteps.until("the gift button is on", () -> chat.binding.ivGift.isEnabled());
        // The click waits until the button is enabled, because a click on a disabled view does
        // nothing.
        chat.binding.ivGift.performClick();
        SignInSteps.until("the gift panel", () -> ShadowDialog.getLatestDialog() instanceof GiftDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));   // past the panel's tap guard
        ((GiftDialog) ShadowDialog.getLatestDialog()).binding.tvGiftSend.performClick();
        // Balances are keyed "<userId>:<currency>", and the diamonds sit under currency 1. For
        // example, 300 minus the Rose's 10 leaves 290, which is compared as an exact float.
        SignInSteps.until("the gift is paid", () -> VcBackend.BALANCES.get(me + ":1") == 290f);
        // The match needs both Ines's id as the receiver prefix and the quoted "200010001" in the
        // payload, so a message to anyone else never satisfies it.
        SignInSteps.until("the gift message went to Ines over IM", () -> imSent.stream().anyMatch(m -> m.startsWith(ines + ":") && m.contains("\"200010001\"")));
        ShadowDialog.getLatestDialog().dismiss();

        // Ines's gift: tapping it in the chat claims it, its points are the user's and the message is marked received
        VcBackend.BALANCES.put(ines + ":1", 100f);
        // Returns the transaction id that keys GIFTS_SENT; the record under it is read later to
        // see whether the gift was claimed.
        long tran = VcChatBackend.giftFrom(ines, me, 2, 2);
        // The row is searched again at the click rather than kept from the poll, because
        // RecyclerView may rebind a child to another message.
        SignInSteps.until("her gift shows", () -> giftRow(chat, "Kiss") != null);
        giftRow(chat, "Kiss").performClick();
        // The wait ends only when the backend's record for this transaction has "received" set by
        // the claim call.
        SignInSteps.until("the gift is claimed", () -> (Boolean) VcChatBackend.GIFTS_SENT.get(tran).get("received"));
        // Claimed points land under currency 2, apart from the diamonds under currency 1.
        assertEquals(40f, VcBackend.BALANCES.get(me + ":2"), 0.01f);
        // lastFrom reads the stored conversation, so this checks that the app rewrote her
        // message's custom data, not only the row's look.
        SignInSteps.until("the message is marked received", () -> custom(lastFrom(ines)).contains("\"recv\":true"));

        // a gift already claimed elsewhere (3020): marked received here too, no points twice
        long second = VcChatBackend.giftFrom(ines, me, 1, 1);
        // Setting "received" on the server before the tap makes the claim answer that the gift was
        // already claimed.
        VcChatBackend.GIFTS_SENT.get(second).put("received", true);
        SignInSteps.until("her second gift shows", () -> giftRow(chat, "Rose") != null);
        giftRow(chat, "Rose").performClick();
        SignInSteps.until("the second message is marked received", () -> custom(lastFrom(ines)).contains("\"recv\":true"));
        // The balance is still 40, so the already-claimed path marked the message but credited no
        // points a second time.
        assertEquals(40f, VcBackend.BALANCES.get(me + ":2"), 0.01f);
    }

    /** Signs in with these diamonds (the Me tab loads the wallet) and opens the chat from the partner's recommend card. */
    static ChatActivity openChat(String googleId, JsonObject init, long me, float diamonds, String partner) throws Exception {
        // The balance is seeded before sign-in so that the wallet loads it when the Me tab opens.
        VcBackend.BALANCES.put(me + ":1", diamonds);
        Activity main = SignInSteps.toMain(googleId, init);
        SignInSteps.until("signed in to IM", () -> V2TIMManager.getInstance().getLoginUser() != null);
        ((MainActivity) main).selectTab(MainActivity.Companion.getMineTabIndex());
        // The wallet must hold exactly the seeded amount before the chat opens, so later price and
        // gift checks start from a known balance.
        SignInSteps.until("the wallet", () -> WalletManager.INSTANCE.availableDiamonds() == diamonds);
        ((MainActivity) main).selectTab(0);
        // Tab 0 is selected again first, since the recommend cards that ChatTest.openChat looks
        // through are there.
        ChatActivity chat = ChatTest.openChat(main, partner);
        SignInSteps.until("the partner's name", () -> AppStart.visibleTexts(chat).contains(partner));
        return chat;
    }

    /** The picture of the partner's gift row that names this gift, which claims it. */
    private static View giftRow(ChatActivity chat, String giftName) {
        // Only the RecyclerView's attached children are walked, so a row scrolled out of view is
        // not found.
        for (int i = 0; i < chat.binding.rvChat.getChildCount(); i++) {
            View row = chat.binding.rvChat.getChildAt(i);
            TextView content = row.findViewById(R.id.tv_gift_content);
            // The expiry-time view must be present as well as the content, which limits the match
            // to the partner's receivable gift rows. Names match by substring.
            if (content != null && row.findViewById(R.id.tv_chat_gift_expire_time) != null && content.getText().toString().contains(giftName))
                return row.findViewById(R.id.iv_gift);
        }
        // Returning null keeps the caller's until poll going.
        return null;
    }

    static String custom(V2TIMMessage m) {
        // Returns "" for a missing message or custom element, so a contains check on the result is
        // simply false instead of throwing.
        return m == null || m.getCustomElem() == null ? "" : new String(m.getCustomElem().getData(), StandardCharsets.UTF_8);
    }

    /** The partner's last message in the stored conversation. */
    static V2TIMMessage lastFrom(long partner) {
        // History comes newest first, so the first message not sent by the user is her latest. If
        // she sent none, null is returned, and custom turns that into "".
        for (V2TIMMessage m : history(partner)) if (!m.isSelf()) return m;
        return null;
    }

    /** The user's messages to the partner, newest first. */
    static List<V2TIMMessage> sentTo(long partner) {
        List<V2TIMMessage> out = new ArrayList<>();
        for (V2TIMMessage m : history(partner)) if (m.isSelf()) out.add(m);
        return out;
    }

    static List<V2TIMMessage> history(long partner) {
        // The IM conversation is keyed by the partner's id as a string.
        return ChatTest.history(String.valueOf(partner));
    }
}
