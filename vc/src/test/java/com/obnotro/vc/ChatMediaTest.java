package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.chat.ChatFeatureAdapter;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;

/** The chat's emoji panel puts an emoji into the input; a photo from the app's album, a photo from the camera and a video it records go out over IM as file messages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatMediaTest {
    private Application app;

    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5d2b7e9c1a4f6083");
        app = ApplicationProvider.getApplicationContext();
    }

    @Test
    public void emojiAlbumPhotoAndCameraPhoto() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Capture");   // the device's camera app
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        for (String action : new String[] {MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE}) {
            IntentFilter capture = new IntentFilter(action);
            capture.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        }
        ChatActivity chat = openChat("g-630417");

        // the emoji panel; a tapped emoji goes into the input
        tap(chat.binding.ivEmoji);
        assertTrue("the emoji panel shows", chat.binding.layoutEmoji.getRoot().isShown() && chat.getEmojiPanelShown());
        RecyclerView grid = chat.binding.layoutEmoji.recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 600);
        String emoji = ((TextView) grid.getChildAt(0)).getText().toString();
        grid.getChildAt(0).performClick();
        assertEquals(emoji, chat.binding.inputView.getEditText().getText().toString());

        // a photo from the app's album, sent as a file message
        int before = sent(chat).size();
        tap(chat.binding.ivPhotoFemale);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.a8y));   // photos
        ShadowActivity.IntentForResult album = shadowOf(chat).getNextStartedActivityForResult();
        assertNotNull("the album was opened", album);
        DeviceMedia.install("Camera", "picked.jpg");
        SignInSteps.pickInAlbum(chat, album, "the device's photo in the album");
        SignInSteps.until("the photo went out", () -> sent(chat).size() == before + 1);
        assertPhoto(sent(chat).get(0), 64, 64);

        // a photo from the camera, sent as a file message
        openFeature(chat, 2);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.a8y));   // the camera
        ShadowActivity.IntentForResult shot = shadowOf(chat).getNextStartedActivityForResult();
        assertNotNull("the camera was opened", shot);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        File taken = new File(chat.getPendingCameraPath());
        try (FileOutputStream out = new FileOutputStream(taken)) {   // the camera app writes the photo where it was asked to
            Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(chat).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        SignInSteps.until("the camera photo went out", () -> sent(chat).size() == before + 2);
        assertPhoto(sent(chat).get(0), 48, 64);

        // the camera's other choice records a video, sent as a file message of type 2
        openFeature(chat, 2);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.aag));
        ShadowActivity.IntentForResult recording = shadowOf(chat).getNextStartedActivityForResult();
        assertNotNull("the camera was opened to record", recording);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, recording.intent.getAction());
        try (FileOutputStream out = new FileOutputStream(chat.getPendingAlbumPath())) {   // the camera app's video
            out.write(new byte[4096]);
        }
        shadowOf(chat).receiveResult(recording.intent, Activity.RESULT_OK, null);
        SignInSteps.until("the video went out", () -> sent(chat).size() == before + 3);
        V2TIMMessage video = sent(chat).get(0);
        assertEquals(chat.getPendingAlbumPath(), video.getFileElem().getPath());
        assertEquals("2", new org.json.JSONObject(new org.json.JSONObject(video.getCloudCustomData()).getString("ext")).getString("type"));
        AppStart.report(chat, new File("target/chat-media-vc.png"));
    }

    /** Signs in as a woman (who sends for free), then opens the chat with a man from his recommend card. */
    static ChatActivity openChat(String googleId) throws Exception {
        VcBackend.addUser("google:other-Max", SignInSteps.profile("Max", 0));
        Activity main = SignInSteps.toMain(googleId, "Nora", 1);
        SignInSteps.until("signed in to IM", () -> V2TIMManager.getInstance().getLoginUser() != null);
        ChatActivity chat = ChatTest.openChat(main, "Max");
        SignInSteps.until("the chat loaded Max", () -> chat.userProfile != null);
        return chat;
    }

    /** Opens the more-feature panel and taps its entry of this feature type. */
    private static void openFeature(ChatActivity chat, int feature) throws InterruptedException {
        if (!chat.binding.layoutMoreFeature.getRoot().isShown()) tap(chat.binding.ivMoreFeature);
        RecyclerView panel = chat.binding.layoutMoreFeature.recyclerView;
        SignInSteps.until("the more-feature panel", panel::isShown);
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        panel.layout(0, 0, 1080, panel.getMeasuredHeight());
        ChatFeatureAdapter adapter = (ChatFeatureAdapter) panel.getAdapter();
        tap(panel.getChildAt(adapter.getFeatures().indexOf(feature)));
    }

    /** The file message carries the picture compressed and zipped, marked a photo (type 1) of the original's size. */
    private static void assertPhoto(V2TIMMessage message, int width, int height) throws Exception {
        assertNotNull("a file message", message.getFileElem());
        assertTrue(message.getFileElem().getFileName(), message.getFileElem().getFileName().endsWith(".zip"));
        assertTrue("the zip is there", new File(message.getFileElem().getPath()).length() > 0);
        org.json.JSONObject ext = new org.json.JSONObject(new org.json.JSONObject(message.getCloudCustomData()).getString("ext"));
        assertEquals("1", ext.getString("type"));
        assertEquals(width, ext.getInt("width"));
        assertEquals(height, ext.getInt("height"));
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, message.getStatus());
    }

    /** The messages the signed-in user sent to the chat's partner, as the IM stand-in keeps them, newest first. */
    static List<V2TIMMessage> sent(ChatActivity chat) {
        List<V2TIMMessage> out = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chat.uid, 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> history) {
                for (V2TIMMessage m : history) if (m.isSelf()) out.add(m);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    /** Clicks past the app's tap guard (a click within 500 ms of the last one is dropped). */
    static void tap(View view) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));   // panels open with a short animation
        ChatTest.idle();
    }
}
