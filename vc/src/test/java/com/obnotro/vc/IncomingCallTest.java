/*
 * Answers an incoming call from a cold start. The call service is created by Robolectric and
 * registered, so the app's bindService for AgoraService receives its binder. VcCallBackend.ring
 * opens a channel on the stub and VcCallBackend.command builds the push payload placed in the
 * launch intent. The answer runs through the permission dialog once per permission before the
 * video chat screen starts. The test then checks the call state, the service's notification route
 * back to the call, and the ended record after hang-up. Every server-side check is keyed by the
 * channel that ring returned.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import com.obnotro.vc.func.agora.ui.AgoraPermissionDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import app.agora.call.UserAgoraManager;
import com.obnotro.vc.func.agora.AgoraService;
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity;
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity;
import com.obnotro.vc.func.launch.LaunchActivity;
import com.obnotro.vc.func.main.EmptyActvity;
import com.video.andr.R;
import harness.AppStart;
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

/**
 * An incoming call from the app's start: the call push's notification opens the invite screen; answered without the
 * camera and microphone, the permission dialog asks for each, and once both are granted the answer joins the caller's channel, the call service's notification leads back to the call, hang-up ends it on the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IncomingCallTest {
    /**
     * Holds the service created for the test, the same instance whose binder is handed out on
     * bind.
     */
    private AgoraService service;

    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3b8d0f2a6c4e1957");
    }

    @Test
    public void incomingCallAnswered() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        long max = VcBackend.addUser("google:other-Max", SignInSteps.profile("Max", 0));
        VcCallBackend.PEERS.put(max, "ring");
        long me = VcBackend.addUser("google:g-callee", SignInSteps.profile("Nora", 1));
        SignInSteps.toMain("g-callee", "Nora", 1);
        // The host runs the app's call service when it is bound (and keeps it while it runs).
        service = Robolectric.setupService(AgoraService.class);
        // Any bindService with this intent is answered with this service's binder, so the app
        // talks to the instance created above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, AgoraService.class),
                new ComponentName(app, AgoraService.class), service.onBind(null));

        // Max calls; the call push's notification (payload 200010002) is tapped.
        String channel = VcCallBackend.ring(max, me);
        Intent tap = new Intent(app, LaunchActivity.class).putExtra("ext", VcCallBackend.command(max, channel, "invite", 0))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppStart.follow(AppStart.start(tap), 1);
        Intent next = SignInSteps.awaitStarted(app);
        assertEquals(AgoraInviteActivity.class.getName(), next.getComponent().getClassName());
        Activity invite = AppStart.start(next);
        assertTrue(AppStart.visibleTexts(invite).contains("Max"));
        // answered without the camera and microphone: the permission dialog asks for each, and the call goes on once both are granted
        invite.findViewById(R.id.svga_answer).performClick();
        // With neither permission held, the answer tap shows AgoraPermissionDialog instead of
        // going straight to the call.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof AgoraPermissionDialog && ask.isShowing());
        // The order is fixed: camera, then microphone. Each round checks that the dialog's button
        // asked for exactly that permission, grants it, reports the grant back and idles the
        // looper so the dialog can move to the next one.
        for (String permission : new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            ask.findViewById(R.id.a6x).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(invite).getLastRequestedPermission();
            assertEquals(permission, request.requestedPermissions[0]);
            shadowOf(app).grantPermissions(permission);
            // The result is delivered by hand, since the shadow only records the request and never
            // answers it.
            invite.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ask.isShowing());

        // With both permissions granted, the answer goes on and the next started screen must be
        // the video chat.
        next = SignInSteps.awaitStarted(app);
        assertEquals(AgoraVideoChatActivity.class.getName(), next.getComponent().getClassName());
        Activity call = AppStart.start(next);
        UserAgoraManager manager = UserAgoraManager.getInstance();
        // Both conditions are read from the manager singleton and polled, since joining and the
        // heartbeat start asynchronously.
        SignInSteps.until("Max joins the channel and the call runs", () -> manager.callState == 8 && manager.heartbeatStartTime > 0);
        assertEquals(channel, manager.channelName);
        // The server's call record is looked up by channel and counts as connected once its
        // "connected" value is above 0.
        SignInSteps.until("the call is connected on the server", () -> VcCallBackend.CALLS.get(channel).get("connected").getAsLong() > 0);

        // While the call runs, the call service's notification leads back to it through EmptyActvity.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 100 and polled, since the service posts it only
        // after the call is running.
        SignInSteps.until("the call notification shows", () -> shadowOf(notifications).getNotification(100) != null);
        // getSavedIntent recovers the intent wrapped in the notification's PendingIntent, so its
        // target can be checked and started.
        Intent back = shadowOf(shadowOf(notifications).getNotification(100).contentIntent).getSavedIntent();
        assertEquals(EmptyActvity.class.getName(), back.getComponent().getClassName());
        AppStart.start(back);
        assertEquals(AgoraVideoChatActivity.class.getName(), SignInSteps.awaitStarted(app).getComponent().getClassName());

        call.findViewById(R.id.iv_hang_up).performClick();
        // The call counts as ended on the server once its record has an "ended" key.
        SignInSteps.until("the server ends the call", () -> VcCallBackend.CALLS.get(channel).has("ended"));
        assertTrue(call.isFinishing());
    }
}
