/*
 * Binds layout_awards_rank, a ConstraintLayout with a RecyclerView and two TextViews. inflate
 * produces the tree and bind resolves the three children by id, so callers get ready references
 * without their own findViewById calls. The binding only holds the views; it sets no data or
 * visibility on them.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.R;

/** Generated ViewBinding for {@code layout_awards_rank.xml} */
public final class LayoutAwardsRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvStaticsTips;

  private LayoutAwardsRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRank, @NonNull TextView tvEmpty, @NonNull TextView tvStaticsTips) {
    this.rootView = rootView;
    this.rvRank = rvRank;
    this.tvEmpty = tvEmpty;
    this.tvStaticsTips = tvStaticsTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAwardsRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAwardsRankBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // bind receives the layout's root, not parent, because attachToRoot is false here.
    View root = inflater.inflate(R.layout.layout_awards_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAwardsRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in the order rv_rank, tv_empty, tv_statics_tips, and stop at the first id
    // that is not found.
    missingId: {
      id = R.id.rv_rank;
      RecyclerView rvRank = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_statics_tips;
      TextView tvStaticsTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStaticsTips == null) {
        break missingId;
      }

      // All three children are non-null by this point. The root cast throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new LayoutAwardsRankBinding((ConstraintLayout) rootView, rvRank, tvEmpty,
          tvStaticsTips);
    }
    // getResourceName turns the failing id into a readable name for the message, such as
    // package:id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
