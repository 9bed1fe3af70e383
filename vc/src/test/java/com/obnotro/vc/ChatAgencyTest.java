package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obnotro.vc.func.chat.AgencyActionDialog;
import com.obnotro.vc.func.chat.ChatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
import stubs.backend.VcChatBackend;

/** Guild invitations from the partner in an open chat: one declined and one accepted, each confirmed in AgencyActionDialog first, reaching the server and kept in the IM message. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatAgencyTest {
    /**
     * The backend stub must be running before the test adds users and a guild to it.
     */
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "2b7f9d1c3e5a4860");
    }

    @Test
    public void guildInvitationDeclinedThenAccepted() throws Exception {
        // Both users exist before sign-in; the partner's id is needed for the guild and for the IM
        // history lookups.
        long ines = VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 0));
        long me = VcBackend.addUser("google:g-guild-f", SignInSteps.profile("Cleo", 1));
        long stars = VcChatBackend.addGuild(ines, "Stars");
        ChatActivity chat = openChat("g-guild-f");

        // Declined: the dialog asks first; confirmed, the server closes the invitation and the row says so.
        long first = VcChatBackend.inviteToGuild(stars, me);
        // inviteToGuild returned the record id that identifies this invitation both on the server
        // and in the IM message.
        View row = awaitRow(chat, 1);
        // The left action declines, and it opens the confirmation dialog rather than acting at
        // once.
        row.findViewById(R.id.tv_two_action_left).performClick();
        confirm(chat);
        // Record state 2 is awaited for the refusal, and 1 is asserted below for the acceptance.
        SignInSteps.until("the server has the refusal", () -> VcChatBackend.GUILD_RECORDS.get(first).get("state").equals(2));
        // The stored IM message is found by its record id and must carry opType 2, so the chat's
        // copy agrees with the server.
        SignInSteps.until("the IM message keeps it", () -> stored(ines, "\"record_id\":" + first, "\"opType\":2"));
        // GUILD_OF maps a user to the guild joined; a refusal must leave no entry.
        assertTrue("not in the guild", !VcChatBackend.GUILD_OF.containsKey(me));

        // Accepted: the user joins the guild.
        long second = VcChatBackend.inviteToGuild(stars, me);
        row = awaitRow(chat, 2);
        row.findViewById(R.id.tv_two_action_right).performClick();
        confirm(chat);
        // Long.valueOf(stars).equals avoids unboxing a null while the join is still pending.
        SignInSteps.until("the user joins the guild", () -> Long.valueOf(stars).equals(VcChatBackend.GUILD_OF.get(me)));
        assertEquals(1, VcChatBackend.GUILD_RECORDS.get(second).get("state"));
        SignInSteps.until("the IM message keeps it", () -> stored(ines, "\"record_id\":" + second, "\"opType\":1"));
        AppStart.report(chat, new File("target/chat-guild-vc.png"));
    }

    /** The n-th guild row of the chat (the invitations and applications arrive from Ines over IM). */
    private static View awaitRow(Activity chat, int n) throws InterruptedException {
        // The list is cleared on every poll and the whole window rescanned, so rows are never
        // counted twice. A row is the parent of either the two-action bar or the follow view, so
        // answered invitations still count and indices stay stable. For n = 2, the second match in
        // view-tree order is returned.
        List<View> rows = new ArrayList<>();
        SignInSteps.until("guild row " + n, () -> {
            rows.clear();
            for (View v : ChatTest.all(chat.getWindow().getDecorView(), View.class))
                if (v.getId() == R.id.ll_two_action || v.getId() == R.id.tvFollow) rows.add((View) v.getParent());
            return rows.size() >= n;
        });
        return rows.get(n - 1);
    }

    /** Confirms the AgencyActionDialog the row opened. */
    private static void confirm(Activity chat) throws InterruptedException {
        // Idles before reading the latest dialog, so the row's click has had time to show it.
        ChatTest.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the confirmation dialog", dialog instanceof AgencyActionDialog && dialog.isShowing());
        // The dialog's text must name the guild, tying it to this invitation; its second text is
        // the confirm action.
        assertTrue(((AgencyActionDialog) dialog).getBinding().thirdText.getText().toString().contains("Stars"));
        ((AgencyActionDialog) dialog).getBinding().secondText.performClick();
        ChatTest.idle();
    }

    /** Whether the IM stand-in's stored message with Ines that holds the first text also holds the second. */
    static boolean stored(long ines, String which, String holds) {
        // Only custom elements carry the payload, decoded as UTF-8. The first message containing
        // which decides the answer, so later messages with the same text are never checked. With
        // no match, the result is false.
        for (V2TIMMessage m : ChatTest.history(String.valueOf(ines))) {
            if (m.getCustomElem() == null) continue;
            String data = new String(m.getCustomElem().getData(), StandardCharsets.UTF_8);
            if (data.contains(which)) return data.contains(holds);
        }
        return false;
    }

    /**
     * Waits for the IM login and then for the partner's profile, so every later step starts with a
     * chat that is fully loaded.
     */
    static ChatActivity openChat(String googleId) throws Exception {
        Activity main = SignInSteps.toMain(googleId, "Cleo", 1);
        SignInSteps.until("signed in to IM", () -> V2TIMManager.getInstance().getLoginUser() != null);
        ChatActivity chat = ChatTest.openChat(main);
        SignInSteps.until("the partner's profile", () -> chat.userProfile != null);
        return chat;
    }
}
