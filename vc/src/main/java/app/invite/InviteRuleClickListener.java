/*
 * Opens the invite rule dialog on click, but only after the config observer has stored a type 1
 * config on the activity; before that a click does nothing.
 */
package app.invite;

import android.view.View;

import com.obnotro.vc.func.invite.InviteActivity;
import com.obnotro.vc.func.invite.InviteRuleDlg;

/**
 * Click listener to show Invite Rule Dialog
 */
public final class InviteRuleClickListener implements View.OnClickListener {
    public final InviteActivity activity;

    public InviteRuleClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
        if (activity.inviteConfig != null) {
            // cachedConfig may still be null here and is passed as it is.
            InviteRuleDlg dialog = new InviteRuleDlg(activity, activity.inviteConfig, activity.cachedConfig);
            dialog.show();
        }

    }
}
