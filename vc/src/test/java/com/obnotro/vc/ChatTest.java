/*
 * Opens a chat from the first recommend card and checks the partner header, the avatar, the
 * history, the read state, that blank input is dropped, that a text goes out once, and that a
 * pushed reply shows. It also checks that reply points follow the records in the backend's
 * PAID_MESSAGES. The class also holds helpers the other chat tests call. The IM helpers idle the
 * main looper after the IM call and return what the callback collected; onError is ignored, so an
 * empty list can also mean an error. The list helpers measure and lay out views by hand, so the
 * view tree exists without a real window.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obnotro.vc.func.chat.ChatActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;

/** A signed-in user opens a chat from a recommend card: the partner's name, avatar and state, the history from IM (read on opening); an empty text is not sent; a text goes out through the IM stand-in; the partner's reply shows in the open chat and is read; a reply earns points only for a message the partner paid for, once (/pay_chat/get_point). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3c9e1a5b7d2f4068");
    }

    @Test
    public void chatFromRecommendCardTextBothWays() throws Exception {
        long inesId = VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 0));
        // Puts Ines into PEERS in the ring state; the header is then expected to read chat_online.
        stubs.backend.VcCallBackend.PEERS.put(inesId, "ring");   // online
        String ines = String.valueOf(inesId);
        Activity main = SignInSteps.toMain("g-520881", "Cleo", 1);
        SignInSteps.until("signed in to IM", () -> V2TIMManager.getInstance().getLoginUser() != null);
        V2TIMMessageManager im = V2TIMManager.getMessageManager();
        // Received before the chat opens, so it becomes the history and the one unread message.
        im.receiveMessage(im.createTextMessage("Hi Cleo, how are you?"), ines);   // an earlier message, kept by IM
        SignInSteps.until("the message is unread", () -> conversations(ines).size() == 1 && conversations(ines).get(0).getUnreadCount() == 1);

        // openChat returns only once the partner's profile is loaded.
        ChatActivity chat = openChat(main);
        SignInSteps.until("the partner's profile", () -> "Ines".contentEquals(chat.binding.tvTitle.getText()));
        assertEquals(chat.getString(R.string.chat_online), chat.binding.tvState.getText().toString());
        SignInSteps.until("the avatar reaches the rows", () -> "https://cdn.vc.test/user-img/ines.jpg".equals(chat.contentAdapter.getOtherAvatar()));
        SignInSteps.until("the history from IM shows", () -> listTexts(chat).contains("Hi Cleo, how are you?"));
        // Opening the chat marks the conversation read, so unread drops from 1 to 0.
        assertEquals("opening the chat read it", 0, conversation(ines).getUnreadCount());

        // Three spaces count as empty: after the tap, the history still holds only the received
        // message.
        type(chat, "   ");
        chat.binding.ivSend.performClick();
        idle();
        assertEquals("an empty text is not sent", 1, history(ines).size());

        type(chat, "Hello Ines");
        assertTrue("Send shows while there is text", chat.binding.ivSend.getVisibility() == View.VISIBLE);
        chat.binding.ivSend.performClick();
        // Two messages: the earlier one and this text.
        SignInSteps.until("the text went out through IM", () -> history(ines).size() == 2);
        V2TIMMessage last = conversation(ines).getLastMessage();
        assertEquals("Hello Ines", last.getTextElem().getText());
        assertTrue(last.isSelf());
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, last.getStatus());
        SignInSteps.until("the sent text shows", () -> listTexts(chat).contains("Hello Ines"));
        // A frequency of 1 guards against the same text being added to the list twice.
        assertEquals("shown once", 1, java.util.Collections.frequency(listTexts(chat), "Hello Ines"));
        assertEquals("the input is cleared", "", chat.binding.inputView.getEditText().getText().toString());
        // Ines paid nothing for her message: the server gives no points for the reply, and the app records that (PointsFailureHandler)
        SignInSteps.until("no points", () -> pointsRefused(last.getMsgID(), inesId));

        // Ines replies through the IM stand-in's push, a message her side paid for; the open chat shows it and reads it.
        V2TIMMessage paid = im.createTextMessage("Nice to meet you");
        // The signed-in IM user ID, as a number, is Cleo's backend ID; it keys the paid record and
        // her balance.
        long cleo = Long.parseLong(V2TIMManager.getInstance().getLoginUser());
        // The price comes from the backend config's diamonds_consumed_per_message; it is what a
        // reply to a paid message should earn.
        float price = ((Number) VcBackend.CONFIG.get("diamonds_consumed_per_message")).floatValue();
        // Registers the message ID in PAID_MESSAGES, with Ines as sender and Cleo as receiver,
        // before delivery, so a reply to it can earn points.
        stubs.backend.VcChatBackend.PAID_MESSAGES.put(paid.getMsgID(), java.util.Map.of("sender", inesId, "receiver", cleo, "diamonds", price));
        // Delivered while the chat is open, so the chat must show it and read it right away.
        im.receiveMessage(paid, ines);
        SignInSteps.until("the reply shows in the open chat", () -> listTexts(chat).contains("Nice to meet you"));
        assertEquals("shown once", 1, java.util.Collections.frequency(listTexts(chat), "Nice to meet you"));
        AppStart.report(chat, new File("target/chat-vc.png"));
        assertEquals("the open chat read the reply", 0, conversation(ines).getUnreadCount());
        // Cleo's own text must not appear in PAID_MESSAGES.
        assertFalse("a woman's text is not charged", stubs.backend.VcChatBackend.PAID_MESSAGES.containsKey(last.getMsgID()));

        // her reply to the paid message earns its diamonds as points, once
        type(chat, "Glad to hear from you");
        // The first reply after the paid message.
        chat.binding.ivSend.performClick();
        // The balance under cleo:2 must come to exactly one message's price.
        SignInSteps.until("the reply's points", () -> VcBackend.BALANCES.getOrDefault(cleo + ":2", 0f) == price);
        type(chat, "Bye");
        chat.binding.ivSend.performClick();
        SignInSteps.until("the text went out", () -> history(ines).size() == 5);
        // History size 5 counts the seeded message, Hello Ines, Nice to meet you and both replies;
        // the second reply is recorded as refused.
        SignInSteps.until("no points twice", () -> pointsRefused(conversation(ines).getLastMessage().getMsgID(), inesId));
        // The balance stays at one price, so the paid message rewarded only once.
        assertEquals(price, VcBackend.BALANCES.get(cleo + ":2"), 0f);
    }

    /** The app recorded that the server gave no points for this reply to the partner (PointsFailureHandler). */
    private static boolean pointsRefused(String msgId, long partner) {
        // Relies on ChatRecord equality over (message ID, partner, 2): true only when the user
        // database holds that exact record.
        return com.obnotro.vc.database.UserDatabase.Companion.chatRecordDao().getAll().contains(new com.obnotro.vc.bean.ChatRecord(msgId, partner, 2));
    }

    /** Taps the chat button of the first recommend card (the only other user). */
    static ChatActivity openChat(Activity main) throws Exception {
        // A null name takes whichever card is first.
        return openChat(main, null);
    }

    /** Taps the chat button of the first recommend card, once it is [name]'s (any card when null). */
    static ChatActivity openChat(Activity main, String name) throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        // The one-element array lets the lambda hand the found list out, since a lambda can't
        // assign a local variable.
        SignInSteps.until("the recommend list", () -> (list[0] = recommendList(main, name)) != null);
        // Only the first card is tapped, so the wanted user must be at the top of the list.
        list[0].getChildAt(0).findViewById(R.id.iv_msg_chat).performClick();
        // Starts the activity from the next started intent; the class check fails if the tap
        // opened anything else.
        Activity chat = AppStart.start(AppStart.nextStarted());
        assertEquals(ChatActivity.class, chat.getClass());
        // the view model sends only once the partner's profile is in (the server's answer comes on another thread)
        SignInSteps.until("the partner's profile", () -> ((ChatActivity) chat).viewModel.getTargetProfile() != null);
        return (ChatActivity) chat;
    }

    static void type(ChatActivity chat, String text) throws InterruptedException {
        // Sets the text, then idles so listeners, such as the one for Send's visibility, have run
        // before the caller checks.
        chat.binding.inputView.getEditText().setText(text);
        idle();
    }

    /** The texts the message list shows. */
    static List<String> listTexts(ChatActivity chat) {
        // Lays out the list at 1080 by 1920 on every call so its children exist, then collects
        // visible TextViews depth-first. Rows outside that frame are missed.
        RecyclerView list = chat.binding.rvChat;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        texts(list, out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        // A view that isn't VISIBLE is skipped with its whole subtree, so GONE and INVISIBLE texts
        // never count.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    static void idle() throws InterruptedException {
        // Runs pending main-looper work, sleeps 50 ms so work on other threads can post back, then
        // runs the looper again.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView recommendList(Activity main, String name) {
        // Returns the first shown RecyclerView whose first child has iv_msg_chat and whose first
        // nickname equals name; with a null name, the first such list.
        for (RecyclerView r : all(main.getWindow().getDecorView(), RecyclerView.class)) {
            if (r.getChildCount() == 0 || r.getChildAt(0).findViewById(R.id.iv_msg_chat) == null) continue;
            TextView nick = r.getChildAt(0).findViewById(R.id.tv_nickname);
            // && binds tighter than ||, so this reads name == null || (nick != null && the name
            // matches).
            if (name == null || nick != null && name.contentEquals(nick.getText())) return r;
        }
        return null;
    }

    /** The messages of the logged-in user's IM conversation with the user, as the IM stand-in keeps them. */
    static List<V2TIMMessage> history(String userId) {
        List<V2TIMMessage> found = new ArrayList<>();
        // Asks for up to 100 messages with no anchor message; the list comes back empty when
        // onError runs.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override public void onSuccess(List<V2TIMMessage> messages) { found.addAll(messages); }
            @Override public void onError(int code, String desc) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return found;
    }

    static V2TIMConversation conversation(String userId) {
        List<V2TIMConversation> found = conversations(userId);
        // Fails unless exactly one conversation with this user exists.
        assertEquals("one conversation with " + userId, 1, found.size());
        return found.get(0);
    }

    private static List<V2TIMConversation> conversations(String userId) {
        List<V2TIMConversation> found = new ArrayList<>();
        // Reads 100 conversations from offset 0 and keeps those whose user ID matches;
        // conversations beyond those 100 are not seen.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                for (V2TIMConversation c : result.getConversationList()) if (userId.equals(c.getUserID())) found.add(c);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return found;
    }

    /**
     * Depth-first. It adds only shown views of the type, but it still walks hidden groups; their
     * children fail isShown anyway.
     */
    static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(view) && view.isShown()) out.add(type.cast(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i), type));
        return out;
    }
}
