/*
 * Binds the item_topic_list_title layout, rooted at a LinearLayout, to its two child views, an
 * ImageView and a TextView. Both inflate overloads inflate the layout and hand the root to bind,
 * which looks each child up by id. bind then either returns a binding or throws
 * NullPointerException naming the missing id.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;

public final class ItemTopicListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopicListHot;

  @NonNull
  public final TextView tvTopicListHot;

  private ItemTopicListTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopicListHot,
      @NonNull TextView tvTopicListHot) {
    this.rootView = rootView;
    this.ivTopicListHot = ivTopicListHot;
    this.tvTopicListHot = tvTopicListHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicListTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the new root itself for bind. The manual addView
    // afterward does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicListTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_topic_list_hot;
      // If iv_topic_list_hot is missing, the error names it even when tv_topic_list_hot is missing
      // too, because this check runs first.
      ImageView ivTopicListHot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopicListHot == null) {
        break missingId;
      }

      id = R.id.tv_topic_list_hot;
      TextView tvTopicListHot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopicListHot == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemTopicListTitleBinding((LinearLayout) rootView, ivTopicListHot, tvTopicListHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
