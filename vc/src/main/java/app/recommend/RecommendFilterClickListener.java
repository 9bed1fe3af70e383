/*
 * Click listener that builds a new RecommendFilterDialog on the fragment's context for each click.
 * It wires a FilterApplier for the same fragment in as the confirm callback and shows the dialog.
 */
package app.recommend;

import android.content.Context;
import android.view.View;

import com.obnotro.vc.func.recommend.RecommendFragment;
import com.obnotro.vc.func.recommend.view.RecommendFilterDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RecommendFilterClickListener implements View.OnClickListener {
    public final RecommendFragment fragment;

    public RecommendFilterClickListener(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireContext throws if the fragment is detached, so the dialog is only created while
        // it is attached.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        RecommendFilterDialog recommendFilterDialog = new RecommendFilterDialog(requireContext);
        // The callback is set before show, so a confirm made in the dialog always reaches the
        // FilterApplier.
        recommendFilterDialog.setOnFilterConfirmed(new FilterApplier(fragment));
        recommendFilterDialog.show();
    }
}
