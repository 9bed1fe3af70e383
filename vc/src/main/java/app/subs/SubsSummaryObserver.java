/*
 * Lifecycle observer that binds each new subscription view bean to the first subscription item of
 * the subscription screen's layout.
 */
package app.subs;

import androidx.lifecycle.Observer;

import com.obnotro.subs.SubsActivity;

public final class SubsSummaryObserver implements Observer {
    public final SubsActivity activity;

    public SubsSummaryObserver(SubsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        SubsViewBean data = (SubsViewBean) o;
        activity.binding.subsItemFirst.setData(data);
    }
}
