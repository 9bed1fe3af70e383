/*
 * LiveData observer that mirrors a Boolean loading flag onto the fragment: true shows its loading
 * indicator and false dismisses it.
 */
package app.recommend;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.recommend.RecommendFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RecommendLoadingObserver implements Observer {
    public final RecommendFragment fragment;

    public RecommendLoadingObserver(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast assumes the observed LiveData carries Boolean values only.
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null value fails this check with an exception, so the LiveData must never emit null.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            fragment.showLoading();
        } else {
            fragment.dismissLoading();
        }
    }
}
