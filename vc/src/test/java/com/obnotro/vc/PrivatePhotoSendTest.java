/*
 * Seeds a receiving user and the signed-in sender, then opens their chat through
 * ChatGiftTest.openChat. It follows the private-photo flow from the album to PrivatePhotoActivity,
 * into the gift panel, and back to the chat. Each for-result screen is started by hand from its
 * captured intent, and its result is handed back through the shadow. The final checks read the
 * backend's record of the report and the IM message sent to the receiver. That message's cloud
 * custom data carries the gift and self-destruct settings as escaped JSON.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.obnotro.pay.BuyDialogActivity;
import com.obnotro.vc.func.album.SelectAlbumActivity;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.chat.PrivatePhotoActivity;
import com.obnotro.vc.func.gift.GiftDialog;
import org.robolectric.shadows.ShadowDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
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

/** A woman's private photo: picked from the album from the chat, given its gift in PrivatePhotoActivity (another one picked in the gift panel, self-destruct off), sent to the partner over IM locked behind it and reported (/intimate_photo/report). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrivatePhotoSendTest {
    @Before
    public void backend() {
        // Started before each test so every request in the flow has a server to answer it.
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "6a0c2e4b8d1f3579");
    }

    /** A woman sends her partner a photo from the album, locked behind the gift PrivatePhotoActivity gives it, and reports it. */
    @Test
    public void sendPrivatePhoto() throws Exception {
        // The receiver is added first, and its id is later matched against the report and the sent
        // message.
        long ivan = VcBackend.addUser("google:other-Ivan", SignInSteps.profile("Ivan", 0));
        long me = VcBackend.addUser("google:g-private", SignInSteps.profile("Cleo", 1));
        ChatActivity chat = ChatGiftTest.openChat("g-private", SignInSteps.profile("Cleo", 1), me, 0f, "Ivan");

        // The button is shown asynchronously after the chat loads, so the test waits before
        // tapping it.
        SignInSteps.until("the private-photo button", () -> chat.binding.ivPrivatePhoto.isShown());
        while (shadowOf(chat).getNextStartedActivityForResult() != null) { }   // the screens started before the chat
        chat.binding.ivPrivatePhoto.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult album = shadowOf(chat).getNextStartedActivityForResult();
        // The private-photo button opens the album as a for-result start.
        assertNotNull("the album was opened", album);
        // Installed before the album screen starts, so its first load lists exactly this photo.
        DeviceMedia.install("Camera", "private.jpg");
        SelectAlbumActivity albumScreen = (SelectAlbumActivity) AppStart.start(album.intent);
        androidx.recyclerview.widget.RecyclerView grid = albumScreen.binding.photoList;
        SignInSteps.until("the photo in the album", () -> grid.getAdapter().getItemCount() == 1);
        // The grid is measured and laid out by hand at 1080 by 1920, so it creates the child view
        // the tap needs.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        // The album finishes on its own after a pick; its result intent is only complete once it
        // is finishing.
        SignInSteps.until("the album answered", albumScreen::isFinishing);
        shadowOf(chat).receiveResult(album.intent, Activity.RESULT_OK, shadowOf(albumScreen).getResultIntent());

        // the private-photo screen: the first gift (Rose x1) is given; self-destruct turned off
        Intent next = SignInSteps.awaitStarted(chat.getApplication());
        // If the album was started once more before the private-photo screen, that start is
        // skipped and the next one is taken.
        if (next.getComponent().getClassName().equals(SelectAlbumActivity.class.getName())) next = SignInSteps.awaitStarted(chat.getApplication());
        assertEquals(PrivatePhotoActivity.class.getName(), next.getComponent().getClassName());
        PrivatePhotoActivity screen = (PrivatePhotoActivity) AppStart.start(next);
        // Before any pick, the screen shows the first gift with a count of one.
        assertEquals("Rose", ((TextView) screen.findViewById(R.id.tv_gift_name)).getText().toString());
        assertEquals("x1", ((TextView) screen.findViewById(R.id.tv_gift_num)).getText().toString());
        // the gift row opens the gift panel to pick with: two Kisses instead
        screen.findViewById(R.id.layout_gift).performClick();
        SignInSteps.until("the gift panel", () -> ShadowDialog.getLatestDialog() instanceof GiftDialog && ShadowDialog.getLatestDialog().isShowing());
        GiftDialog panel = (GiftDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));   // past the panel's tap guard
        SignInSteps.tapText(panel.getWindow().getDecorView(), "Kiss");
        // The count is set directly on the panel rather than through its count picker.
        panel.setSelectedCount("2");
        panel.binding.tvGiftSend.performClick();
        // Sending from the panel replaces the screen's gift and count instead of adding to them.
        assertEquals("Kiss", ((TextView) screen.findViewById(R.id.tv_gift_name)).getText().toString());
        assertEquals("x2", ((TextView) screen.findViewById(R.id.tv_gift_num)).getText().toString());
        screen.findViewById(R.id.sb_self_destruct).performClick();
        AppStart.report(screen, new File("target/private-photo-vc.png"));
        // Redeem ends the screen with a result carrying the photo, the gift and the self-destruct
        // choice.
        screen.findViewById(R.id.tv_redeem).performClick();
        assertTrue(screen.isFinishing());
        // The result is handed back for the same intent the chat started, so the chat goes on to
        // send the photo.
        shadowOf(chat).receiveResult(next, Activity.RESULT_OK, shadowOf(screen).getResultIntent());

        // sent to Ivan over IM as a locked private photo, and reported to the server
        Map<String, Object>[] report = new Map[1];
        // Polls until a report from this sender shows up among the server's private photos.
        SignInSteps.until("the photo is reported", () -> (report[0] = VcChatBackend.PRIVATE_PHOTOS.values().stream()
                .filter(p -> p.get("sender").equals(me)).findFirst().orElse(null)) != null);
        assertEquals(ivan, report[0].get("receiver"));
        assertEquals(2, report[0].get("gift_id"));
        // The count is the two chosen in the gift panel.
        assertEquals(2, report[0].get("count"));
        // The first IM message sent to the receiver must carry a file element, which is the photo
        // itself.
        V2TIMMessage sent = ChatGiftTest.sentTo(ivan).get(0);
        assertNotNull(sent.getFileElem());
        // The quotes are escaped because these fields sit as JSON inside a string in the custom
        // data. burn false matches self-destruct being off, and gid matches the reported gift id.
        assertTrue(sent.getCloudCustomData(), sent.getCloudCustomData().contains("\\\"type\\\":\\\"3\\\"")
                && sent.getCloudCustomData().contains("\\\"burn\\\":false") && sent.getCloudCustomData().contains("\\\"gid\\\":2"));
    }

}
