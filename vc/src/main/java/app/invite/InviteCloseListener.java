/*
 * Click handler that finishes the invite activity it was built with, whatever view was clicked.
 */
package app.invite;

import android.view.View;

import com.obnotro.vc.func.invite.InviteActivity;

/**
 * Close listener to close InviteActivity.
 */
public final class InviteCloseListener implements View.OnClickListener {
    public final InviteActivity activity;

    public InviteCloseListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(View it) {
        activity.finish();
    }
}
