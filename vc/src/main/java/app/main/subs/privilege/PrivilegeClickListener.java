/*
 * A tap reloads the VIP info through SubsMgr and, once it is done, rebuilds the adapter's
 * privilege list from SubsPrivileges.
 */
package app.main.subs.privilege;

import android.view.View;

import app.subs.SubsMgr;
import app.subs.SubsPrivileges;
import com.obnotro.subs.privilege.SubsPrivilegeActivity;
import kotlin.Unit;

/**
 * The privilege screen's empty text: a tap fetches the VIP info again and fills the list with its
 * privileges.
 */
public final class PrivilegeClickListener implements View.OnClickListener {
    public final SubsPrivilegeActivity activity;

    public PrivilegeClickListener(SubsPrivilegeActivity subsPrivilegeActivity) {
        this.activity = subsPrivilegeActivity;
    }

    @Override
    public final void onClick(View view) {
        SubsMgr.getInstance().getVipInfo(() -> {
            // Cleared before refilling so a repeated tap replaces the items instead of adding
            // duplicates.
            activity.adapter.getPrivileges().clear();
            activity.adapter.getPrivileges().addAll(SubsPrivileges.INSTANCE.getPrivileges());
            activity.adapter.notifyDataSetChanged();
            // The callback is a Kotlin function returning Unit, so Java must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }
}
