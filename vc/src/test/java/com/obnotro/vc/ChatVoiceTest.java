/*
 * Checks recording and sending a voice message in an open chat by dispatching touch events
 * straight to the record button. The microphone permission is first denied through the activity's
 * own result callback, then granted on the application shadow. press sends one event and idles the
 * main looper. hold advances both the wall clock, which the recorder reads, and the looper clock,
 * so every take spans real time. Takes under a second, and takes whose finger ends outside the
 * button, must send nothing; a 1.5-second take is found among the sent IM messages and then played
 * from its row in the chat list.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.obnotro.vc.func.chat.AudioPermissionDialog;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.chat.ChatContentAdapter;
import app.chat.room.controller.AudioPlayer;
import com.obnotro.im.bean.message.SoundMessage;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.video.andr.R;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.BackendServer;

/**
 * The chat's voice message: without the microphone the voice panel stays shut and AudioPermissionDialog shows; allowed,
 * a take held on RecordButton over a second goes out over IM as a sound message with its length and its row plays it,
 * one under a second or slid off the button sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatVoiceTest {
    /**
     * Runs before each test so the backend is up for sign-in and the app sees one fixed
     * ANDROID_ID.
     */
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "8e4c1f7a3b5d9026");
    }

    @Test
    public void voiceMessageHeldOnRecordButton() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Signs in with this account and opens a chat through ChatMediaTest.
        ChatActivity chat = ChatMediaTest.openChat("g-730528");

        // the microphone refused: the dialog that leads to the settings, no voice panel
        ChatMediaTest.tap(chat.binding.ivVoice);
        // Tapping the voice icon without the permission makes the activity request it; the request
        // is read back from the activity shadow.
        ShadowActivity.PermissionsRequest request = shadowOf(chat).getLastRequestedPermission();
        assertNotNull("the microphone was asked for", request);
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // Robolectric never answers a permission request, so the denial is passed to the
        // activity's callback by hand, with the same request code.
        chat.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        ChatTest.idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof AudioPermissionDialog && ask.isShowing());
        assertFalse(chat.binding.layoutVoice.getRoot().isShown());
        ask.dismiss();

        // allowed: the voice panel
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatMediaTest.tap(chat.binding.ivVoice);
        assertTrue("the voice panel shows", chat.binding.layoutVoice.getRoot().isShown());

        // held under a second: the toast, nothing sent
        press(chat, MotionEvent.ACTION_DOWN, 0f);
        hold(300);
        press(chat, MotionEvent.ACTION_UP, 0f);
        // showedCustomToast matches the text shown in the android.R.id.message view of a toast
        // with its own layout.
        assertTrue("the too-short toast", ShadowToast.showedCustomToast(chat.getString(R.string.zo), android.R.id.message));
        assertTrue("nothing sent", ChatMediaTest.sent(chat).isEmpty());

        // slid off the button: cancelled
        press(chat, MotionEvent.ACTION_DOWN, 0f);
        hold(1200);
        // A dy of -500 puts the touch 500 px above the button's centre, outside its bounds, and
        // the tip turns to R.string.v3. Releasing there cancels the take even though it lasted
        // over a second.
        press(chat, MotionEvent.ACTION_MOVE, -500f);
        assertEquals(chat.getString(R.string.v3), chat.binding.layoutVoice.tipView.getText().toString());
        press(chat, MotionEvent.ACTION_UP, -500f);
        assertTrue("nothing sent", ChatMediaTest.sent(chat).isEmpty());
        assertFalse("the tip goes with the cancelled take", chat.binding.layoutVoice.tipView.isShown());

        // the next press, not slid off, is a take again, not another cancel: under a second, the too-short toast
        ShadowToast.reset();
        press(chat, MotionEvent.ACTION_DOWN, 0f);
        hold(300);
        press(chat, MotionEvent.ACTION_UP, 0f);
        assertTrue("the too-short toast", ShadowToast.showedCustomToast(chat.getString(R.string.zo), android.R.id.message));

        // held over a second: the take goes out over IM as a sound message with its length in seconds
        press(chat, MotionEvent.ACTION_DOWN, 0f);
        // Read right after ACTION_DOWN: a path here shows that the recorder started, and where the
        // take will be written.
        String path = chat.getVoiceRecorder().getOutputPath();
        assertNotNull("recording", path);
        try (FileOutputStream out = new FileOutputStream(path)) {   // what the device's recorder writes
            // The 2048 bytes give the file content; the sent message is expected to point at this
            // same path.
            out.write(new byte[2048]);
        }
        // Held for 1500 ms, the sent message's duration is asserted as 1, so 1.5 seconds is
        // reported as 1.
        hold(1500);
        press(chat, MotionEvent.ACTION_MOVE, 0f);   // the finger rests on the button
        press(chat, MotionEvent.ACTION_UP, 0f);
        // Sending is asynchronous, so the test polls the chat's sent messages until exactly one is
        // there.
        SignInSteps.until("the voice message went out", () -> ChatMediaTest.sent(chat).size() == 1);
        V2TIMMessage voice = ChatMediaTest.sent(chat).get(0);
        assertNotNull(voice.getSoundElem());
        assertEquals(path, voice.getSoundElem().getPath());
        assertEquals(1, voice.getSoundElem().getDuration());
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, voice.getStatus());
        assertFalse(chat.binding.layoutVoice.tipView.isShown());

        // its row plays it (AudioPlayer)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1500, 0));
        RecyclerView list = chat.binding.rvChat;
        // The list is laid out full screen at 1080 by 1920, so its rows are bound as child views
        // and the sound row can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = null;
        // Keeps the last child whose holder is a SoundViewHolder; only one voice message was sent.
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof ChatContentAdapter.SoundViewHolder) row = list.getChildAt(i);
        assertNotNull("the voice message's row", row);
        ChatMediaTest.tap(row.findViewById(R.id.cl_content));
        // Playback starts asynchronously; the shared AudioPlayer's playing flag shows when it has
        // begun.
        SignInSteps.until("the voice message plays", () -> AudioPlayer.getInstance().playing);
        SoundMessage playing = (SoundMessage) chat.getCurrentSoundMessage();
        // The chat's current sound message must be the one just sent, marked playing and pointing
        // at the recorded path.
        assertTrue(playing != null && playing.getPlaying() && path.equals(playing.getRealPath()));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(AudioPlayer.getInstance().player).getState());
    }

    /** A touch on the record button, at its centre moved by dy. */
    private static void press(ChatActivity chat, int action, float dy) {
        View button = chat.binding.layoutVoice.recordButton;
        long now = SystemClock.uptimeMillis();
        // Coordinates are in the button's own frame: its centre, shifted vertically by dy, with
        // meta state 0.
        MotionEvent e = MotionEvent.obtain(now, now, action, button.getWidth() / 2f, button.getHeight() / 2f + dy, 0);
        button.dispatchTouchEvent(e);
        // Returns the event to the pool once the button has handled it.
        e.recycle();
        // Runs the work the touch posted to the main looper before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Keeps the button held this long (the recorder counts wall time). */
    private static void hold(long millis) throws InterruptedException {
        // Sleeping moves the real clock the recorder reads. idleFor then runs the main looper's
        // work scheduled within the same span, so both clocks move together.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
