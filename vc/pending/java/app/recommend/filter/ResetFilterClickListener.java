/*
 * Closes the recommend filter dialog when its reset button is tapped, without passing any filter
 * to a callback.
 */
package app.recommend.filter;

import android.view.View;

import com.obnotro.vc.func.recommend.view.RecommendFilterDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ResetFilterClickListener implements View.OnClickListener {
    public final RecommendFilterDialog dialog;

    public ResetFilterClickListener(RecommendFilterDialog recommendFilterDialog) {
        this.dialog = recommendFilterDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecommendFilterDialog recommendFilterDialog = this.dialog;
        int stable = RecommendFilterDialog.$stable;
        Intrinsics.checkNotNullParameter(recommendFilterDialog, "this$0");
        // Clearing the flag before dismiss() means the dismissal runs with checkChangesOnDismiss
        // false, in the same order as the confirm path.
        recommendFilterDialog.checkChangesOnDismiss = false;
        recommendFilterDialog.dismiss();
    }
}
