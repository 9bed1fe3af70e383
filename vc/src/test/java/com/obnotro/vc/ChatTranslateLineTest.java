/*
 * Sets the language identifier's answers for three texts and gives the chat backend one
 * translation, then has Ines send all three texts. It opens the chat from the Messages tab and
 * checks the translation line on each row. In this run the es texts get an offer and the en text
 * gets none. Tapping the first line fetches the registered translation, which is kept by message
 * ID and shown again after a full rebind. The third text has no translation, so its tap must end
 * in the failure string.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.chat.ChatContentAdapter;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.widget.MessageTranslateView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcChatBackend;

/** The translation line under the partner's texts in the chat (MessageTranslateView): offered for a text in another language than the system's, not for one in it; tapped, the service's translation (/api/v1/translate), kept for the message; a text the service can't translate shows the failure. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatTranslateLineTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7a2c4e6b8d0f1357");
    }

    @Test
    public void translationLineUnderReceivedTexts() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        String ines = String.valueOf(VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 0)));
        MainActivity main = (MainActivity) SignInSteps.toMain("g-rows-2", "Cleo", 1);
        SignInSteps.await(() -> V2TIMManager.getInstance().getLoginUser() != null);
        // KNOWN is a static map, so it is cleared first to drop answers left by other tests.
        LanguageIdentifier.KNOWN.clear();
        LanguageIdentifier.KNOWN.put("Hola Cleo", "es");
        LanguageIdentifier.KNOWN.put("Good morning", "en");
        LanguageIdentifier.KNOWN.put("Que tal", "es");
        // Only Hola Cleo gets an English translation; Que tal is identified as es but has none,
        // which drives the failure case.
        VcChatBackend.addTranslation("Hola Cleo", "en", "Hello Cleo");
        V2TIMMessageManager im = V2TIMManager.getMessageManager();
        ChatRowsTest.receive(im.createTextMessage("Hola Cleo"), ines);
        ChatRowsTest.receive(im.createTextMessage("Good morning"), ines);
        ChatRowsTest.receive(im.createTextMessage("Que tal"), ines);

        ChatActivity chat = ChatRowsTest.openFromMessages(app, main);
        ChatContentAdapter adapter = chat.contentAdapter;
        // Three rows, one for each received text.
        SignInSteps.until("the history shows", () -> adapter.getItemCount() == 3);
        RecyclerView list = chat.binding.rvChat;
        // A text in another language than the system's is offered a translation; one in the system's language is not.
        MessageTranslateView line = ChatRowsTest.row(list, 0).findViewById(R.id.translation_layout);
        // The line appears only after language identification, so the test polls until it is
        // shown.
        SignInSteps.until("the translation is offered", line::isShown);
        assertEquals(chat.getString(R.string.chat_translate_offer), line.getTranslateTextView().getText().toString());
        assertEquals(View.GONE, ChatRowsTest.row(list, 1).findViewById(R.id.translation_layout).getVisibility());

        // Tapped, the line shows the service's translation, kept for the message: drawn again, it shows it at once.
        line.performClick();
        SignInSteps.until("the translation shows", () -> "Hello Cleo".equals(line.getTranslateTextView().getText().toString()));
        // getTranslateCache maps a message ID to a pair whose second value is the translated text.
        assertEquals("Hello Cleo", chat.getTranslateCache().get(adapter.messages.get(0).getMsgID()).getSecond());
        // Rebinding every row rebuilds the line, which must then show the cached text right away.
        adapter.notifyDataSetChanged();
        ChatTest.idle();
        MessageTranslateView again = ChatRowsTest.row(list, 0).findViewById(R.id.translation_layout);
        assertTrue(again.isShown());
        assertEquals("Hello Cleo", again.getTranslateTextView().getText().toString());

        // A text the service can't translate: the line tells it failed.
        MessageTranslateView failing = ChatRowsTest.row(list, 2).findViewById(R.id.translation_layout);
        // The third row is offered a translation just like the first.
        SignInSteps.until("the translation is offered", failing::isShown);
        failing.performClick();
        SignInSteps.until("the failure shows", () -> chat.getString(R.string.chat_translate_failed).equals(failing.getTranslateTextView().getText().toString()));
        // Dismisses any dialog that is up, so the screenshot shows the chat.
        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (popup != null) popup.dismiss();
        AppStart.report(chat, new File("target/chat-translate-line-vc.png"));
    }

}
