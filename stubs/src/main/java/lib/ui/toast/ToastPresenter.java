// Stand-in for the toast library's presenter: shows an android.widget.Toast with the current style's view,
// at the position set through ToastManager.setPosition, always on the main thread.
package lib.ui.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import lib.ui.toast.style.ToastStyle;

public class ToastPresenter {
    private final Application application;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ToastStyle style;
    private int gravity = -1;
    private int xOffset;
    private int yOffset;
    private Toast lastToast;

    ToastPresenter(Application application, ToastStyle style) {
        this.application = application;
        this.style = style;
    }

    public ToastStyle getStyle() {
        return style;
    }

    public void setStyle(ToastStyle style) {
        this.style = style;
    }

    void setPosition(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    /** Shows the text as a short toast (a new toast replaces the one still showing). */
    public void show(CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            mainHandler.post(() -> showNow(text));
        }
    }

    private void showNow(CharSequence text) {
        if (lastToast != null) lastToast.cancel();
        View view = style.createView(application);
        View message = view.findViewById(android.R.id.message);
        if (message instanceof TextView) {
            ((TextView) message).setText(text);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        Toast toast = new Toast(application);
        toast.setView(view);
        toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
        lastToast = toast;
    }
}
