/*
 * Sets up a video call between the signed-in caller and a peer the call backend answers for, then
 * feeds the screen guard MediaStore rows through MediaTable. First comes a screenshot path in the
 * image table, then a recording path in the video table. The guard's monitor runs on its own
 * handler thread, so shot() inserts a row, drains that thread's looper and moves its clock past
 * the monitor's wait. Each reaction is awaited, then checked on screen in the tip dialog and in
 * the notices the call backend recorded for the peer. The recording tip's button must end the call
 * and finish the activity.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import app.agora.call.UserAgoraManager;
import app.dialog.listeners.ScreenCaptureMonitor;
import app.dialog.listeners.ScreenGuardManager;
import app.dialog.listeners.ScreenRecordingTipsDialog;
import com.google.gson.JsonObject;
import com.obnotro.vc.func.windowsecure.ScreenShotTipsDlg;
import com.video.andr.R;
import harness.AppStart;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcCallBackend;

/** The screen guard in a call: a new screenshot in MediaStore shows the tip and tells the peer; a screen recording's tip ends the call. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ScreenGuardTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5c1e9a7b3d204f68");
    }

    @Test
    public void screenshotInCall() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Registers MediaTable under MediaStore.AUTHORITY, so the app's content resolver reaches
        // it for the image and video URIs used below.
        Robolectric.buildContentProvider(MediaTable.class).create(MediaStore.AUTHORITY);
        long ines = VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 1));
        VcCallBackend.PEERS.put(ines, "answer");
        com.google.gson.JsonObject cleo = SignInSteps.profile("Cleo", 0);
        cleo.addProperty("type", 8);   // under audit: no diamond check before the call (nothing loads the wallet before the Me tab, README)
        long me = VcBackend.addUser("google:g-caller", cleo);
        VcBackend.BALANCES.put(me + ":1", 300f);
        Activity main = SignInSteps.toMain("g-caller", cleo);
        // Waiting for Ines's row first means the iv_live_state click lands in a filled list;
        // findViewById returns the first such view in the hierarchy.
        SignInSteps.until("the recommend list shows Ines", () -> AppStart.visibleTexts(main).contains("Ines"));
        main.findViewById(R.id.iv_live_state).performClick();
        Activity call = AppStart.start(SignInSteps.awaitStarted(app));
        UserAgoraManager manager = UserAgoraManager.getInstance();
        // Waits until callState reaches 8, which the test takes as the call running; the same
        // field must fall back to 0 when the recording tip ends the call.
        SignInSteps.until("Ines answers and the call runs", () -> manager.callState == 8);

        // The system saves a screenshot: its row comes into MediaStore's image table.
        shot(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/storage/emulated/0/Pictures/Screenshots/Screenshot_1.png");
        ScreenGuardManager guard = ScreenGuardManager.Companion.getInstance();
        SignInSteps.until("the screenshot tip shows", () -> guard.getScreenshotDialog() != null && guard.getScreenshotDialog().isShowing());
        ScreenShotTipsDlg tip = guard.getScreenshotDialog();
        // The expected title is window_secure_capture formatted with the caller's own nickname,
        // not the peer's.
        assertEquals(call.getString(R.string.window_secure_capture, "Cleo"), tip.getBinding().titleText.getText().toString());
        SignInSteps.until("Ines is told", () -> !VcCallBackend.WINDOW_SECURE.isEmpty());
        JsonObject notice = VcCallBackend.WINDOW_SECURE.get(0);
        // The notice is addressed to the peer's id as a string and names the call's current
        // channel.
        assertEquals(String.valueOf(ines), notice.get("to").getAsString());
        assertEquals(manager.channelName, notice.get("channelID").getAsString());
        assertEquals(2, notice.get("operationType").getAsInt());
        assertEquals(2, notice.get("sessionType").getAsInt());
        assertEquals(false, notice.get("isRecordScreen").getAsBoolean());
        tip.getBinding().messageText.performClick();
        // Once the message is clicked, the guard must drop its reference to the tip, so a null
        // dialog is how the test knows it closed.
        SignInSteps.until("the tip closes", () -> guard.getScreenshotDialog() == null);

        // A screen recording in the video table: its tip's only way out ends the call.
        shot(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/storage/emulated/0/Movies/ScreenRecord_1.mp4");
        SignInSteps.until("the recording tip shows", () -> guard.getRecordingDialog() != null && guard.getRecordingDialog().isShowing());
        ScreenRecordingTipsDialog recording = guard.getRecordingDialog();
        // Waits for a size of 2 because the screenshot's notice stays at index 0, which puts the
        // recording's notice at index 1.
        SignInSteps.until("Ines is told of the recording", () -> VcCallBackend.WINDOW_SECURE.size() == 2);
        assertTrue(VcCallBackend.WINDOW_SECURE.get(1).get("isRecordScreen").getAsBoolean());
        recording.getBinding().iconImage.performClick();
        // Both conditions are required: the call activity finishing and callState back at 0.
        SignInSteps.until("the call ends", () -> call.isFinishing() && manager.callState == 0);
    }

    /** Adds a media row, taken now, as the system's media store does, and notifies its observers. */
    private static void shot(Uri table, String path) {
        // Only DATA and DATE_TAKEN are set; a column the guard asks for beyond these comes back
        // null from MediaTable.query.
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, path);
        row.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
        ApplicationProvider.getApplicationContext().getContentResolver().insert(table, row);
        // On its own thread, the monitor reads the row, then waits half a second for more before it tells the screen.
        Looper monitor = ScreenCaptureMonitor.Companion.getInstance().getHandlerThread().getLooper();
        // idle() runs the monitor's queued read, and idleFor(600 ms) advances that looper past the
        // 500 ms wait, with 100 ms to spare, so its message to the screen gets posted.
        shadowOf(monitor).idle();
        shadowOf(monitor).idleFor(Duration.ofMillis(600));
    }

    /** MediaStore's provider as far as the guard reads it: the newest row of each table. */
    public static class MediaTable extends ContentProvider {
        /**
         * A concurrent map, because rows are inserted from the test thread while the monitor can
         * query from its own thread.
         */
        private final java.util.Map<Uri, ContentValues> newest = new java.util.concurrent.ConcurrentHashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the newest row per URI is kept: a second insert into the same table replaces
            // the first, so a query sees at most one row.
            newest.put(uri, values);
            // notifyChange is what wakes the guard's content observers on that URI; without it the
            // inserted row would never be read.
            ApplicationProvider.getApplicationContext().getContentResolver().notifyChange(uri, null);
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns follow the caller's projection, with null for any column the stored row
            // lacks; a table with no insert yet gives an empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            ContentValues row = newest.get(uri);
            if (row != null) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
