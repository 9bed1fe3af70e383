/*
 * Plays the callee's side of two video calls through the call backend. `PEERS` sets whether Ivan
 * answers or refuses, and `peerCaptures`, `requestGift` and `hangUp` send his actions over IM.
 * After each call the shared `UserAgoraManager` must be back at state 0, so the second call starts
 * from a clean state. The Messages tab's calls page is then found through the fragment managers.
 * Its adapter records are compared, as a set of states, with one answered call and one unanswered.
 * IM sign-in must finish first, since the hang-up and the refusal both arrive over IM.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.agora.call.UserAgoraManager;
import com.obnotro.vc.bean.CallRecord;
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.message.CallAdapter;
import com.obnotro.vc.func.message.MessageFragment;
import com.obnotro.vc.func.message.MessageSubCallFragment;
import com.obnotro.vc.func.windowsecure.WindowSecureDlg;
import com.tencent.imsdk.v2.V2TIMManager;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcCallBackend;

/** The other side of a call over IM, and the call log: in a call the callee records his screen (the notice shows), asks for a gift (shown in the call's chat) and hangs up, closing the call screen; he refuses the next call; the Messages tab's calls page lists both calls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CallLogTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "2e8c4a6f0b1d3957");
    }

    @Test
    public void refusedAndHungUpCallsListed() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Granted up front so the video call screen opens without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        long ivan = VcBackend.addUser("google:log-Ivan", SignInSteps.profile("Ivan", 0));
        // "answer" makes Ivan accept the first call; it is switched to "refuse" before the second.
        VcCallBackend.PEERS.put(ivan, "answer");
        VcBackend.BALANCES.put(ivan + ":1", 300f);   // the man pays for the call
        MainActivity main = (MainActivity) SignInSteps.toMain("g-logger", "Cleo", 1);
        // Waits for the IM login, because Ivan's actions reach the app as IM messages.
        SignInSteps.until("signed in to IM", () -> V2TIMManager.getInstance().getLoginUser() != null);
        SignInSteps.until("the recommend list shows Ivan", () -> AppStart.visibleTexts(main).contains("Ivan"));

        // With Ivan the only other user added, the first recommend row is his.
        Activity call = call(main);
        UserAgoraManager manager = UserAgoraManager.getInstance();
        SignInSteps.until("Ivan answers", () -> manager.callState == 8);
        // In the call, Ivan's app tells of his screen recording, then asks for a gift.
        VcCallBackend.peerCaptures(ivan, true);
        // The recording notice is a `WindowSecureDlg`; it is dismissed before the gift request.
        SignInSteps.until("the recording notice", () -> ShadowDialog.getLatestDialog() instanceof WindowSecureDlg && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        VcCallBackend.requestGift(ivan, 1, 1);
        // Joins every visible text into one string, so the gift name is found wherever it is
        // shown.
        SignInSteps.until("the gift request in the call's chat", () -> String.join(" ", AppStart.visibleTexts(call)).contains("Rose"));
        VcCallBackend.hangUp(ivan);
        SignInSteps.until("Ivan hangs up over IM and the call screen closes", call::isFinishing);
        assertEquals(0, manager.callState);

        // The second call must be refused and logged as not answered.
        VcCallBackend.PEERS.put(ivan, "refuse");
        Activity refused = call(main);
        SignInSteps.until("Ivan refuses over IM and the call screen closes", refused::isFinishing);
        assertEquals(0, manager.callState);

        // This tab hosts the `MessageFragment` looked up next.
        main.selectTab(MainActivity.Companion.getDiscoverTabIndex());
        MessageFragment messages = find(main.getSupportFragmentManager(), MessageFragment.class);
        // Page 1 is the calls page; false skips the scroll animation, so the page attaches without
        // waiting for it.
        messages.binding.viewPager.setCurrentItem(1, false);
        SignInSteps.until("the calls page", () -> find(messages.getChildFragmentManager(), MessageSubCallFragment.class) != null);
        RecyclerView rows = find(messages.getChildFragmentManager(), MessageSubCallFragment.class).requireView().findViewById(R.id.z2);
        SignInSteps.until("both calls are listed", () -> rows.getAdapter().getItemCount() == 2);
        List<CallRecord> records = ((CallAdapter) rows.getAdapter()).getRecords();
        // A set ignores the order of the records; each must target Ivan.
        java.util.Set<Integer> states = new java.util.HashSet<>();
        for (CallRecord r : records) {
            assertEquals(ivan, r.getTargetUserId());
            states.add(r.getState());
        }
        assertEquals("a call made and answered, and one not answered", java.util.Set.of(CallRecord.CALL, CallRecord.NO_ANSWER), states);
        AppStart.report(main, new File("target/call-log-vc.png"));
    }

    /** Taps the first recommend row's call button and opens the call screen it asks for. */
    private static Activity call(Activity main) throws Exception {
        main.findViewById(R.id.iv_live_state).performClick();
        // The intent the call button started; only the video call screen is accepted.
        Intent next = SignInSteps.awaitStarted(main.getApplication());
        assertEquals(AgoraVideoChatActivity.class.getName(), next.getComponent().getClassName());
        return AppStart.start(next);
    }

    /**
     * Searches only the given manager's own fragments, not nested ones, and returns null when none
     * match.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
