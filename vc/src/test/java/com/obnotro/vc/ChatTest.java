package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/** A signed-in user opens a chat from a recommend card: an empty text is not sent, a text goes out through the IM stand-in and is in the stored history, the partner's reply shows in the open chat. */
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
    public void chatFromRecommendCardSendsText() throws Exception {
        String ines = String.valueOf(VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 0)));
        Activity main = SignInSteps.toMain("g-520881", "Cleo", 1);
        SignInSteps.until("signed in to IM", () -> V2TIMManager.getInstance().getLoginUser() != null);

        RecyclerView list = null;
        for (int i = 0; i < 200 && (list = recommendList(main)) == null; i++) idle();
        assertNotNull("the recommend list shows Ines", list);
        Activity chat = openChat(list);
        assertTrue("the partner's name: " + AppStart.visibleTexts(chat), AppStart.visibleTexts(chat).contains("Ines"));

        send(chat, "  ");
        assertTrue("an empty text is not sent", conversations(ines).isEmpty());
        send(chat, "Hello Ines");
        V2TIMMessage last = conversation(ines).getLastMessage();
        assertEquals("the text went out through IM", "Hello Ines", last.getTextElem().getText());
        assertTrue(last.isSelf());
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, last.getStatus());
        assertTrue("the sent text shows", AppStart.visibleTexts(chat).contains("Hello Ines"));

        chat.finish();
        chat = openChat(list);
        assertTrue("opened again, the chat shows the history stored in IM", AppStart.visibleTexts(chat).contains("Hello Ines"));

        // Ines replies through the IM stand-in's push; the open chat shows it and reads it.
        V2TIMMessageManager im = V2TIMManager.getMessageManager();
        im.receiveMessage(im.createTextMessage("Nice to meet you"), ines);
        idle();
        AppStart.report(chat, new File("target/chat-vc.png"));
        assertTrue("the reply shows in the open chat", AppStart.visibleTexts(chat).contains("Nice to meet you"));
        assertEquals("the open chat read the reply", 0, conversation(ines).getUnreadCount());
    }

    /** Types the text and taps Send. */
    private static void send(Activity chat, String text) throws InterruptedException {
        find(chat.getWindow().getDecorView(), EditText.class).setText(text);
        for (Button b : all(chat.getWindow().getDecorView(), Button.class))
            if (b.getText().toString().equals(chat.getString(R.string.chat_send))) b.performClick();
        idle();
    }

    /** Taps the chat button of the first recommend card. */
    private static Activity openChat(RecyclerView list) throws Exception {
        list.getChildAt(0).findViewById(R.id.iv_msg_chat).performClick();
        Activity chat = AppStart.start(AppStart.nextStarted());
        assertEquals(ChatActivity.class, chat.getClass());
        return chat;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView recommendList(Activity main) {
        for (RecyclerView r : all(main.getWindow().getDecorView(), RecyclerView.class)) {
            if (r.getChildCount() == 0) continue;
            TextView name = r.getChildAt(0).findViewById(R.id.tv_nickname);
            if (name != null && name.getText().toString().equals("Ines")) return r;
        }
        return null;
    }

    /** The logged-in user's IM conversation with the user, as the IM stand-in keeps it. */
    private static V2TIMConversation conversation(String userId) throws InterruptedException {
        List<V2TIMConversation> found = conversations(userId);
        assertEquals("one conversation with " + userId, 1, found.size());
        return found.get(0);
    }

    private static List<V2TIMConversation> conversations(String userId) throws InterruptedException {
        List<V2TIMConversation> found = new ArrayList<>();
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                for (V2TIMConversation c : result.getConversationList()) if (userId.equals(c.getUserID())) found.add(c);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        idle();
        return found;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        List<T> found = all(root, type);
        assertTrue("a " + type.getSimpleName() + " shows", !found.isEmpty());
        return found.get(0);
    }

    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(view) && view.isShown()) out.add(type.cast(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i), type));
        return out;
    }
}
