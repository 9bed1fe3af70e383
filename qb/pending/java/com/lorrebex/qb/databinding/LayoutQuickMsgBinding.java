/*
 * Inflates the layout_quick_msg resource and keeps its HorizontalScrollView root, plus one
 * ImageView and three TextViews found by id, in final fields. Both inflate overloads end in bind,
 * which does every lookup, so an instance exists only when all four children were found.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class LayoutQuickMsgBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ImageView ivQuickMsgMore;

  @NonNull
  public final TextView tvQuickChat1;

  @NonNull
  public final TextView tvQuickChat2;

  @NonNull
  public final TextView tvQuickChat3;

  private LayoutQuickMsgBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageView ivQuickMsgMore, @NonNull TextView tvQuickChat1,
      @NonNull TextView tvQuickChat2, @NonNull TextView tvQuickChat3) {
    this.rootView = rootView;
    this.ivQuickMsgMore = ivQuickMsgMore;
    this.tvQuickChat1 = tvQuickChat1;
    this.tvQuickChat2 = tvQuickChat2;
    this.tvQuickChat3 = tvQuickChat3;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuickMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without
    // attaching the root. Attaching happens just below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_quick_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuickMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_quick_msg_more;
      // findChildViewById searches only the descendants of rootView, never rootView itself.
      ImageView ivQuickMsgMore = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickMsgMore == null) {
        break missingId;
      }

      id = R.id.tv_quick_chat1;
      TextView tvQuickChat1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickChat1 == null) {
        break missingId;
      }

      id = R.id.tv_quick_chat2;
      TextView tvQuickChat2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickChat2 == null) {
        break missingId;
      }

      id = R.id.tv_quick_chat3;
      TextView tvQuickChat3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickChat3 == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so a root of another type fails with
      // ClassCastException rather than with the missing-view error.
      return new LayoutQuickMsgBinding((HorizontalScrollView) rootView, ivQuickMsgMore, tvQuickChat1,
          tvQuickChat2, tvQuickChat3);
    }
    // Example: if tv_quick_chat2 is absent, id still holds that id here, and the message names it
    // in package:id/tv_quick_chat2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
