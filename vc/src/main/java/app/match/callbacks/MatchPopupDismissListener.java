/*
 * When a popup closes, posts the face mask manager's current flags to its live data again so
 * observers redraw from them. postValue lets this run from any thread.
 */
package app.match.callbacks;

import android.widget.PopupWindow;

import app.face.FaceMaskManager;

public final class MatchPopupDismissListener implements PopupWindow.OnDismissListener {
    public static final MatchPopupDismissListener INSTANCE = new MatchPopupDismissListener();

    @Override
    public final void onDismiss() {
        FaceMaskManager manager = FaceMaskManager.INSTANCE;
        manager.getFlagsLiveData().postValue(Integer.valueOf(manager.getFlags()));
    }
}
