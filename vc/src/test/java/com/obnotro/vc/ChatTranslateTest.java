/*
 * Drives a signed-in chat through the translate bar from start to finish, with a local backend
 * answering the translate call. The test opens the more-feature panel and lays out its list so the
 * entries exist as views. It toggles the bar on, off and on again to check that the guide dialog
 * appears only the first time, picks a language from the popup, then translates and applies a
 * registered text. A second text with no registered translation drives the failure path, which is
 * read through toastText; toastText handles both plain toasts and toasts with their own layout.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.input.TranslateBarView;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.chat.TranslateGuideDialog;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcChatBackend;

/** The chat's translate bar (more → Translate; the more panel offers only the entries the chat joins): its guide the first time, a language from its options, the typed text translated by the service (/api/v1/translate) and put into the input; a text the service can't translate leaves the bar ready again, with the app's toast. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatTranslateTest {
    /**
     * Runs before each test: the backend must be up before sign-in, and a fixed ANDROID_ID gives
     * the app the same device id on every run.
     */
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3c9e1a5b7d2f4068");
    }

    @Test
    public void translateTypedTextIntoPickedLanguage() throws Exception {
        // Registers the one pair the service knows: this text into "de" yields "Guten Abend". Any
        // other text, such as the later "Flibber quax", has no entry and fails.
        VcChatBackend.addTranslation("Good evening", "de", "Guten Abend");
        VcBackend.addUser("google:other-Ines", SignInSteps.profile("Ines", 0));
        Activity main = SignInSteps.toMain("g-733106", "Cleo", 1);
        ChatActivity chat = ChatTest.openChat(main);
        ChatTest.idle();

        // More → Translate shows the bar, and the first time its guide.
        chat.binding.ivMoreFeature.performClick();
        // Lets half a second of posted main-thread work run, so the panel is shown before it is
        // inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView features = chat.binding.layoutMoreFeature.recyclerView;
        assertTrue("the more-feature panel shows", features.isShown());
        // The RecyclerView creates its item views only when it is laid out. It is measured at 1080
        // wide and at most 800 high, then laid out at its measured height; without this,
        // findViewsWithText and tapText would find no entries.
        features.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        features.layout(0, 0, 1080, features.getMeasuredHeight());
        ArrayList<View> unjoined = new ArrayList<>();
        // An empty result means no view carries the R.string.zn text, the entry the chat does not
        // join.
        features.findViewsWithText(unjoined, chat.getString(R.string.zn), View.FIND_VIEWS_WITH_TEXT);
        assertTrue("the panel offers only the entries the chat joins (not entry 3)", unjoined.isEmpty());
        SignInSteps.tapText(features, chat.getString(R.string.yo));
        ChatTest.idle();
        TranslateBarView bar = chat.binding.translateBar;
        assertTrue("the translate bar shows", bar.isShown());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue("the translate guide", guide instanceof TranslateGuideDialog && guide.isShowing());
        guide.findViewById(R.id.a8r).performClick();
        assertFalse(guide.isShowing());
        Thread.sleep(600);   // past the repeat-tap guard (ViewUtils.isFastClick, on the wall clock)
        SignInSteps.tapText(features, chat.getString(R.string.yo));
        assertFalse("tapped again, the bar hides", bar.isShown());
        // The same wall-clock guard applies to the third tap, so the test waits again.
        Thread.sleep(600);
        SignInSteps.tapText(features, chat.getString(R.string.yo));
        assertTrue(bar.isShown());
        // The latest dialog is still the first guide, now closed, which shows that the later taps
        // created no second guide.
        assertTrue("the guide showed once", ShadowDialog.getLatestDialog() == guide && !guide.isShowing());

        // A language from the options, then the typed text is translated.
        chat.binding.inputView.getEditText().setText("Good evening");
        bar.findViewById(R.id.qy).performClick();
        // The options open as a PopupWindow, read from the application shadow as the latest one
        // shown.
        PopupWindow options = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the language options", options);
        options.getContentView().findViewById(R.id.a5_).performClick();
        assertFalse(options.isShowing());
        TextView tips = bar.findViewById(R.id.a8u), action = bar.findViewById(R.id.aa7);
        // The picked language shows as the hint of a8u. The registered pair uses "de", so this
        // entry must lead to that code for the translation to be found.
        assertEquals("Deutsch", tips.getHint().toString());
        assertTrue("translate is ready", action.isEnabled());
        action.performClick();
        // The translation comes back from the backend asynchronously, so the test polls until a8u
        // shows it.
        SignInSteps.until("the translation shows", () -> "Guten Abend".equals(tips.getText().toString()));
        AppStart.report(chat, new File("target/chat-translate-vc.png"));
        // After a translation the action reads R.string.ax, and its next click copies the result
        // into the input instead of translating again.
        assertEquals(chat.getString(R.string.ax), action.getText().toString());
        action.performClick();
        assertEquals("the translation is put into the input", "Guten Abend", chat.binding.inputView.getEditText().getText().toString());
        assertEquals(TranslateBarView.STATE_SHOWING, bar.getState());

        // A text the service doesn't know: the app's toast, and the bar is ready again.
        chat.binding.inputView.getEditText().setText("Flibber quax");
        action.performClick();
        // Polled because the failure toast follows the failed request; its text is read through
        // toastText.
        SignInSteps.until("the failure toast", () -> chat.getString(R.string.yh).equals(toastText()));
        assertEquals(TranslateBarView.STATE_SHOWING, bar.getState());
        // The failed attempt leaves a8u empty, the bar in STATE_SHOWING and the action enabled for
        // another try.
        assertEquals("", tips.getText().toString());
        assertTrue("translate may be tried again", action.isEnabled());
    }

    /** The latest toast's text: the app's toasts show it in their own layout. */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast().toString();
        List<String> texts = new ArrayList<>();
        collect(toast.getView(), texts);
        return texts.isEmpty() ? null : texts.get(0);
    }

    /**
     * Adds every TextView's text under view to out, parent before children and children in index
     * order. A null view adds nothing, since instanceof is false for null.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
