/*
 * Uses a stub backend and the audio call screen under Robolectric. Two users are registered and a
 * call rings the second. Tapping answer must then open the buy screen while the call state stays
 * 4.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import app.agora.call.UserAgoraManager;
import com.obnotro.pay.BuyDialogActivity;
import com.video.andr.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcCallBackend;

/** The audio call screen's answer checks the balance first (AudioCallTest's steps up to the ringing screen). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AudioCallBuyTest {
    @Before
    public void backend() {
        BackendServer.start();
        // A fixed ANDROID_ID gives every run the same device id.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "4e6a8c0b2d9f1735");
    }

    /** Answering without a minute's diamonds opens the buy screen (entrance 28); the call goes on ringing. */
    @Test
    public void answerShortOfDiamondsOpensTheBuyScreen() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        long ada = VcBackend.addUser("google:other-Ada", SignInSteps.profile("Ada", 1));
        long me = VcBackend.addUser("google:g-audio-poor", SignInSteps.profile("Ben", 0));
        // Passes 30f where the gift test, whose answer goes through, passes 300f.
        Activity call = AudioCallTest.ringing(app, "g-audio-poor", "Ben", me, 30f, ada, VcCallBackend.ring(ada, me));
        call.findViewById(R.id.svga_answer).performClick();
        // Waits for the next started activity's intent, then checks its target class and its
        // entrance extra.
        Intent next = SignInSteps.awaitStarted(app);
        assertEquals(BuyDialogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("28", next.getStringExtra("entrance"));
        // Read straight from the UserAgoraManager singleton, the same state the gift test polls
        // for 8.
        assertEquals(4, UserAgoraManager.getInstance().callState);
    }
}
