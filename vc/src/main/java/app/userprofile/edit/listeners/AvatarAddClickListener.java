/*
 * Forwards a click on the avatar grid's add slot to the adapter's AvatarListener as onAddClicked;
 * the listener is read at click time, so a null listener makes the click do nothing.
 */
package app.userprofile.edit.listeners;

import android.view.View;

import com.obnotro.vc.func.userprofile.edit.EditAvatarAdapter;

public final class AvatarAddClickListener implements View.OnClickListener {
    public final EditAvatarAdapter adapter;

    public AvatarAddClickListener(EditAvatarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        EditAvatarAdapter.AvatarListener listener = this.adapter.getListener();
        if (listener != null) {
            listener.onAddClicked();
        }
    }
}
