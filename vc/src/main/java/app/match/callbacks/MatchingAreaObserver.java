/*
 * Copies the observed area's name into the matching activity's area label by reading its binding
 * field directly; the area must be non-null.
 */
package app.match.callbacks;

import androidx.lifecycle.Observer;

import com.obnotro.vc.bean.AppAreaVo;
import com.obnotro.vc.func.match.MatchingActivity;

public final class MatchingAreaObserver implements Observer {
    public final MatchingActivity activity;

    public MatchingAreaObserver(MatchingActivity matchingActivity) {
        this.activity = matchingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AppAreaVo area = (AppAreaVo) obj;
        activity.binding.tvArea.setText(area.getName());
    }
}
