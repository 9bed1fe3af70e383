/*
 * Binds the purchase dialog's views. bind() looks up twenty-two child views by id in a fixed
 * order, wraps the subs_guide view in an ItemSubsGuideBinding, and passes them all to the
 * constructor, which only stores the references. Any failed lookup jumps out of a labeled block to
 * a single throw that names the id last tried, so a binding is returned only when every lookup
 * succeeded. The root passed in must itself be a ConstraintLayout, since bind() casts it at the
 * end. tvCountdown has no lookup of its own; the constructor fills it from tvLeftTime.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * View binding for layout ab: each view is found by id in bind().
 */
public final class ActivityBuyDialogBinding implements ViewBinding {
    /**
     * Top view returned by getRoot(). bind() fills it by casting the view it was given, so a root
     * of any other type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnBuy;

    @NonNull
    public final View item1Line;

    @NonNull
    public final View item2Line;

    @NonNull
    public final ConstraintLayout layoutFirstRecharge;

    @NonNull
    public final ConstraintLayout layoutItem1;

    @NonNull
    public final ConstraintLayout layoutItem2;

    @NonNull
    public final LinearLayout llFirstRecharge;

    @NonNull
    public final View matchTipView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds a nested binding that bind() builds from the view with id subs_guide, not that view
     * itself.
     */
    @NonNull
    public final ItemSubsGuideBinding subsGuide;

    @NonNull
    public final TextView tvFirstRechargeAmount;

    @NonNull
    public final TextView tvFirstRechargeLabel;

    @NonNull
    public final TextView tvFirstRechargePrice;

    @NonNull
    public final TextView tvItem1Amount;

    @NonNull
    public final TextView tvItem1Label;

    @NonNull
    public final TextView tvItem1Price;

    @NonNull
    public final TextView tvItem2Amount;

    @NonNull
    public final TextView tvItem2Label;

    @NonNull
    public final TextView tvItem2Price;

    @NonNull
    public final TextView tvLeftTime;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvBalance;

    /**
     * Not a separate view: it is set to the same TextView as tvLeftTime, so text or visibility
     * changed through either name shows on the one view.
     */
    @NonNull
    public final TextView tvCountdown;

