/*
 * Wraps layout_chatto_topic_add, whose only bound view is its ConstraintLayout root. There are no
 * child lookups, so bind cannot fail on a missing child, only on a null or wrongly typed root.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.video.andr.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutChattoTopicAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutChattoTopicAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChattoTopicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChattoTopicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below so the returned root is the layout's own view;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_chatto_topic_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChattoTopicAddBinding bind(@NonNull View rootView) {
    // A null root is rejected here, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new LayoutChattoTopicAddBinding((ConstraintLayout) rootView);
  }
}
