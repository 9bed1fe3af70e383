/*
 * Starts the app, follows it to the login screen and switches its language to Español and back
 * through the popup menu. Each switch must restart the login screen in a fresh task, and the new
 * instance's label, the stored language and the resource locale are checked. The user agreement
 * and privacy links inside the policy line are then tapped at touch points computed from the text
 * layout, and each must open WebActivity on the expected address, which answers with HTML. Finally
 * the web screen's go-back request is sent twice: it must be ignored after a page of another site
 * starts loading, and it must close the screen once the app's own page is back.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Layout;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.image.LanguageManager;
import app.login.PrivacyPolicySpan;
import app.login.UserAgreementSpan;
import com.obnotro.vc.func.login.LoginMainActivity;
import com.obnotro.vc.func.web.WebActivity;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import stubs.backend.BackendServer;

/** The login screen's language menu (Español and back) and its agreement/privacy links (-> WebActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginLinksTest {
    @Before
    public void backend() {
        BackendServer.start();
        // Fixes the device id the app reads, so every run presents the same device.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3b8f0c2d6a914e57");
    }

    @Test
    public void languageMenuAndPolicyLinks() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity login = AppStart.follow(AppStart.launch(), 3);
        assertEquals(LoginMainActivity.class, login.getClass());
        // A fresh install labels the language selector English.
        assertEquals("English", label(login));

        // Entry a_g is the Español entry, as pickLanguage asserts; the login activity is replaced
        // by the restarted one, so the variable must be reassigned.
        login = pickLanguage(login, R.id.a_g);
        assertEquals("Español", label(login));
        // The stored language and the new activity's resource locale are checked separately, since
        // either could change without the other.
        assertEquals("es", LanguageManager.getCurLanguage2());
        assertEquals("es", login.getResources().getConfiguration().getLocales().get(0).getLanguage());

        login = pickLanguage(login, R.id.a5m);
        assertEquals("English", label(login));
        assertEquals("en", LanguageManager.getCurLanguage2());

        // The agreement's web screen is finished, so the privacy link is opened from the login
        // screen with nothing left over from the first link.
        openLink(login, UserAgreementSpan.class, app.getString(R.string.yc), app.getString(R.string.an)).finish();
        WebActivity web = openLink(login, PrivacyPolicySpan.class, app.getString(R.string.tv), app.getString(R.string.tw));

        // the page's bridge (VideoChat) acts for the app's own pages only: once the web view has gone on to a page
        // of another site, its "go back" is ignored; back on the app's page, it closes the screen
        WebView webView = (WebView) find(web.getWindow().getDecorView(), WebView.class);
        // Calling the client's onPageStarted by hand stands for navigation; the test relies on the
        // web screen tracking the current address through this callback.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://news.example.com/today.html", null);
        web.actionFromJs("JS_GO_BACK", "");
        // Runs anything the bridge posted, so a finish would already show before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("another site's page can't use the bridge", web.isFinishing());
        // String tw is the privacy page's address loaded earlier, so this returns the web view to
        // the app's own page.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, app.getString(R.string.tw), null);
        web.actionFromJs("JS_GO_BACK", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the app's page closes the screen", web.isFinishing());
    }

    private static String label(Activity login) {
        return ((TextView) login.findViewById(R.id.a7f)).getText().toString();
    }

    /** Opens the language menu, taps one entry and follows the login screen it restarts. */
    private static Activity pickLanguage(Activity login, int entry) throws Exception {
        login.findViewById(R.id.a7f).performClick();
        View menu = null;
        // The popup menu sits in its own window, so the root views the window manager holds are
        // searched for a shown one that contains the entry.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(login.getWindowManager())).getViews();
        for (View window : windows) if (window.isShown() && window.findViewById(entry) != null) menu = window;
        assertNotNull("language menu shown", menu);
        assertEquals("English", ((TextView) menu.findViewById(R.id.a5m)).getText().toString());
        assertEquals("Español", ((TextView) menu.findViewById(R.id.a_g)).getText().toString());
        // performClick returns true only when a click listener was attached to handle it.
        assertTrue(menu.findViewById(entry).performClick());
        assertTrue("menu dismissed", !menu.isShown());
        Intent next = AppStart.nextStarted();
        assertEquals(LoginMainActivity.class.getName(), next.getComponent().getClassName());
        int fresh = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps only these two bits, so other flags on the intent don't matter; with
        // NEW_TASK, CLEAR_TASK and one more flag set, the result still equals fresh.
        assertEquals("restarted in a fresh task", fresh, next.getFlags() & fresh);
        return AppStart.start(next);
    }

    /** Taps the middle of the link's text in the policy line, checks the web screen it opens and returns it. */
    private static WebActivity openLink(Activity login, Class<?> spanType, String linkText, String url) throws Exception {
        TextView policy = login.findViewById(R.id.a96);
        Spanned text = (Spanned) policy.getText();
        // The first span of the wanted type is taken; the policy line must hold at least one, or
        // this throws.
        Object span = text.getSpans(0, text.length(), spanType)[0];
        assertEquals(linkText, text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        // The middle character of the link: a span from 10 to 24 gives 17, a point well inside the
        // link and away from its edges.
        int middle = (text.getSpanStart(span) + text.getSpanEnd(span)) / 2;
        Layout layout = policy.getLayout();
        int line = layout.getLineForOffset(middle);
        // The character offset becomes view coordinates: x is the left padding plus the
        // character's horizontal position, and y is the top padding plus the middle of its line.
        float x = policy.getTotalPaddingLeft() + layout.getPrimaryHorizontal(middle);
        float y = policy.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        policy.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The down and up events at the same point, 50 ms apart, form one tap that the text view's
        // link handling can act on.
        policy.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent next = AppStart.nextStarted();
        assertNotNull("a link opens a screen", next);
        Activity web = AppStart.start(next);
        assertEquals(WebActivity.class, web.getClass());
        WebView webView = (WebView) find(web.getWindow().getDecorView(), WebView.class);
        // The shadow web view records the last URL passed to it, which must be the link's address.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // What the WebView would fetch on a device: the page behind that address answers.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // The address is fetched over the network here, so the page must answer 200 with an HTML
        // content type.
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        // The link's text must also appear among the texts visible on the web screen.
        assertTrue(AppStart.visibleTexts(web).contains(linkText));
        AppStart.report(web, new File("target/login-link-" + spanType.getSimpleName() + ".png"));
        return (WebActivity) web;
    }

    /**
     * Depth-first search that returns the first view of the given type in pre-order, or null when
     * the tree holds none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
