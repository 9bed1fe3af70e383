/*
 * Gives typed access to a large daily check cell under a FrameLayout root: an ImageView, an
 * SVGAView, two TextViews and a plain View. inflate builds the tree, and bind finds the five
 * children in the constructor's parameter order, throwing a NullPointerException that names the
 * first missing one. The constructor stores each view under two names, so code can use either set:
 * svga for acceptBtn, ivCheck for icon, tvAmount for tvScore, tvSign for tvDayZs and viewBg for
 * diver.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obnotro.common.widget.SVGAView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binds one large daily check-in cell: icon, an SVGAView accept button, two TextViews and a
 * divider view.
 */
public final class ItemBigDailyCheckBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SVGAView acceptBtn;

  @NonNull
  public final View diver;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvDayZs;

  @NonNull
  public final TextView tvScore;

    /**
     * Each of the five fields from here on is set from the same argument as one field above, so
     * both names reach one view.
     */
    @NonNull
    public final SVGAView svga;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final View viewBg;

  /**
   * Parameter order (icon, acceptBtn, tvDayZs, tvScore, diver) differs from field order. The two
   * TextViews are easy to swap without a compile error.
   */
  public ItemBigDailyCheckBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull SVGAView acceptBtn, @NonNull TextView tvDayZs, @NonNull TextView tvScore,
      @NonNull View diver) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.diver = diver;
    this.icon = icon;
    this.tvDayZs = tvDayZs;
    this.tvScore = tvScore;
        this.svga = acceptBtn;
        this.ivCheck = icon;
        this.tvAmount = tvScore;
        this.tvSign = tvDayZs;
        this.viewBg = diver;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemBigDailyCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the cell root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBigDailyCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so bind always gets the cell's own root. When attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_big_daily_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBigDailyCheckBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        missingId: {
            // The lookups follow the constructor's parameter order. For example, with tv_score
            // absent, icon, accept_btn and tv_day_zs are found, id becomes R.id.tv_score, and the
            // exception names it.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.accept_btn;
            SVGAView acceptBtn = ViewBindings.findChildViewById(rootView, id);
            if (acceptBtn == null) {
                break missingId;
            }

            id = R.id.tv_day_zs;
            TextView tvDayZs = ViewBindings.findChildViewById(rootView, id);
            if (tvDayZs == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.diver;
            // diver is looked up as a plain View, so any view type carrying that ID satisfies the
            // check.
            View diver = ViewBindings.findChildViewById(rootView, id);
            if (diver == null) {
                break missingId;
            }

            // The cast needs a FrameLayout as the layout root, or it throws ClassCastException.
            return new ItemBigDailyCheckBinding((FrameLayout) rootView, icon, acceptBtn, tvDayZs, tvScore, diver);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
