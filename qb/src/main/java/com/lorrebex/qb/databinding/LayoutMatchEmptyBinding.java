/*
 * Binds the match-empty layout: a LinearLayout root holding two required TextViews, tvBtn and
 * tvText. inflate inflates layout_match_empty and passes its root to bind. bind resolves TV_BTN
 * and then TV_TEXT, and throws a NullPointerException naming whichever is missing first.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

@SuppressWarnings("ALL")
public final class LayoutMatchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvText;

  private LayoutMatchEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBtn,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns this layout's root, not the parent. The root is added
    // to the parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_match_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are absent, the message names TV_BTN, since the block breaks before TV_TEXT
      // is tried.
      id = R.id.TV_BTN;
      TextView tvBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.TV_TEXT;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutMatchEmptyBinding((LinearLayout) rootView, tvBtn, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
