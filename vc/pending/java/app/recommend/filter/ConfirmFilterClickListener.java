/*
 * Applies the filter chosen in the recommend filter dialog when its confirm button is tapped. For
 * a VIP user it clears the dialog's checkChangesOnDismiss flag, hands the dialog's filter to
 * onFilterConfirmed if that callback is set, and dismisses the dialog. A non-VIP user instead gets
 * the dialog's filters rebuilt through setupFilters and a toast, and the dialog stays open.
 */
package app.recommend.filter;

import android.view.View;

import com.video.andr.R;
import com.obnotro.vc.bean.RecommendFilter;
import com.obnotro.vc.func.recommend.view.RecommendFilterDialog;

import app.image.ToastUtils;
import app.subs.SubsMgr;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmFilterClickListener implements View.OnClickListener {
    public final RecommendFilterDialog dialog;

    public ConfirmFilterClickListener(RecommendFilterDialog recommendFilterDialog) {
        this.dialog = recommendFilterDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecommendFilterDialog recommendFilterDialog = this.dialog;
        int stable = RecommendFilterDialog.$stable;
        Intrinsics.checkNotNullParameter(recommendFilterDialog, "this$0");
        if (SubsMgr.INSTANCE.getInstance().checkIsVip()) {
            // The flag is cleared before dismiss() runs, so the dismissal already sees it as
            // false.
            recommendFilterDialog.checkChangesOnDismiss = false;
            Function1 onFilterConfirmed = recommendFilterDialog.onFilterConfirmed;
            if (onFilterConfirmed != null) {
                RecommendFilter recommendFilter = recommendFilterDialog.filter;
                if (recommendFilter != null) {
                    onFilterConfirmed.invoke(recommendFilter);
                } else {
                    // A null filter here means the property was never assigned; the helper throws,
                    // so the dialog is not dismissed and no callback runs.
                    Intrinsics.throwUninitializedPropertyAccessException("filter");
                    throw null;
                }
            }
            recommendFilterDialog.dismiss();
            return;
        }
        recommendFilterDialog.setupFilters();
        // mask 14: the trailing toast arguments take their defaults
        ToastUtils.showToastResDefaults(ToastUtils.INSTANCE, R.string.uu, 0, 0, 0, 14);
    }
}
