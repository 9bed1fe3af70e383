/*
 * Retry click listener for the recommend list. It clears the fragment's loading-more flag and asks
 * the view model to reload the list, deriving one argument from the tag stored on the tvRetry
 * view.
 */
package app.recommend;

import android.view.View;

import com.obnotro.vc.databinding.FragmentRecommendBinding;
import com.obnotro.vc.func.recommend.RecommendFragment;
import com.obnotro.vc.func.recommend.RecommendViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RecommendRetryClickListener implements View.OnClickListener {
    public final RecommendFragment fragment;

    public RecommendRetryClickListener(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Reset before the reload starts, so the reload always begins with loading-more off.
        fragment.setLoadingMore(false);
        RecommendViewModel recommendViewModel = fragment.viewModel;
        if (recommendViewModel != null) {
            FragmentRecommendBinding fragmentRecommendBinding = fragment.binding;
            if (fragmentRecommendBinding != null) {
                // The second argument is true only when the tag equals the string "1". Because
                // Intrinsics.areEqual is null-safe, a missing tag yields false. The first argument
                // is always true and the third is null.
                recommendViewModel.loadRecommendList(true, Intrinsics.areEqual(fragmentRecommendBinding.tvRetry.getTag(), "1"), null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Thrown when viewModel was never assigned; the binding is only checked after the view
            // model passes.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
