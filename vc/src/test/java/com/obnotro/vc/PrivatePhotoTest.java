/*
 * Drives a chat in which the partner sends gift-locked private photos, and checks the three
 * outcomes of the unlock panel: a paid unlock, a refusal on the app's own balance, and a refusal
 * from the server. Each case posts a fresh photo through privatePhotoFrom, which records it on the
 * backend before the IM layer delivers it. tapLocked then opens the newest locked row, and the
 * panel's a_8 button is clicked. Balances and photo records live in the backend's static maps,
 * which the assertions read directly. The cases run in order, and each one depends on the balance
 * the one before it left.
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
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.google.gson.JsonObject;
import com.obnotro.pay.BuyDialogActivity;
import com.obnotro.vc.func.album.SelectAlbumActivity;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.chat.PrivatePhotoActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcChatBackend;

/** The partner's locked private photo in the chat, unlocked with the gifts it asks for (/intimate_photo/get_gift, /gift/send_intimate_photo_gift); too few diamonds on the app's side (entrance 15) and on the server's (3003, entrance 21) open the top-up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrivatePhotoTest {
    @Before
    public void backend() {
        // The stub backend starts before the app makes any request, and ANDROID_ID is set to a
        // fixed value so every run reads the same one.
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "2b8d4f6a0c1e3957");
    }

    /** Ines's locked photo: its gift shows in the unlock panel; sending it pays and unlocks the photo. */
    @Test
    public void unlockPartnersPhoto() throws Exception {
        long ines = VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 1));
        long me = VcBackend.addUser("google:g-unlock", SignInSteps.profile("Leo", 0));
        // The wallet starts at 300, the figure the later 260 (300 minus 40) is counted from.
        ChatActivity chat = ChatGiftTest.openChat("g-unlock", SignInSteps.profile("Leo", 0), me, 300f, "Ines");

        // two Kisses (20 each) unlock it
        V2TIMMessage photo = privatePhotoFrom(ines, me, 2, "Kiss", 2, 40);
        tapLocked(chat);
        View unlock = chat.binding.privateUnlockView;
        SignInSteps.until("the unlock panel", () -> unlock.getVisibility() == View.VISIBLE);
        // The count "x2" and the total 40 (2 × 20) match the gSum and cost values privatePhotoFrom
        // put in the message.
        assertEquals("x2", ((TextView) unlock.findViewById(R.id.a8d)).getText().toString());
        assertEquals("40", ((TextView) unlock.findViewById(R.id.a4v)).getText().toString());
        AppStart.report(chat, new File("target/chat-private-unlock-vc.png"));
        unlock.findViewById(R.id.a_8).performClick();
        // Paying moves 40: the sender's key me:1 drops from 300 to 260 and the partner's key
        // ines:2 rises to 40. The wait polls because the payment goes through the backend
        // asynchronously.
        SignInSteps.until("the gifts are paid", () -> VcBackend.BALANCES.get(me + ":1") == 260f);
        assertEquals(40f, VcBackend.BALANCES.get(ines + ":2"), 0.01f);
        assertTrue((Boolean) VcChatBackend.PRIVATE_PHOTOS.get(photo.getMsgID()).get("unlocked"));
        SignInSteps.until("the photo is unlocked in IM and the panel closes",
                () -> photo.getCloudCustomData().contains("\\\"lock\\\":false") && unlock.getVisibility() == View.GONE);

        // three Rings (300) are more than the wallet holds: the top-up opens (entrance 15), nothing is paid
        privatePhotoFrom(ines, me, 3, "Ring", 3, 300);
        // The Rings cost 300, more than the 260 left after the first unlock, so the app stops
        // before any request and the balance stays at 260.
        tapLocked(chat);
        SignInSteps.until("the unlock panel", () -> unlock.getVisibility() == View.VISIBLE);
        unlock.findViewById(R.id.a_8).performClick();
        // awaitStarted yields the next started intent; its entrance extra tells which path opened
        // the top-up.
        Intent buy = SignInSteps.awaitStarted(chat.getApplication());
        assertEquals(BuyDialogActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("15", buy.getStringExtra("entrance"));
        assertEquals(260f, VcBackend.BALANCES.get(me + ":1"), 0.01f);

        // the server's balance is lower than the app knows: it refuses (3003) and the top-up opens (entrance 21)
        unlock.findViewById(R.id.o4).performClick();
        // Only the backend's balance drops to 10, while the app still holds 260. The 20-diamond
        // Kiss therefore passes the app's own check (20 ≤ 260) and reaches the server, which
        // refuses it (20 > 10).
        VcBackend.BALANCES.put(me + ":1", 10f);
        V2TIMMessage third = privatePhotoFrom(ines, me, 2, "Kiss", 1, 20);
        tapLocked(chat);
        SignInSteps.until("the unlock panel", () -> unlock.getVisibility() == View.VISIBLE);
        unlock.findViewById(R.id.a_8).performClick();
        buy = SignInSteps.awaitStarted(chat.getApplication());
        assertEquals("21", buy.getStringExtra("entrance"));
        // The refused photo's record on the backend stays locked.
        assertFalse((Boolean) VcChatBackend.PRIVATE_PHOTOS.get(third.getMsgID()).get("unlocked"));
    }

    /** Ines's app sends a private photo (a zipped picture, its gift in the message's ext) and reports it to the server. */
    private static V2TIMMessage privatePhotoFrom(long ines, long me, int giftId, String giftName, int count, int cost) throws Exception {
        File zip = ChatRowsTest.photoZip(ApplicationProvider.getApplicationContext());
        // ext carries the photo's size and flags, lock set to true, and the gift id, name, count
        // and total cost the unlock is priced by.
        JsonObject ext = new JsonObject();
        ext.addProperty("type", "3");
        ext.addProperty("width", 40);
        ext.addProperty("height", 30);
        ext.addProperty("duration", 0);
        ext.addProperty("burn", true);
        ext.addProperty("read", false);
        ext.addProperty("lock", true);
        ext.addProperty("gid", giftId);
        ext.addProperty("gName", giftName);
        ext.addProperty("gSum", count);
        ext.addProperty("cost", cost);
        JsonObject cloud = new JsonObject();
        cloud.addProperty("vn", "");
        cloud.addProperty("vc", 1);
        cloud.addProperty("os", 0);
        cloud.addProperty("paid", false);
        // ext goes in as a string rather than a nested object, so once the outer object is
        // serialized its quotes appear escaped inside the cloud custom data.
        cloud.addProperty("ext", ext.toString());
        V2TIMMessageManager im = V2TIMManager.getMessageManager();
        V2TIMMessage photo = im.createFileMessage(zip.getPath(), zip.getName());
        photo.setCloudCustomData(cloud.toString());
        // The backend learns of the photo under its message id before the IM layer delivers it, so
        // the record already exists when the app reacts to the new message. The later assertions
        // look the record up by this same id.
        VcChatBackend.reportPrivatePhoto(ines, me, photo.getMsgID(), giftId, count, 1);
        im.receiveMessage(photo, String.valueOf(ines));
        return photo;
    }

    /** Taps the newest locked private photo in the chat. */
    private static void tapLocked(ChatActivity chat) throws InterruptedException {
        // A one-element array lets the polling lambda hand the found row out, since a lambda can
        // only capture effectively final locals.
        View[] row = new View[1];
        SignInSteps.until("the locked photo shows", () -> {
            // Reset on each poll, so only rows present in this pass count.
            row[0] = null;
            // Every child is scanned and the last match is kept, so with several locked photos on
            // screen the one furthest down the list is tapped.
            for (int i = 0; i < chat.binding.rvChat.getChildCount(); i++) {
                View r = chat.binding.rvChat.getChildAt(i);
                View content = r.findViewById(R.id.ll_content);
                java.util.ArrayList<View> locked = new java.util.ArrayList<>();
                r.findViewsWithText(locked, chat.getString(R.string.private_locked), View.FIND_VIEWS_WITH_TEXT);
                // A row counts only when it has ll_content and a shown view carrying the locked
                // text.
                if (content != null && locked.stream().anyMatch(View::isShown)) row[0] = content;
            }
            return row[0] != null;
        });
        row[0].performClick();
        // Idling runs the work the click posted, so the panel can appear before the caller's wait
        // begins.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
