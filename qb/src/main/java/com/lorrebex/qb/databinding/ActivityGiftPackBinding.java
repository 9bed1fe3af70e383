/*
 * Binds activity_gift_pack, whose root is a FrameLayout holding a guide LinearLayout, a
 * RecyclerView, and four text views that include a CenterLineTextView. inflate creates the tree
 * from R.layout.activity_gift_pack and bind resolves the six children by ID. A binding is returned
 * only when all six exist; otherwise bind throws naming the first missing ID.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.CenterLineTextView;

public final class ActivityGiftPackBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class, so the layout's top element
   * must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llGuideView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvNextTime;

  /**
   * Must be a CenterLineTextView in the layout; a plain TextView with this ID would fail the cast
   * during bind.
   */
  @NonNull
  public final CenterLineTextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  private ActivityGiftPackBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llGuideView, @NonNull RecyclerView rv, @NonNull TextView tvBuyNow,
      @NonNull TextView tvNextTime, @NonNull CenterLineTextView tvOriginPrice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.llGuideView = llGuideView;
    this.rv = rv;
    this.tvBuyNow = tvBuyNow;
    this.tvNextTime = tvNextTime;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftPackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding the view afterwards gives the same result as attaching
    // directly. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_gift_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftPackBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in order ll_guide_view, rv, tv_buy_now, tv_next_time, tv_origin_price, tv_price.
    // If, say, rv is missing, the break leaves id as R.id.rv and the four later lookups are
    // skipped.
    missingId: {
      id = R.id.ll_guide_view;
      LinearLayout llGuideView = ViewBindings.findChildViewById(rootView, id);
      if (llGuideView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_next_time;
      TextView tvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      CenterLineTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ActivityGiftPackBinding((FrameLayout) rootView, llGuideView, rv, tvBuyNow,
          tvNextTime, tvOriginPrice, tvPrice);
    }
    // Converts the failing ID to its resource name so the thrown message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
