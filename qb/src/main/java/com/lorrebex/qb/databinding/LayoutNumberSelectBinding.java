/*
 * Binds the number-select layout: a LinearLayout root with five required TextViews, tv1, tv199,
 * tv9, tv99 and tv999. inflate inflates layout_number_select and passes its root to bind. bind
 * checks the IDs in the order TV_1, TV_199, TV_9, TV_99, TV_999 and builds the binding only if all
 * five exist.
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
public final class LayoutNumberSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv199;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tv99;

  @NonNull
  public final TextView tv999;

  /**
   * The parameter order follows the lookup sequence, not numeric order. Because all five
   * parameters share the TextView type, a mismatch with the call in bind would compile and
   * silently swap views.
   */
  private LayoutNumberSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv199, @NonNull TextView tv9, @NonNull TextView tv99,
      @NonNull TextView tv999) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv199 = tv199;
    this.tv9 = tv9;
    this.tv99 = tv99;
    this.tv999 = tv999;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root comes back for bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_number_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberSelectBinding bind(@NonNull View rootView) {
    int id;
    // Example: with TV_9 and TV_999 both absent, tv1 and tv199 resolve and the TV_9 lookup breaks
    // with id still set to it. The message then names TV_9's entry, and TV_999 is never reached.
    missingId: {
      id = R.id.TV_1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.TV_199;
      TextView tv199 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv199 == null) {
        break missingId;
      }

      id = R.id.TV_9;
      TextView tv9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.TV_99;
      TextView tv99 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv99 == null) {
        break missingId;
      }

      id = R.id.TV_999;
      TextView tv999 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv999 == null) {
        break missingId;
      }

      return new LayoutNumberSelectBinding((LinearLayout) rootView, tv1, tv199, tv9, tv99, tv999);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
