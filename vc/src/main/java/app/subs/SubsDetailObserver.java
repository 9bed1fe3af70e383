/*
 * Lifecycle observer that binds each new subscription view bean to the third subscription item of
 * the subscription screen's layout.
 */
package app.subs;

import androidx.lifecycle.Observer;

import com.obnotro.subs.SubsActivity;

public final class SubsDetailObserver implements Observer {
    public final SubsActivity activity;

    public SubsDetailObserver(SubsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        SubsViewBean data = (SubsViewBean) o;
        activity.binding.subsItemThird.setData(data);
    }
}
