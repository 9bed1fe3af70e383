/*
 * Binds a layout made of one TextView that serves both as the root and as btnTranslate, so the two
 * fields refer to the same object. inflate and bind follow the same flow as the other bindings,
 * with bind doing no id lookup.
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

public final class LayoutTranslateTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView btnTranslate;

  private LayoutTranslateTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView btnTranslate) {
    this.rootView = rootView;
    this.btnTranslate = btnTranslate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_translate_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateTextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the view named btnTranslate, so it is cast rather than searched for among
    // children. Setting text or listeners through either field affects the same view.
    TextView btnTranslate = (TextView) rootView;

    return new LayoutTranslateTextViewBinding((TextView) rootView, btnTranslate);
  }
}
