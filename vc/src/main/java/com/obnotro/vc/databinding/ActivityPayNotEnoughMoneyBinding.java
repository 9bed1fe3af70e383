/*
 * Holds the views of the sheet shown when a call runs short of money, each found once by id when
 * the binding is built. inflate() builds the layout with no parent and hands its root to the
 * private constructor, which looks up every child under it. Callers then read the public fields
 * and add the root to a window or container themselves.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;

/**
 * Binding for the short pay sheet of a call that runs out of money: the title, the time left, the
 * recommended package (icon, amount, saving) and its buy button with the price.
 */
public final class ActivityPayNotEnoughMoneyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvLeftTime;
    @NonNull
    public final ImageView ivDiamond;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final LinearLayout llBuy;
    @NonNull
    public final TextView tvPrice;

    /**
     * The root must be a LinearLayout or this cast throws ClassCastException; each child is then
     * looked up by id, and the result is stored as returned.
     */
    private ActivityPayNotEnoughMoneyBinding(@NonNull View root) {
        this.rootView = (LinearLayout) root;
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvLeftTime = root.findViewById(R.id.tv_left_time);
        this.ivDiamond = root.findViewById(R.id.iv_diamond);
        this.tvAmount = root.findViewById(R.id.tv_amount);
        this.tvSave = root.findViewById(R.id.tv_save);
        this.llBuy = root.findViewById(R.id.ll_buy);
        this.tvPrice = root.findViewById(R.id.tv_price);
    }

    /**
     * A null parent means nothing is attached and the root's layout parameters are not resolved
     * against any container.
     */
    @NonNull
    public static ActivityPayNotEnoughMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityPayNotEnoughMoneyBinding(inflater.inflate(R.layout.activity_pay_not_enough_money, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
