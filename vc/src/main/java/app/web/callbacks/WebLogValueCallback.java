/*
 * Stateless WebView value callback that logs each received string at debug level under the WebView
 * tag; a single shared instance is exposed for reuse.
 */
package app.web.callbacks;

import android.webkit.ValueCallback;

import com.obnotro.common.XLog;

public final class WebLogValueCallback implements ValueCallback<String> {
    public static final WebLogValueCallback INSTANCE = new WebLogValueCallback();

    @Override
    public final void onReceiveValue(String value) {
        XLog.INSTANCE.d("WebView", "value=" + value);
    }
}
