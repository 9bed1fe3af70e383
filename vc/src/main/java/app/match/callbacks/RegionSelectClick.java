package app.match.callbacks;

import android.content.Context;
import android.view.View;

import com.obnotro.vc.bean.AppAreaVo;
import com.obnotro.vc.func.match.SelectRegionDialog;

import app.subs.SubsMgr;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles region item selection (VIP required).
 *
 * <p>Checks VIP status before selecting the region. Opens the subscription page if not VIP.
 */
public final class RegionSelectClick implements View.OnClickListener {

    public final SelectRegionDialog dialog;

    public final AppAreaVo bean;

    public final Context context;

    /**
     * Creates region selection click handler.
     *
     * @param dialog    SelectRegionDialog instance
     * @param appAreaVo AppAreaVo to select
     * @param context   Context for the subscription page
     */
    public RegionSelectClick(SelectRegionDialog dialog, AppAreaVo appAreaVo, Context context) {
        this.dialog = dialog;
        this.bean = appAreaVo;
        this.context = context;
    }

    /**
     * Handles region selection with VIP check.
     *
     * <p>If VIP: selects region. Otherwise: opens the subscription page.
     *
     * @param view Clicked view
     */
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(bean, "$bean");
        Intrinsics.checkNotNullParameter(context, "$context");
        SubsMgr.Companion companion = SubsMgr.Companion;
        // The VIP check runs on each click, so a status change takes effect without rebuilding the
        // dialog.
        if (companion.getInstance().checkIsVip()) {
            // Clears the selection on this view before the chosen item is selected, so the two are
            // not selected together.
            dialog.getBinding().itemGlobal.setSelected(false);
            Intrinsics.checkNotNullExpressionValue(view, "it");
            dialog.selectAreaItem(bean, view);
        } else {
            // Non-VIP users get the subscription page and the selection stays unchanged; 5 is
            // passed as the entry argument.
            companion.getInstance().openSubs(context, 5);
        }
    }
}
