/*
 * Checks the app's start-up version check against the stub backend's VERSION map, which shapes the
 * server's answer. WarmupHelper keeps the answer and a retry count in static fields, so both are
 * reset by reflection before each test and again after it. The after step also restores VERSION
 * and waits for OkHttp's in-flight calls, so a late answer cannot leak into the next test. Each
 * test launches the app to the login screen, then advances the main looper until a showing dialog
 * appears or the cached answer is set.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import app.chat.room.controller.WarmupHelper;
import app.update.api.UpdateClient;
import com.obnotro.vc.func.login.LoginMainActivity;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;

/** At start the app asks the version server; a newer version there brings up the update prompt on the login screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpdateTest {
    /**
     * The download address and release notes the stub serves, which the tests look for on screen
     * and in the opened intent.
     */
    private static final String URL = "https://www.vc.test/app/vc-2.0.apk";
    private static final String NOTES = "Version 2.0: calls connect faster.";
    /**
     * A snapshot of VERSION taken before offer or clear changes it; Map.copyOf rejects null keys
     * and values, so VERSION must hold none.
     */
    private Map<String, Object> saved;

    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3b8f0c2d6a914e57");
        // The snapshot is taken after the stub has started, so it holds the stub's default version
        // answer.
        saved = Map.copyOf(VcBackend.VERSION);
    }

    /** WarmupHelper keeps the answer for the process; each test (and the next test class) is a fresh start of the app. */
    @Before
    public void freshProcess() throws Exception {
        // cachedVersion goes back to null and retryCount to 0, so the next launch asks the server
        // again.
        for (String name : new String[] {"cachedVersion", "retryCount"}) {
            Field f = WarmupHelper.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("retryCount") ? (Object) 0 : null);
        }
    }

    @After
    public void restore() throws Exception {
        // Writes back the snapshot's entries; noVersionOnFileStopsAsking cleared the map, so this
        // refills it.
        VcBackend.VERSION.putAll(saved);
        // a second ask (sent when the prompt was wanted before the first answer) may still be on its way
        OkHttpClient client = (OkHttpClient) UpdateClient.Companion.getInstance().getRetrofit().callFactory();
        // Waits up to 100 × 20 ms = 2 s for calls still running on UpdateClient's OkHttp
        // dispatcher.
        for (int i = 0; i < 100 && client.dispatcher().runningCallsCount() > 0; i++) Thread.sleep(20);
        // The reset runs again after the wait, because a late answer may have refilled the cache.
        freshProcess();
    }

    @Test
    public void newerVersionShowsPrompt() throws Exception {
        // With suggest 0 the test expects a prompt that closes after its update button is tapped.
        offer(0);
        Activity login = startToLogin();
        Dialog prompt = awaitPrompt(login);
        AppStart.report(login, new File("target/update-vc.png"));
        List<String> texts = AppStart.visibleTexts(login);
        assertTrue(texts.toString(), texts.contains(NOTES));
        // Besides the notes, the prompt shows the z7 string.
        assertTrue(texts.toString(), texts.contains(login.getString(R.string.z7)));
        // the prompt's update button (z6, as on the forced prompt) opens the server's download address and closes the prompt
        prompt.findViewById(R.id.dialog_confirm).performClick();
        // The button starts an ACTION_VIEW intent for the server's URL on the login activity.
        Intent store = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(URL), store.getData());
        assertFalse(prompt.isShowing());
    }

    @Test
    public void forcedUpdateCannotBeClosed() throws Exception {
        // With suggest 1 the update is forced.
        offer(1);
        Activity login = startToLogin();
        Dialog prompt = awaitPrompt(login);
        assertTrue(AppStart.visibleTexts(login).contains(NOTES));
        // Neither the back press nor the single_confirm tap closes the forced prompt, but the tap
        // still opens the download address.
        prompt.onBackPressed();
        prompt.findViewById(R.id.single_confirm).performClick();
        assertEquals(Uri.parse(URL), shadowOf(login).getNextStartedActivity().getData());
        assertTrue("a forced update stays on screen", prompt.isShowing());
    }

    @Test
    public void sameVersionShowsNoPrompt() throws Exception {
        // No offer is made, so VERSION keeps the stub's default answer.
        Activity login = startToLogin();
        Field cached = WarmupHelper.class.getDeclaredField("cachedVersion");
        cached.setAccessible(true);
        // Polls for at most 200 rounds, each advancing the looper 100 ms and sleeping 50 ms, until
        // the answer is cached.
        for (int i = 0; i < 200 && cached.get(null) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNotNull("the version server answered", cached.get(null));
        // One more second of looper time gets past the 500 ms delay before the login screen asks
        // for the prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginMainActivity.class, login.getClass());
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that exists but is not showing counts as no prompt.
        assertNull("no update prompt", d != null && d.isShowing() ? d : null);
    }

    @Test
    public void noVersionOnFileStopsAsking() throws Exception {
        // With an empty VERSION the server's answer carries no version.
        VcBackend.VERSION.clear();
        startToLogin();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the login screen asks for the prompt
        OkHttpClient client = (OkHttpClient) UpdateClient.Companion.getInstance().getRetrofit().callFactory();
        for (int i = 0; i < 100 && client.dispatcher().runningCallsCount() > 0; i++) Thread.sleep(20);
        // Once the answer with no version arrives, no call is still running on the dispatcher.
        assertEquals("an answer with no version ends the asking", 0, client.dispatcher().runningCallsCount());
    }

    private static void offer(int suggest) {
        // The offered version number is 2.
        VcBackend.VERSION.put("version_name", "2.0");
        VcBackend.VERSION.put("version_number", 2);
        VcBackend.VERSION.put("detail", NOTES);
        VcBackend.VERSION.put("url", URL);
        // suggest picks the kind of prompt: 0 optional, 1 forced, as the two prompt tests use it.
        VcBackend.VERSION.put("suggest", suggest);
    }

    /** The answer comes on OkHttp's thread; the login screen asks for the prompt 500 ms after it opens. */
    private static Dialog awaitPrompt(Activity login) throws Exception {
        // Up to 200 rounds of 100 ms of looper time, 20 s in all, leave plenty of time for the 500
        // ms delay and the answer from OkHttp's thread.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) return d;
            Thread.sleep(50);
        }
        throw new AssertionError("no update prompt on " + AppStart.visibleTexts(login));
    }

    private Activity startToLogin() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Only the media permissions are granted here, unlike SignInSteps.toMain, which also
        // grants POST_NOTIFICATIONS.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity login = AppStart.follow(AppStart.launch(), 3);
        // Each test starts from the login screen, where the prompt appears.
        assertEquals(LoginMainActivity.class, login.getClass());
        return login;
    }
}
