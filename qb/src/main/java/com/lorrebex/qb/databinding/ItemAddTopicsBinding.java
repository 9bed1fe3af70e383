/*
 * Holds typed references to the three views of layout R.layout.o2 under its ConstraintLayout root:
 * two ImageViews and a TextView. inflate builds the layout and passes its root to bind. bind
 * resolves ids s4, D5 and zh in that order and builds the binding only when all three exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class ItemAddTopicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddTopic;

  @NonNull
  public final ImageView ivDeleteAddTopic;

  @NonNull
  public final TextView tvAddTopicName;

  /**
   * Arguments are stored as given. ivAddTopic and ivDeleteAddTopic share a type, so swapping them
   * in the call from bind would compile but point each field at the other view.
   */
  private ItemAddTopicsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddTopic,
      @NonNull ImageView ivDeleteAddTopic, @NonNull TextView tvAddTopicName) {
    this.rootView = rootView;
    this.ivAddTopic = ivAddTopic;
    this.ivDeleteAddTopic = ivDeleteAddTopic;
    this.tvAddTopicName = tvAddTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTopicsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params here. addView then attaches the root itself,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.o2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTopicsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.s4;
      ImageView ivAddTopic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddTopic == null) {
        break missingId;
      }

      id = R.id.D5;
      ImageView ivDeleteAddTopic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAddTopic == null) {
        break missingId;
      }

      id = R.id.zh;
      TextView tvAddTopicName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddTopicName == null) {
        break missingId;
      }

      return new ItemAddTopicsBinding((ConstraintLayout) rootView, ivAddTopic, ivDeleteAddTopic,
          tvAddTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
