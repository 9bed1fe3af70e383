/*
 * Seeds an IM conversation with six messages of different kinds, each with a backdated timestamp,
 * then opens the chat from the Messages tab. It checks each row's view type, content, side and
 * time header. It then sends a text while IM is logged out and resends it by tapping the
 * failed-status icon. The history must be seeded before the chat opens, because the adapter is
 * expected to hold exactly those six items. ChatTranslateLineTest reuses receive, openFromMessages
 * and row, and row scrolls the list when a position has no laid-out holder yet.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.chat.ChatContentAdapter;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.message.MessageFragment;
import com.obnotro.vc.func.message.MessageSubMsgFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcCallBackend;

/** The chat's message rows (ChatContentAdapter): a history from IM of a text each way, a gift, a call record, a voice and a photo message, each in its own row, own rows told apart from the partner's, the time header after a gap over 3 minutes; a text whose send failed is sent again by tapping its status icon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatRowsTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5d1f3b7a9c2e4086");
    }

    @Test
    public void historyRowsAndResend() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        String ines = String.valueOf(VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 0)));
        MainActivity main = (MainActivity) SignInSteps.toMain("g-rows-1", "Cleo", 1);
        // Seeding waits for the IM login; the login ID is kept so the same user can log in again
        // before the resend.
        SignInSteps.await(() -> V2TIMManager.getInstance().getLoginUser() != null);
        String me = V2TIMManager.getInstance().getLoginUser();

        // The stored history: a text each way a minute apart, her gift, a call record 181 s later, her voice 180 s after that, her photo.
        V2TIMMessageManager im = V2TIMManager.getMessageManager();
        // t0 is an hour back, in seconds, so all seeded rows come before anything sent later. The
        // offsets are 0, 60, 120, 301 (181 s after the gift), 481 (180 s after the call) and 500.
        long t0 = System.currentTimeMillis() / 1000 - 3600;
        V2TIMMessage mine = im.createTextMessage("Hello Ines");
        // Sent with no callback. at() then rewrites the timestamp on this same object.
        im.sendMessage(mine, ines, null, 0, false, null, null);
        at(mine, t0);
        at(receive(im.createTextMessage("Hi Cleo"), ines), t0 + 60);
        // A custom message with this JSON payload; the gift name Rose and count 3 from it are what
        // the gift row's text must show below.
        at(receive(im.createCustomMessage(("{\"biz\":\"200010001\",\"id\":7,\"profile\":\"prod\",\"timestamp\":1,"
                + "\"data\":{\"tid\":51,\"gid\":3,\"gName\":\"Rose\",\"gSum\":3,\"cost\":10,\"from\":1,\"recv\":false}}").getBytes(StandardCharsets.UTF_8)), ines), t0 + 120);
        // The call record uses the backend's end_call command for this partner, and the row for it
        // must show the finished-call view.
        at(receive(im.createCustomMessage(VcCallBackend.command(Long.parseLong(ines), "ch-rows", "end_call", 0).getBytes(StandardCharsets.UTF_8)), ines), t0 + 301);
        File voice = new File(app.getCacheDir(), "ines-voice.aac");
        // The voice file only has to exist; nothing here decodes its 64 bytes. The duration 5
        // given to createSoundMessage is what the row must print as 5s.
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[64]);
        }
        at(receive(im.createSoundMessage(voice.getPath(), 5), ines), t0 + 481);
        V2TIMMessage photo = im.createFileMessage(photoZip(app).getPath(), "ines-photo.zip");
        // The ext value is itself a JSON string inside the JSON, hence the double escaping. It
        // carries type 1 and a 400 by 300 size for this file message, which the row is expected to
        // show as a photo (view type 6).
        photo.setCloudCustomData("{\"ext\":\"{\\\"type\\\":\\\"1\\\",\\\"width\\\":400,\\\"height\\\":300,\\\"duration\\\":0}\"}");
        at(receive(photo, ines), t0 + 500);

        ChatActivity chat = openFromMessages(app, main);
        ChatContentAdapter adapter = chat.contentAdapter;
        SignInSteps.until("the history shows", () -> adapter.getItemCount() == 6);
        RecyclerView list = chat.binding.rvChat;
        // Dismisses any dialog that the chat may pop up on opening, so the screenshot and the row
        // lookups reach the list.
        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (popup != null) popup.dismiss();
        AppStart.report(chat, new File("target/chat-rows-vc.png"));

        // Each kind in its own row: own text (1), her text (2), her gift (4), the call record (10), her voice (8), her photo (6).
        int[] types = {1, 2, 4, 10, 8, 6};
        // Types must follow the seeded timestamps in order; a mismatch names the row index.
        for (int i = 0; i < types.length; i++) assertEquals("row " + i, types[i], adapter.getItemViewType(i));
        assertEquals("Hello Ines", text(row(list, 0), R.id.tvContent));
        assertEquals("Hi Cleo", text(row(list, 1), R.id.tvContent));
        assertEquals(chat.getString(R.string.gift_send_other, "Rose", 3), text(row(list, 2), R.id.tv_gift_content));
        // The call-record row (index 3) must show its finished-call view.
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.tv_finish_call).getVisibility());
        assertEquals("5s", text(row(list, 4), R.id.tv_voice_time));
        // The photo row has to fetch and unpack its file first, so the test polls until the image
        // view is shown.
        SignInSteps.until("the photo is downloaded and shown", () -> row(list, 5).findViewById(R.id.iv_chat_image_image).isShown());
        // Own rows carry the status icon and stand on the right; the partner's don't.
        assertNotNull(row(list, 0).findViewById(R.id.ivStatus));
        assertEquals(null, row(list, 1).findViewById(R.id.ivStatus));
        // Compares screen x of the two content bubbles: the own bubble's left edge must lie
        // further right than the partner's.
        assertTrue("own bubble on the right", left(row(list, 0).findViewById(R.id.cl_content)) > left(row(list, 1).findViewById(R.id.cl_content)));

        // The time header: on the first row, not a minute later, again after a gap over 3 minutes (181 s), not after 180 s.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_time).getVisibility());
        // Gaps per row: row 1 comes 60 s after row 0, row 2 another 60 s, row 3 181 s (over 180,
        // so a header), row 4 exactly 180 s (not over, so none). Row 0 always has one.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_time).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_time).getVisibility());
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.tv_time).getVisibility());
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.tv_time).getVisibility());

        // Sent while the IM is signed out, a text fails (status 3) and shows the failed icon; tapped once signed in, it goes out.
        V2TIMManager.getInstance().logout(null);
        // With IM logged out, this send must fail; the test reads status 3 as failed and 2 as
        // sent.
        chat.binding.inputView.getEditText().setText("Are you there?");
        chat.binding.ivSend.performClick();
        // The failed text is still added to the adapter, as the seventh item at index 6.
        SignInSteps.until("the failed text shows", () -> adapter.getItemCount() == 7 && adapter.messages.get(6).getStatus() == 3);
        ChatTest.idle();
        ImageView status = row(list, 6).findViewById(R.id.ivStatus);
        assertEquals(View.VISIBLE, status.getVisibility());
        // Checks the resource the icon's drawable was made from, so the failed look is verified
        // and not just the visibility.
        assertEquals(R.drawable.ic_send_fail, shadowOf(status.getDrawable()).getCreatedFromResId());
        // Logs back in as the same user before the tap, so the resend has a session to go out on.
        V2TIMManager.getInstance().login(me, "sig", null);
        status.performClick();
        SignInSteps.until("the text is sent again", () -> adapter.messages.get(6).getStatus() == 2);
        ChatTest.idle();
        // Once sent, the own row hides its status icon.
        assertEquals(View.GONE, row(list, 6).findViewById(R.id.ivStatus).getVisibility());
        AppStart.report(chat, new File("target/chat-rows-vc-2.png"));
        // The stored conversation's last message must be the resent text, which shows that the
        // resend reached IM and not just the adapter.
        assertEquals("the resent text is in the stored history", "Are you there?", ChatTest.conversation(ines).getLastMessage().getTextElem().getText());
    }

    static V2TIMMessage receive(V2TIMMessage m, String from) {
        // Delivers m as sent by from and returns it, so creating, receiving and at() can be
        // chained in one expression.
        V2TIMManager.getMessageManager().receiveMessage(m, from);
        return m;
    }

    /** Sets when a stored message was sent (the history is older than the test). */
    private static void at(V2TIMMessage m, long seconds) throws Exception {
        // Sets V2TIMMessage's private timestamp field by reflection, in seconds. getDeclaredField
        // throws if the field does not exist.
        java.lang.reflect.Field f = V2TIMMessage.class.getDeclaredField("timestamp");
        f.setAccessible(true);
        f.set(m, seconds);
    }

    /** A photo message's file: a zip holding one PNG, as the app sends photos. */
    static File photoZip(Application app) throws Exception {
        // Draws a 40 by 30 bitmap in one colour and writes it as a PNG into a zip with a single
        // entry, photo.png. The zip has a fixed name in the cache directory, so each call
        // overwrites the last one.
        File zip = new File(app.getCacheDir(), "ines-photo-src.zip");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("photo.png"));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.closeEntry();
        }
        return zip;
    }

    /** The Messages tab lists the conversation; tapping it opens the chat. */
    static ChatActivity openFromMessages(Application app, MainActivity main) throws Exception {
        // Selects the tab whose index getDiscoverTabIndex returns; MessageFragment must be among
        // that activity's fragments, and MessageSubMsgFragment among its children.
        main.selectTab(MainActivity.Companion.getDiscoverTabIndex());
        MessageFragment messages = find(main.getSupportFragmentManager(), MessageFragment.class);
        MessageSubMsgFragment chats = find(messages.getChildFragmentManager(), MessageSubMsgFragment.class);
        RecyclerView rows = chats.binding.messageList;
        // Waits for exactly one conversation row, since only the first child is tapped.
        SignInSteps.await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        // The tap starts the chat by intent; that intent is awaited and the activity is built from
        // it.
        Intent intent = SignInSteps.awaitStarted(app);
        return (ChatActivity) AppStart.start(intent);
    }

    static View row(RecyclerView list, int position) {
        // When the position has no laid-out holder, the list scrolls there and the main looper
        // idles once before a second lookup. The assertion then fails for a row that still isn't
        // laid out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position + " is laid out", holder);
        return holder.itemView;
    }

    /**
     * The view's x on screen, taken from getLocationOnScreen.
     */
    private static int left(View v) {
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        return xy[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The first fragment of the type among those fm holds, or null; callers dereference the result
     * right away.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
