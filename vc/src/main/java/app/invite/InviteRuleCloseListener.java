/*
 * Dismisses the invite rule dialog it was built with, whatever view was clicked.
 */
package app.invite;

import android.view.View;

import com.obnotro.vc.func.invite.InviteRuleDlg;

/**
 * Close Listener of Invite Rule Dialog.
 */
public final class InviteRuleCloseListener implements View.OnClickListener {
    public final InviteRuleDlg dialog;

    public InviteRuleCloseListener(InviteRuleDlg dialog) {
        this.dialog = dialog;
    }

    @Override
    final public void onClick(View view) {
        dialog.dismiss();
    }
}
