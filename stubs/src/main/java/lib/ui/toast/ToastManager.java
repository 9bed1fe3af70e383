// Stand-in for the toast library's entry point (a Toaster-like JitPack library, renamed lib.ui.toast in
// the app; not on Maven Central): init(application) once, then one presenter shows every toast.
package lib.ui.toast;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import lib.ui.toast.style.TextToastStyle;
import lib.ui.toast.style.ToastStyle;

public final class ToastManager {
    private static Application application;
    private static ToastPresenter presenter;
    private static ToastStyle style = new TextToastStyle();

    private ToastManager() {
    }

    public static void init(Application app) {
        application = app;
        presenter = new ToastPresenter(app, style);
    }

    /** The presenter; fails when init(application) has not been called. */
    public static ToastPresenter getPresenter() {
        if (presenter == null) throw new IllegalStateException("ToastManager.init(application) has not been called");
        return presenter;
    }

    public static ToastPresenter getHost() {
        return getPresenter();
    }

    public static ToastStyle getStyle() {
        return style;
    }

    public static void setStyle(ToastStyle newStyle) {
        style = newStyle;
    }

    public static void setPosition(int gravity, int xOffset, int yOffset) {
        getPresenter().setPosition(gravity, xOffset, yOffset);
    }

    /** True when the app is built debuggable. */
    public static boolean isDebuggable() {
        return application != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
