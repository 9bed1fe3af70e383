/*
 * Lifecycle observer that binds each new subscription view bean to the second subscription item of
 * the subscription screen's layout.
 */
package app.subs;

import androidx.lifecycle.Observer;

import com.obnotro.subs.SubsActivity;

public final class SubsItemObserver implements Observer {
    public final SubsActivity activity;

    public SubsItemObserver(SubsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        SubsViewBean data = (SubsViewBean) o;
        activity.binding.subsItemSecond.setData(data);
    }
}
