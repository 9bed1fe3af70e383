/*
 * Shows the region option on the matching activity only when the observed list has at least one
 * entry, then refreshes the condition views. The list must be non-null, because isEmpty is called
 * on it directly.
 */
package app.match.callbacks;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.match.MatchingActivity;

import java.util.Collection;
import java.util.List;

public final class MatchListObserver implements Observer {
    public final MatchingActivity activity;

    public MatchListObserver(MatchingActivity matchingActivity) {
        this.activity = matchingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Collection matches = (List) obj;
        activity.setRegionVisible(!matches.isEmpty());
        activity.refreshConditionViews();
    }
}
