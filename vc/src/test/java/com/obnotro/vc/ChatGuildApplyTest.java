/*
 * Has a woman who owns the guild "Moon" answer Ines's guild applications from the chat; each
 * application arrives over IM after the backend's applyToGuild. After each tap the test checks the
 * backend's GUILD_OF and GUILD_RECORDS and the stored IM message for that record_id. awaitRow
 * finds guild rows by scanning the whole window in view order. The first application's row is
 * therefore number 1 and the second's number 2, even after the first has been answered.
 */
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

/** Guild applications from the partner in an open chat, to the user's guild: one approved (the partner joins, the IM message keeps it), a second one refused by the server (she is in a guild by then), the row still asking. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatGuildApplyTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "9c1e3a5b7d2f4086");
    }

    @Test
    public void guildApplicationApprovedThenRefusedByTheServer() throws Exception {
        long ines = VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 0));
        long me = VcBackend.addUser("google:g-owner-f", SignInSteps.profile("Cleo", 1));
        // addGuild returns the guild id that applyToGuild takes and GUILD_OF stores.
        long moon = VcChatBackend.addGuild(me, "Moon");
        // The chat opens only after the guild exists, through ChatAgencyTest's helper, which needs
        // just the sign-in id.
        ChatActivity chat = ChatAgencyTest.openChat("g-owner-f");

        // Ines applies; approved, she is in the guild and the row says so.
        long first = VcChatBackend.applyToGuild(ines, moon);
        View row = awaitRow(chat, 1);
        // Tapping the right-hand action of the row's two-action bar is what approves the
        // application here.
        row.findViewById(R.id.tv_two_action_right).performClick();
        // Long.valueOf(moon).equals is false for a missing entry, so the poll waits until the
        // backend has recorded her guild.
        SignInSteps.until("Ines joins the guild", () -> Long.valueOf(moon).equals(VcChatBackend.GUILD_OF.get(ines)));
        // With opType 1 under this record_id, the approval was written back into the stored IM
        // message.
        SignInSteps.until("the IM message keeps it", () -> ChatAgencyTest.stored(ines, "\"record_id\":" + first, "\"opType\":1"));

        // Her second application: the server refuses it (she is in a guild already); the record stays open.
        long second = VcChatBackend.applyToGuild(ines, moon);
        row = awaitRow(chat, 2);
        row.findViewById(R.id.tv_two_action_right).performClick();
        // This is read right after the click: the send flag is true while the request runs, and
        // its return to false is what the next wait uses as the sign of the answer.
        assertEquals("sending while the server answers", Boolean.TRUE, chat.getViewModel().getSendEnabledEvent().getValue());
        SignInSteps.until("the server answered", () -> Boolean.FALSE.equals(chat.getViewModel().getSendEnabledEvent().getValue()));
        // State 0 is an open record, so the refusal left the record unchanged.
        assertEquals(0, VcChatBackend.GUILD_RECORDS.get(second).get("state"));
        assertTrue("the IM message still asks", ChatAgencyTest.stored(ines, "\"record_id\":" + second, "\"opType\":0"));
        // If ll_two_action is still shown, the row still offers its two actions.
        assertTrue("the row still asks", awaitRow(chat, 2).findViewById(R.id.ll_two_action).isShown());
    }

    /** The n-th guild row of the chat (the invitations and applications arrive from Ines over IM). */
    private static View awaitRow(Activity chat, int n) throws InterruptedException {
        // The list is cleared on each poll, so views from an earlier pass are not counted twice.
        List<View> rows = new ArrayList<>();
        SignInSteps.until("guild row " + n, () -> {
            rows.clear();
            for (View v : ChatTest.all(chat.getWindow().getDecorView(), View.class))
                if (v.getId() == R.id.ll_two_action || v.getId() == R.id.tvFollow) rows.add((View) v.getParent());
            return rows.size() >= n;
        });
        // n counts from 1.
        return rows.get(n - 1);
    }
}
