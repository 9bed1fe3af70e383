/*
 * Turns a click on a blacklist row's block control into an unblock request, for the profile
 * captured at construction, sent to the adapter's item action listener.
 */
package app.setting.listeners;

import android.view.View;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.setting.BlackListAdapter;

public final class BlackListBlockClickListener implements View.OnClickListener {
    public final BlackListAdapter adapter;
    public final UserProfile profile;

    public BlackListBlockClickListener(BlackListAdapter blackListAdapter, UserProfile userProfile) {
        this.adapter = blackListAdapter;
        this.profile = userProfile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener is read at click time, so one set or cleared after the row was bound is
        // honoured; with none set the click does nothing.
        BlackListAdapter.OnBlackListActionListener listener = adapter.getItemActionListener();
        if (listener != null) {
            listener.onUnblockClick(profile);
        }
    }
}
