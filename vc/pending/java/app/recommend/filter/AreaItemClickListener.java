/*
 * Handles a tap on one region entry in the recommend filter dialog and lets it through only for a
 * VIP user according to SubsMgr. For a VIP user the bean and the tapped view go to the dialog's
 * selectRegion. Anyone else gets the subscription screen, opened with the dialog's context and the
 * value 5.
 */
package app.recommend.filter;

import android.content.Context;
import android.view.View;

import com.obnotro.vc.bean.AppAreaVo;
import com.obnotro.vc.func.recommend.view.RecommendFilterDialog;

import app.subs.SubsMgr;

import kotlin.jvm.internal.Intrinsics;

public final class AreaItemClickListener implements View.OnClickListener {
    public final RecommendFilterDialog dialog;
    public final AppAreaVo $bean;

    public AreaItemClickListener(RecommendFilterDialog recommendFilterDialog, AppAreaVo appAreaVo) {
        this.dialog = recommendFilterDialog;
        this.$bean = appAreaVo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecommendFilterDialog recommendFilterDialog = this.dialog;
        AppAreaVo appAreaVo = this.$bean;
        int stable = RecommendFilterDialog.$stable;
        Intrinsics.checkNotNullParameter(recommendFilterDialog, "this$0");
        Intrinsics.checkNotNullParameter(appAreaVo, "$bean");
        // VIP state is queried on each tap rather than stored in the listener, so the result can
        // differ between taps on the same entry.
        if (SubsMgr.INSTANCE.getInstance().checkIsVip()) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            recommendFilterDialog.selectRegion(appAreaVo, view);
        } else {
            SubsMgr instance = SubsMgr.INSTANCE.getInstance();
            Context context = recommendFilterDialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            instance.openSubs(context, 5);
        }
    }
}
