/*
 * Shows or hides the hint image on the match fragment: true hides it and false shows it. Nothing
 * happens while the fragment has no binding.
 */
package app.match.callbacks;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.FragmentMatchBinding;
import com.obnotro.vc.func.match.MatchFragment;

import app.image.ViewExtensions;

public final class MatchAvatarVisibilityObserver implements Observer {
    public final MatchFragment fragment;

    public MatchAvatarVisibilityObserver(MatchFragment matchFragment) {
        this.fragment = matchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean hidden = (Boolean) obj;
        FragmentMatchBinding binding = fragment.getBinding();
        if (binding != null) {
            ImageView hintView = binding.ivHint;
            if (hintView != null) {
                // The Boolean is unboxed for the negation, so the observed value must never be
                // null.
                ViewExtensions.setVisible(hintView, !hidden);
            }
        }
    }
}
