/*
 * Binds item_feedback_chat_end, whose root view is itself the TextView tvFbcFinish. bind does no
 * id lookup, and both fields point at the same object.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class ItemFeedbackChatEndBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFbcFinish;

  private ItemFeedbackChatEndBinding(@NonNull TextView rootView, @NonNull TextView tvFbcFinish) {
    this.rootView = rootView;
    this.tvFbcFinish = tvFbcFinish;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackChatEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackChatEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the TextView itself; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_feedback_chat_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackChatEndBinding bind(@NonNull View rootView) {
    // Fails early with the message rootView because there is no child lookup to report a missing
    // id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; rootView receives the same object.
    TextView tvFbcFinish = (TextView) rootView;

    return new ItemFeedbackChatEndBinding((TextView) rootView, tvFbcFinish);
  }
}
