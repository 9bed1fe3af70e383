/*
 * Gives typed access to a history row's root FrameLayout and three TextViews. inflate builds the
 * tree, and bind finds tv_desc, tv_diamond and tv_time in that order, throwing a
 * NullPointerException for the first missing one. The constructor stores each TextView under a
 * second name as well, so either set of fields reaches the same three views.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one history row with description, amount and time TextViews under a FrameLayout root.
 */
public final class ItemDiamondHistoryBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvTime;

  /** The names the history list binds: the description, the signed amount and the date. */
  @NonNull
  public final TextView amountText;
  /**
   * Set from the tvDiamond argument, so it references the same view as tvDiamond.
   */
  @NonNull
  public final TextView titleText;
  /**
   * Set from the tvTime argument, so it references the same view as tvTime.
   */
  @NonNull
  public final TextView timeText;

  /**
   * All three child parameters are TextViews, so argument order alone decides which field gets
   * which view.
   */
  public ItemDiamondHistoryBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvDiamond, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvDiamond = tvDiamond;
    this.tvTime = tvTime;
    // amountText and tvDesc reference one view, as do titleText and tvDiamond; each pairing comes
    // from the argument passed, not from the field name.
    this.amountText = tvDesc;
    this.titleText = tvDiamond;
    this.timeText = tvTime;
  }

    @NonNull
    public static ItemDiamondHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the row root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiamondHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so bind always receives the row's own root. With attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_diamond_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiamondHistoryBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        missingId: {
            // For example, if tv_time is the only absent view, tv_desc and tv_diamond are found,
            // id becomes R.id.tv_time, and the exception names that resource.
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_diamond;
            TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamond == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast needs a FrameLayout as the layout root, or it throws ClassCastException.
            return new ItemDiamondHistoryBinding((FrameLayout) rootView, tvDesc, tvDiamond, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
