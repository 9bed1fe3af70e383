/*
 * Ties the views of the activity_stay_buy_gems layout to typed final fields under a ScrollView
 * root. inflate inflates the layout and passes the root to bind. bind resolves eight required
 * children, including a CommonToolBar and a CenterLineTextView, and builds the binding. The first
 * missing child aborts bind with a NullPointerException carrying its resource name.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.CenterLineTextView;

public final class ActivityStayBuyGemsBinding implements ViewBinding {
  /**
   * Typed ScrollView because bind casts the root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvInclude;

  @NonNull
  public final CenterLineTextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTimeLeft;

  /**
   * Private, so bind supplies every argument after a non-null check; the order matches the fields.
   */
  private ActivityStayBuyGemsBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull CommonToolBar toolbar, @NonNull TextView tvBuy,
      @NonNull TextView tvDes, @NonNull TextView tvInclude,
      @NonNull CenterLineTextView tvOriginPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvTimeLeft) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvBuy = tvBuy;
    this.tvDes = tvDes;
    this.tvInclude = tvInclude;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvTimeLeft = tvTimeLeft;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStayBuyGemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStayBuyGemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_stay_buy_gems, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStayBuyGemsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches below rootView and casts its result to RecyclerView, so a view
      // of another class under this id throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_include;
      TextView tvInclude = ViewBindings.findChildViewById(rootView, id);
      if (tvInclude == null) {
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

      id = R.id.tv_time_left;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeed; rootView must be a ScrollView or this cast
      // throws.
      return new ActivityStayBuyGemsBinding((ScrollView) rootView, recyclerView, toolbar, tvBuy,
          tvDes, tvInclude, tvOriginPrice, tvPrice, tvTimeLeft);
    }
    // id holds the failed lookup, so a missing tv_origin_price is reported by its full name ending
    // in id/tv_origin_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
