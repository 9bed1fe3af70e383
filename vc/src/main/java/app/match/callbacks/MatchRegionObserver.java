/*
 * Writes the observed area's name into the match fragment's region text view and skips the update
 * while the fragment has no binding. The area must be non-null, because its name is read without a
 * check.
 */
package app.match.callbacks;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.obnotro.vc.bean.AppAreaVo;
import com.obnotro.vc.databinding.FragmentMatchBinding;
import com.obnotro.vc.func.match.MatchFragment;

public final class MatchRegionObserver implements Observer {
    public final MatchFragment fragment;

    public MatchRegionObserver(MatchFragment matchFragment) {
        this.fragment = matchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AppAreaVo area = (AppAreaVo) obj;
        FragmentMatchBinding binding = fragment.getBinding();
        TextView regionView;
        if (binding != null) {
            regionView = binding.tvRegion;
        } else {
            regionView = null;
        }
        if (regionView != null) {
            regionView.setText(area.getName());
        }
    }
}
