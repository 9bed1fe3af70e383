/*
 * Sends the adapter's action listener an unblock request for the profile this row was bound with,
 * when its unblock control is tapped.
 */
package app.setting.listeners;

import android.view.View;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.setting.BlackListAdapter;

public final class BlackListUnblockClickListener implements View.OnClickListener {
    public final BlackListAdapter adapter;
    public final UserProfile profile;

    public BlackListUnblockClickListener(BlackListAdapter blackListAdapter, UserProfile userProfile) {
        this.adapter = blackListAdapter;
        this.profile = userProfile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Read on each click, so a listener that is null at that moment simply drops the request.
        BlackListAdapter.OnBlackListActionListener listener = adapter.getItemActionListener();
        if (listener != null) {
            listener.onUnblockClick(profile);
        }
    }
}
