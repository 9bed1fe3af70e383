/*
 * LiveData observer that writes each Float progress value into the fragment's tvProgress text as a
 * whole number.
 */
package app.recommend;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.FragmentRecommendBinding;
import com.obnotro.vc.func.recommend.RecommendFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RecommendProgressObserver implements Observer {
    public final RecommendFragment fragment;

    public RecommendProgressObserver(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null Float would fail when floatValue is called on the next use.
        Float value = (Float) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentRecommendBinding fragmentRecommendBinding = fragment.binding;
        if (fragmentRecommendBinding != null) {
            // The int cast truncates toward zero, so 42.9 displays as 42 and -0.5 displays as 0.
            fragmentRecommendBinding.tvProgress.setText(String.valueOf((int) value.floatValue()));
        } else {
            // Reached when the fragment's binding was never assigned. The helper throws, and the
            // throw null only satisfies the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
