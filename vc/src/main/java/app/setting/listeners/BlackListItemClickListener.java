/*
 * Forwards a tap on a blacklist row to the adapter's item action listener as a profile click for
 * the row's profile.
 */
package app.setting.listeners;

import android.view.View;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.setting.BlackListAdapter;

public final class BlackListItemClickListener implements View.OnClickListener {
    public final BlackListAdapter adapter;
    public final UserProfile profile;

    public BlackListItemClickListener(BlackListAdapter blackListAdapter, UserProfile userProfile) {
        this.adapter = blackListAdapter;
        this.profile = userProfile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Fetched on each tap, so a listener set after binding is used; when none is set the tap
        // is ignored.
        BlackListAdapter.OnBlackListActionListener listener = adapter.getItemActionListener();
        if (listener != null) {
            listener.onProfileClick(profile);
        }
    }
}
