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
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.im.session.WalletManager;
import com.google.gson.JsonObject;
import com.obnotro.pay.BuyDialogActivity;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.gift.GiftDialog;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.widget.RequestGiftTimerView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcChatBackend;

/** The partner's gift request in the chat (IM, biz 200010003): its countdown, paid from the diamonds; one the diamonds can't pay opens the top-up (entrance 19), which pauses the countdown, and times out after it closes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatGiftRequestTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "4d6f8a0c2e1b3579");
        // animations end at once: a running one would move Robolectric's clock past the request's countdown
        try {
            // setDurationScale is reached by reflection; a failure becomes an AssertionError, so
            // the test stops instead of running with real animation time.
            android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // what the IM server gets from the app ("receiver:payload"), beside the backend's own hook
        java.util.function.BiConsumer<V2TIMMessage, String> backendSide = V2TIMMessageManager.serverSide;
        // The previous hook is kept and still called first, so the backend stub keeps receiving
        // messages while this test records them.
        V2TIMMessageManager.serverSide = (m, receiver) -> {
            if (backendSide != null) backendSide.accept(m, receiver);
            imSent.add(receiver + ":" + ChatGiftTest.custom(m));
        };
    }

    /**
     * A copy-on-write list lets the hook append while SignInSteps.until streams over it, without a
     * concurrent modification error.
     */
    private final List<String> imSent = new java.util.concurrent.CopyOnWriteArrayList<>();

    @org.junit.After
    public void animations() throws ReflectiveOperationException {
        // Restores scale 1 so later tests in the same process get normal animations.
        android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 1f);
    }

    /** The partner asks for a gift: the request counts down and is paid; with too few diamonds its top-up pauses the countdown. */
    @Test
    public void giftRequest() throws Exception {
        long ines = VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 1));
        long me = VcBackend.addUser("google:g-giftreq", SignInSteps.profile("Leo", 0));
        // The user starts with 300 diamonds, the balance the payments below are checked against.
        ChatActivity chat = ChatGiftTest.openChat("g-giftreq", SignInSteps.profile("Leo", 0), me, 300f, "Ines");

        // two Kisses (20 each): the request shows with its 30 s countdown
        VcChatBackend.requestGift(ines, me, 2, 2);
        // From here the test advances simulated time only through the main looper.
        SignInSteps.until("the request shows", () -> chat.getRequestGiftView().getVisibility() == View.VISIBLE);
        RequestGiftTimerView timer = chat.findViewById(R.id.request_gift_timer);
        // After five simulated seconds, the ring's sweep is already full because animations end at
        // once, and the view counts 5 elapsed seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("the ring ran (animations end at once here)", 360f, timer.sweepAngle, 0.01f);
        assertEquals(5, chat.getRequestGiftView().getElapsed());
        // Robolectric's CountDownTimer does not tick by itself: its shadow gives the tick 25 s before the end
        java.lang.reflect.Field f = RequestGiftTimerView.class.getDeclaredField("timer");
        // The timer field is private, so reflection is used to reach its ShadowCountDownTimer.
        f.setAccessible(true);
        org.robolectric.shadows.ShadowCountDownTimer ticks = shadowOf((android.os.CountDownTimer) f.get(timer));
        assertTrue(ticks.hasStarted());
        // A tick with 24,500 ms left must show as 00:25, so the text turns 24.5 s into 25.
        ticks.invokeTick(24_500);
        assertEquals("00:25", timer.getCountdownText().getText().toString());
        AppStart.report(chat, new File("target/chat-gift-request-vc.png"));
        chat.findViewById(R.id.tv_request_send).performClick();
        // 300 less two gifts of 20 is 260, read from the backend's balance entry keyed me + ":1".
        SignInSteps.until("the requested gifts are paid", () -> VcBackend.BALANCES.get(me + ":1") == 260f);
        SignInSteps.until("the request closes", () -> chat.getRequestGiftView().getVisibility() == View.GONE);
        // The outgoing IM message to the partner must carry gSum 2, the number of gifts sent.
        SignInSteps.until("the gift message went to Ines over IM", () -> imSent.stream().anyMatch(m -> m.startsWith(ines + ":") && m.contains("\"200010001\"") && m.contains("\"gSum\":2")));

        // a Ring request the diamonds can't pay: send opens the top-up (entrance 19), and the countdown waits while it is open
        SignInSteps.until("the wallet follows", () -> WalletManager.INSTANCE.availableDiamonds() == 260f);
        // Before this, the app's wallet is awaited at 260, so the new request is judged against
        // the lowered balance.
        VcChatBackend.requestGift(ines, me, 3, 3);
        SignInSteps.until("the second request shows", () -> chat.getRequestGiftView().getVisibility() == View.VISIBLE);
        chat.findViewById(R.id.tv_request_send).performClick();
        Intent buy = SignInSteps.awaitStarted(chat.getApplication());
        assertEquals(BuyDialogActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("19", buy.getStringExtra("entrance"));
        assertTrue("it asks for diamonds", buy.getBooleanExtra("needDiamond", false));
        // The top-up is built with a controller so its lifecycle can be driven by hand. 40
        // simulated seconds, more than the 30 s countdown, pass while it is open, and the request
        // must still show.
        ActivityController<BuyDialogActivity> topUp = Robolectric.buildActivity(BuyDialogActivity.class, buy).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals("paused while the top-up is open", View.VISIBLE, chat.getRequestGiftView().getVisibility());
        topUp.get().finish();
        // Tearing the top-up down through pause, stop and destroy returns the chat to the front
        // before time advances again.
        topUp.pause().stop().destroy();
        // 31 s, just past the 30 s countdown, must now close the request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("timed out after the top-up closed", View.GONE, chat.getRequestGiftView().getVisibility());
        // The balance stays at 260, so the request that timed out charged nothing.
        assertEquals(260f, VcBackend.BALANCES.get(me + ":1"), 0.01f);
    }

}
