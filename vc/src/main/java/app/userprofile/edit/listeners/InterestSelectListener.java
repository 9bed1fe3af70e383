/*
 * Handles a click on one interest row: flips the item's selected flag, passes the item to the
 * adapter's click callback and redraws that row.
 */
package app.userprofile.edit.listeners;

import android.view.View;

import com.obnotro.vc.bean.UserInterest;
import com.obnotro.vc.func.userprofile.edit.InterestsAdapter;

import kotlin.jvm.functions.Function1;

public final class InterestSelectListener implements View.OnClickListener {
    public final UserInterest userInterest;
    public final InterestsAdapter adapter;
    public final int position;

    public InterestSelectListener(InterestsAdapter adapter, UserInterest userInterest, int position) {
        this.adapter = adapter;
        this.userInterest = userInterest;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        // With no callback set, the click is ignored entirely, so selection only toggles when a
        // callback is there to receive the item.
        if (adapter.getOnItemClickListener() != null) {
            userInterest.setSelected(!userInterest.isSelected());
            Function1 onInterestClick = adapter.getOnItemClickListener();
            if (onInterestClick != null) {
                onInterestClick.invoke(userInterest);
            }
            // Uses the position captured at construction, not the row's current adapter position.
            adapter.notifyItemChanged(position);
        }
    }
}
