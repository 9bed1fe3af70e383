/*
 * Picks the mask icon on the match fragment from the face mask manager's flags, not from the
 * observed value. The mask flag wins over the mosaic flag when both are set, and a default icon is
 * shown when neither is set. Each branch does nothing while the fragment has no binding.
 */
package app.match.callbacks;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.databinding.FragmentMatchBinding;
import com.obnotro.vc.func.match.MatchFragment;

import app.face.FaceMaskManager;

public final class MatchSignalObserver implements Observer {
    public final MatchFragment fragment;

    public MatchSignalObserver(MatchFragment matchFragment) {
        this.fragment = matchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The posted integer only triggers the refresh; the flags are read again from the manager
        // below.
        Integer value = (Integer) obj;
        FaceMaskManager manager = FaceMaskManager.INSTANCE;
        if (manager.hasFlags(FaceMaskManager.FLAG_MASK)) {
            FragmentMatchBinding binding = fragment.getBinding();
            if (binding != null) {
                ImageView maskView = binding.ivMask;
                if (maskView != null) {
                    maskView.setImageResource(R.drawable.ub);
                }
            }
        } else if (manager.hasFlags(FaceMaskManager.FLAG_MOSAIC)) {
            FragmentMatchBinding binding = fragment.getBinding();
            if (binding != null) {
                ImageView maskView = binding.ivMask;
                if (maskView != null) {
                    maskView.setImageResource(R.drawable.ve);
                }
            }
        } else {
            FragmentMatchBinding binding = fragment.getBinding();
            if (binding != null) {
                ImageView maskView = binding.ivMask;
                if (maskView != null) {
                    maskView.setImageResource(R.drawable.u7);
                }
            }
        }
    }
}
