package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.google.gson.JsonObject;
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

/** A signed-in user opens a chat from a recommend card, sends a text through the IM stand-in and finds it in the stored history; a reply stops at the user database. */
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
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS);
        Activity login = AppStart.follow(AppStart.launch(), 3);
        VcBackend.addUser("google:g-520881", profile("Cleo", 1));
        String ines = String.valueOf(VcBackend.addUser("google:other-Ines", profile("Ines", 0)));
        SignInSteps.google(login, "g-520881", "Cleo Test", "cleo@example.test");
        Activity main = AppStart.start(SignInSteps.awaitStarted(app));
        for (int i = 0; i < 200 && V2TIMManager.getInstance().getLoginUser() == null; i++) idle();
        assertNotNull("signed in to IM", V2TIMManager.getInstance().getLoginUser());

        RecyclerView list = null;
        for (int i = 0; i < 200 && (list = recommendList(main)) == null; i++) idle();
        assertNotNull("the recommend list shows Ines", list);
        Activity chat = openChat(list);
        assertTrue("the partner's name: " + AppStart.visibleTexts(chat), AppStart.visibleTexts(chat).contains("Ines"));

        find(chat.getWindow().getDecorView(), EditText.class).setText("Hello Ines");
        for (Button b : all(chat.getWindow().getDecorView(), Button.class))
            if (b.getText().toString().equals(chat.getString(R.string.chat_send))) b.performClick();
        idle();
        V2TIMMessage last = conversation(ines).getLastMessage();
        assertEquals("the text went out through IM", "Hello Ines", last.getTextElem().getText());
        assertTrue(last.isSelf());
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, last.getStatus());
        assertTrue("the sent text shows", AppStart.visibleTexts(chat).contains("Hello Ines"));

        chat.finish();
        chat = openChat(list);
        AppStart.report(chat, new File("target/chat-vc.png"));
        assertTrue("opened again, the chat shows the history stored in IM", AppStart.visibleTexts(chat).contains("Hello Ines"));

        // Ines replies through the IM stand-in's push. The app's new-message notice (ImSessionManager) first looks
        // the conversation up in the user database, which does not open here (README, known limits): the job stops there.
        V2TIMMessageManager im = V2TIMManager.getMessageManager();
        im.receiveMessage(im.createTextMessage("Nice to meet you"), ines);
        try {
            idle();
            fail("the reply was handled although the user database does not open");
        } catch (NullPointerException e) {
            assertTrue(java.util.Arrays.toString(e.getStackTrace()).contains("UserDatabase"));
        }
        assertEquals("the reply is stored in IM, unread", 1, conversation(ines).getUnreadCount());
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
        assertEquals("one conversation with " + userId, 1, found.size());
        return found.get(0);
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

    private static JsonObject profile(String nickname, int gender) {
        JsonObject p = new JsonObject();
        p.addProperty("nickname", nickname);
        p.addProperty("gender", gender);
        p.addProperty("location_country", "US");
        return p;
    }
}
