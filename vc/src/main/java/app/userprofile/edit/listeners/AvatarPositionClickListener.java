/*
 * Forwards a click on one avatar cell to the adapter's AvatarListener as onDeleteClicked with the
 * position captured at construction; the position is never re-read, so it is the cell's index when
 * this listener was built.
 */
package app.userprofile.edit.listeners;

import android.view.View;

import com.obnotro.vc.func.userprofile.edit.EditAvatarAdapter;

public final class AvatarPositionClickListener implements View.OnClickListener {
    public final EditAvatarAdapter adapter;
    public final int position;

    public AvatarPositionClickListener(EditAvatarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        EditAvatarAdapter.AvatarListener listener = this.adapter.getListener();
        if (listener != null) {
            listener.onDeleteClicked(this.position);
        }
    }
}
