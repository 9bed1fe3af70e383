package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import app.agora.call.UserAgoraManager;
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity;
import com.obnotro.vc.func.chat.AgoreInviteDialog;
import com.obnotro.vc.func.chat.AudioPermissionDialog;
import com.obnotro.vc.func.chat.ChatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.nio.charset.StandardCharsets;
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
import stubs.backend.VcCallBackend;

/** The chat's video-call button (camera and microphone refused: the permission dialog, leading to the settings; granted: the call to the partner, answered and hung up) and a missed call's invite card, which calls back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatCallButtonTest {
    /**
     * The backend stub must be up before the partner is added to it.
     */
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "6d2a8c4e1f3b5970");
    }

    @Test
    public void videoCallButtonAndInviteCard() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        long ines = VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 0));
        // PEERS makes the call backend answer calls to the partner; callAndHangUp waits for that
        // answer.
        VcCallBackend.PEERS.put(ines, "answer");
        Activity main = SignInSteps.toMain("g-caller-f", "Cleo", 1);
        SignInSteps.until("signed in to IM", () -> V2TIMManager.getInstance().getLoginUser() != null);
        ChatActivity chat = ChatTest.openChat(main);
        SignInSteps.until("the partner's profile", () -> chat.userProfile != null);

        // Camera and microphone refused: the permission dialog, whose text leads to the app's settings.
        chat.binding.ivVideoCall.performClick();
        ChatTest.idle();
        // The request is read from the shadow and answered with its own code and permissions, plus
        // one denial for each of the two permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(chat).getLastRequestedPermission();
        assertNotNull("the call asks for the camera and microphone", request);
        chat.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ChatTest.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the permission dialog", dialog instanceof AudioPermissionDialog && dialog.isShowing());
        ((AudioPermissionDialog) dialog).getBinding().messageText.performClick();
        // The message text opens the app's settings details page and dismisses the dialog; both
        // are asserted.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(chat).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());

        // Granted: the call goes to Ines, who answers; hung up, the server ends it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // With both permissions granted, this tap goes straight to the call screen.
        chat.binding.ivVideoCall.performClick();
        callAndHangUp(app, ines);

        // A call of Ines's was missed: its row in the chat opens the invite card, which calls her back.
        V2TIMMessageManager im = V2TIMManager.getMessageManager();
        // A custom IM payload for a call from the partner, with inst cancel_call; receiveMessage
        // delivers it as if sent from her id.
        String missed = "{\"biz\":\"200010002\",\"profile\":\"prod\",\"timestamp\":" + System.currentTimeMillis()
                + ",\"data\":{\"type\":\"kAgore\",\"call_from_id\":" + ines + ",\"agore_type\":2,\"channel_name\":\"missed-1\",\"inst\":\"cancel_call\",\"chat_from\":\"chat_call\"}}";
        im.receiveMessage(im.createCustomMessage(missed.getBytes(StandardCharsets.UTF_8)), String.valueOf(ines));
        // Polled because the chat list updates asynchronously after the message arrives.
        SignInSteps.until("the missed call's row", () -> missedRow(chat) != null);
        missedRow(chat).performClick();
        ChatTest.idle();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue("the invite card", dialog instanceof AgoreInviteDialog && dialog.isShowing());
        AgoreInviteDialog card = (AgoreInviteDialog) dialog;
        assertTrue("the card names Ines", card.getBinding().messageText.getText().toString().contains("Ines"));
        AppStart.report(chat, new File("target/chat-invite-card-vc.png"));
        // Confirming calls her back, so the same screen, extras and hang-up checks apply as for
        // the button.
        card.getBinding().confirmButton.performClick();
        callAndHangUp(app, ines);
    }

    /** The shown missed-call part of a row (the call's own rows hold one too, hidden). */
    private static View missedRow(ChatActivity chat) {
        // listTexts is called only to lay the list out; a RecyclerView has children only for rows
        // it has bound.
        ChatTest.listTexts(chat);   // lays the list out
        androidx.recyclerview.widget.RecyclerView list = chat.binding.rvChat;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.cl_missed_call);
            // isShown skips the hidden missed-call part that every call row holds.
            if (row != null && row.isShown()) return row;
        }
        return null;
    }

    /** The call screen to the partner starts; the partner answers, the call runs and is hung up. */
    private static void callAndHangUp(Application app, long partner) throws Exception {
        // The next started intent must be the call screen addressed to the partner through its
        // userId extra.
        Intent next = SignInSteps.awaitStarted(app);
        assertEquals(AgoraVideoChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(partner), next.getStringExtra("userId"));
        Activity call = AppStart.start(next);
        UserAgoraManager manager = UserAgoraManager.getInstance();
        // The channel name is read right after the screen starts, and it keys the backend's record
        // of this call.
        String channel = manager.channelName;
        // callState 8 is the value the test waits on as answered and running; after hang-up, 0 is
        // asserted.
        SignInSteps.until("the partner answers and the call runs", () -> manager.callState == 8);
        call.findViewById(R.id.iv_hang_up).performClick();
        // The server marks the call ended asynchronously; only then is the manager's state
        // checked.
        SignInSteps.until("the server ends the call", () -> VcCallBackend.CALLS.get(channel).has("ended"));
        assertEquals(0, manager.callState);
    }
}
