/*
 * Runs one chat through the whole quick-message flow against the local backend and IM. First it
 * taps the preset bar, which must then go away. Next it adds a message in the dialog's editor,
 * sends it by tapping its row (which closes the dialog), and deletes it when the dialog is
 * reopened. Last, a second chat with the same partner must not show the bar. The steps depend on
 * their order: the final check only holds because the earlier tap used up the bar for this
 * partner. Sends are confirmed from the IM history, and the dialog's rows are found by laying out
 * its list by hand.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obnotro.vc.bean.QuickMsg;
import com.obnotro.vc.databinding.DialogQuickMsgBinding;
import com.obnotro.vc.databinding.LayoutQuickMsgBinding;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.chat.QuickMsgDialog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;

/** Quick messages in the chat: the bar above the input offers the presets and sends the tapped one over IM, once per partner; in QuickMsgDialog a message is added (kept in the user database), sent over IM, and deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatQuickMsgTest {
    @Before
    public void backend() {
        // Starts the backend server before each test and fixes the secure device ID, so every run
        // signs in with the same value.
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3c9e1a5b7d2f4068");
    }

    @Test
    public void addSendAndDeleteQuickMessages() throws Exception {
        String ines = String.valueOf(VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 0)));
        Activity main = SignInSteps.toMain("g-733105", "Cleo", 1);
        ChatActivity chat = ChatTest.openChat(main);
        ChatTest.idle();
        // This repeats openChat's wait, so the bar checks below start only once the partner's
        // profile is loaded.
        SignInSteps.until("the partner's profile", () -> chat.viewModel.getTargetProfile() != null);

        // The bar above the input: the presets, once for this partner.
        SignInSteps.until("the quick-message bar shows", () -> chat.quickMsgBinding != null && chat.quickMsgBinding.getRoot().isShown());
        LayoutQuickMsgBinding bar = chat.quickMsgBinding;
        // Takes whatever text the first slot shows instead of a fixed string, so the test holds
        // for any preset set. An empty text means the bar never bound its presets, and the failure
        // message lists the visible texts.
        String preset = bar.tvQuickChat1.getText().toString();
        assertFalse("a preset quick message: " + AppStart.visibleTexts(chat), preset.isEmpty());
        bar.tvQuickChat1.performClick();
        // Success needs an own text with exactly this content in SEND_SUCC state in the IM
        // history, not just a tap that ran.
        SignInSteps.until("the preset went out over IM", () -> sent(ines, preset));
        // The kept binding is checked again after the tap; isShown is false whether its root was
        // hidden or detached.
        assertFalse("the bar is gone", bar.getRoot().isShown());

        // The dialog from the quick-message button: add one.
        chat.binding.ivQuickMsg.performClick();
        // The latest dialog Robolectric recorded is taken; the cast fails if the button opened
        // some other dialog.
        QuickMsgDialog dialog = (QuickMsgDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        DialogQuickMsgBinding d = dialog.binding;
        ChatTest.idle();
        // Six is the five presets plus the add row; a different preset count breaks this check and
        // the row lookups below.
        assertEquals("five presets and the add row", 6, d.recyclerView.getAdapter().getItemCount());
        // Clicking the n7 child of the row whose text is the fk string must bring up the editor,
        // as the next assertion checks.
        row(d, chat.getString(R.string.fk)).findViewById(R.id.n7).performClick();
        assertTrue("the editor shows", d.etQuickMsg.isShown());
        d.etQuickMsg.setText("See you at eight");
        // The counter reads length/200: "See you at eight" is 16 characters, so it shows 16/200.
        assertEquals("16/200", d.tvCount.getText().toString());
        d.btnAdd.performClick();
        // Adding goes through the user database, so the new row shows up later; polling for it
        // avoids a race with the check below.
        SignInSteps.until("the new quick message is listed", () -> rowOrNull(d, "See you at eight") != null);
        assertFalse("back to the list", d.etQuickMsg.isShown());

        // Tapping it sends it over IM and closes the dialog.
        row(d, "See you at eight").performClick();
        // Tapping the row itself sends the message, while the n7 child of a user row deletes it
        // further down.
        SignInSteps.until("the quick message went out over IM", () -> sent(ines, "See you at eight"));
        assertFalse(dialog.isShowing());
        AppStart.report(chat, new File("target/chat-quick-msg-vc.png"));

        // Reopened, the dialog deletes it.
        chat.binding.ivQuickMsg.performClick();
        // From here on the test keeps using dialog and d, so it relies on the button showing the
        // same dialog instance again.
        ChatTest.idle();
        row(d, "See you at eight").findViewById(R.id.n7).performClick();
        SignInSteps.until("the quick message is deleted", () -> rowOrNull(d, "See you at eight") == null);
        // The adapter's data is checked as well, because rowOrNull only sees laid-out children.
        for (QuickMsg m : dialog.getAdapter().getMList()) assertFalse("not in the list", m.getContent().equals("See you at eight"));
        dialog.dismiss();

        // The bar doesn't come back for this partner.
        chat.finish();
        // A new ChatActivity with the same partner; the bar must stay away even though this is a
        // fresh screen.
        ChatActivity again = ChatTest.openChat(main);
        ChatTest.idle();
        // Waits until the quick messages are read, so the bar check below can't pass just because
        // nothing has loaded yet.
        SignInSteps.until("the quick messages are read", () -> again.viewModel.getQuickMsgs().getValue() != null);
        // Either no bar binding at all or one whose root is not shown counts as no bar.
        assertTrue("no quick-message bar", again.quickMsgBinding == null || !again.quickMsgBinding.getRoot().isShown());
    }

    /** The list row showing the text. */
    private static View row(DialogQuickMsgBinding d, String text) {
        // Same lookup as rowOrNull, but it fails the test and names the wanted text when no row
        // matches.
        View row = rowOrNull(d, text);
        assertNotNull("a row shows " + text, row);
        return row;
    }

    /**
     * Measures and lays out the list at 1080 px wide and at most 2000 px tall, so the RecyclerView
     * creates child views without a real frame. It then matches each child's a7t text exactly and
     * returns null on no match. Rows that don't fit in those 2000 px are never found.
     */
    private static View rowOrNull(DialogQuickMsgBinding d, String text) {
        RecyclerView list = d.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.a7t);
            if (t != null && t.getText().toString().equals(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Whether a text went out to the user over IM, as the IM stand-in keeps the conversation. */
    private static boolean sent(String userId, String text) {
        // Reads the C2C history through ChatTest.history and looks for a message that is own, has
        // a text element equal to text, and is in SEND_SUCC. A failed or pending copy does not
        // count.
        for (V2TIMMessage m : ChatTest.history(userId))
            if (m.isSelf() && m.getTextElem() != null && text.equals(m.getTextElem().getText()) && m.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) return true;
        return false;
    }
}