    /**
     * Stores the given views without checking them, so any caller other than bind() must supply
     * every one itself. There is no tvCountdown argument, because that field is derived from
     * tvLeftTime.
     */
    public ActivityBuyDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnBuy,
            @NonNull View item1Line,
            @NonNull View item2Line,
            @NonNull ConstraintLayout layoutFirstRecharge,
            @NonNull ConstraintLayout layoutItem1,
            @NonNull ConstraintLayout layoutItem2,
            @NonNull LinearLayout llFirstRecharge,
            @NonNull View matchTipView,
            @NonNull RecyclerView recyclerView,
            @NonNull ItemSubsGuideBinding subsGuide,
            @NonNull TextView tvFirstRechargeAmount,
            @NonNull TextView tvFirstRechargeLabel,
            @NonNull TextView tvFirstRechargePrice,
            @NonNull TextView tvItem1Amount,
            @NonNull TextView tvItem1Label,
            @NonNull TextView tvItem1Price,
            @NonNull TextView tvItem2Amount,
            @NonNull TextView tvItem2Label,
            @NonNull TextView tvItem2Price,
            @NonNull TextView tvLeftTime,
            @NonNull TextView tvTip,
            @NonNull TextView tvBalance) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.item1Line = item1Line;
        this.item2Line = item2Line;
        this.layoutFirstRecharge = layoutFirstRecharge;
        this.layoutItem1 = layoutItem1;
        this.layoutItem2 = layoutItem2;
        this.llFirstRecharge = llFirstRecharge;
        this.matchTipView = matchTipView;
        this.recyclerView = recyclerView;
        this.subsGuide = subsGuide;
        this.tvFirstRechargeAmount = tvFirstRechargeAmount;
        this.tvFirstRechargeLabel = tvFirstRechargeLabel;
        this.tvFirstRechargePrice = tvFirstRechargePrice;
        this.tvItem1Amount = tvItem1Amount;
        this.tvItem1Label = tvItem1Label;
        this.tvItem1Price = tvItem1Price;
        this.tvItem2Amount = tvItem2Amount;
        this.tvItem2Label = tvItem2Label;
        this.tvItem2Price = tvItem2Price;
        this.tvLeftTime = tvLeftTime;
        this.tvTip = tvTip;
        this.tvBalance = tvBalance;
        // Copies the tvLeftTime argument, so both final fields hold one reference for the whole
        // life of the binding.
        this.tvCountdown = tvLeftTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind() received after its cast, not a new layout.
        return rootView;
    }

    /**
     * Searches below rootView for each required child with ViewBindings.findChildViewById and
     * stops at the first null. Example: with both btn_buy and tv_tip absent, btn_buy is tried
     * first, the block is left with id still set to btn_buy, and the error names btn_buy; tv_tip
     * is never searched.
     */
    @NonNull
    public static ActivityBuyDialogBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Labeled block: every break skips the return and lands on the lines after the block,
        // where id still holds the last id assigned, so the error matches the lookup that failed.
        missingId: {
            id = R.id.btn_buy;
            TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.item1_line;
            View item1Line = ViewBindings.findChildViewById(rootView, id);
            if (item1Line == null) {
                break missingId;
            }

            id = R.id.item2_line;
            View item2Line = ViewBindings.findChildViewById(rootView, id);
            if (item2Line == null) {
                break missingId;
            }

            id = R.id.layout_first_recharge;
            ConstraintLayout layoutFirstRecharge = ViewBindings.findChildViewById(rootView, id);
            if (layoutFirstRecharge == null) {
                break missingId;
            }

            id = R.id.layout_item1;
            ConstraintLayout layoutItem1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutItem1 == null) {
                break missingId;
            }

            id = R.id.layout_item2;
            ConstraintLayout layoutItem2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutItem2 == null) {
                break missingId;
            }

            id = R.id.ll_first_recharge;
            LinearLayout llFirstRecharge = ViewBindings.findChildViewById(rootView, id);
            if (llFirstRecharge == null) {
                break missingId;
            }

            id = R.id.match_tip_view;
            View matchTipView = ViewBindings.findChildViewById(rootView, id);
            if (matchTipView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.subs_guide;
            // Found as a plain View because it is wrapped in a binding next. The null check runs
            // before the wrap, so ItemSubsGuideBinding.bind is never given null.
            View subsGuideView = ViewBindings.findChildViewById(rootView, id);
            if (subsGuideView == null) {
                break missingId;
            }
            // The lookups that follow still search the outer rootView, not the included view.
            ItemSubsGuideBinding subsGuide = ItemSubsGuideBinding.bind(subsGuideView);

            id = R.id.tv_first_recharge_amount;
            TextView tvFirstRechargeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstRechargeAmount == null) {
                break missingId;
            }

            id = R.id.tv_first_recharge_label;
            TextView tvFirstRechargeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstRechargeLabel == null) {
                break missingId;
            }

            id = R.id.tv_first_recharge_price;
            TextView tvFirstRechargePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstRechargePrice == null) {
                break missingId;
            }

            id = R.id.tv_item1_amount;
            TextView tvItem1Amount = ViewBindings.findChildViewById(rootView, id);
            if (tvItem1Amount == null) {
                break missingId;
            }

            id = R.id.tv_item1_label;
            TextView tvItem1Label = ViewBindings.findChildViewById(rootView, id);
            if (tvItem1Label == null) {
                break missingId;
            }

            id = R.id.tv_item1_price;
            TextView tvItem1Price = ViewBindings.findChildViewById(rootView, id);
            if (tvItem1Price == null) {
                break missingId;
            }

            id = R.id.tv_item2_amount;
            TextView tvItem2Amount = ViewBindings.findChildViewById(rootView, id);
            if (tvItem2Amount == null) {
                break missingId;
            }

            id = R.id.tv_item2_label;
            TextView tvItem2Label = ViewBindings.findChildViewById(rootView, id);
            if (tvItem2Label == null) {
                break missingId;
            }

            id = R.id.tv_item2_price;
            TextView tvItem2Price = ViewBindings.findChildViewById(rootView, id);
            if (tvItem2Price == null) {
                break missingId;
            }

            id = R.id.tv_left_time;
            TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftTime == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Last lookup; getting past it means all twenty-two children were found.
            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is done only here, after all lookups, so a root of the
            // wrong type throws ClassCastException rather than the missing-view error. tvLeftTime
            // is passed once and also becomes tvCountdown.
            return new ActivityBuyDialogBinding((ConstraintLayout) rootView, btnBuy, item1Line, item2Line, layoutFirstRecharge, layoutItem1, layoutItem2, llFirstRecharge, matchTipView, recyclerView, subsGuide, tvFirstRechargeAmount, tvFirstRechargeLabel, tvFirstRechargePrice, tvItem1Amount, tvItem1Label, tvItem1Price, tvItem2Amount, tvItem2Label, tvItem2Price, tvLeftTime, tvTip, tvBalance);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so in the example above the message ends with id/btn_buy.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned: callers get either every view or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
