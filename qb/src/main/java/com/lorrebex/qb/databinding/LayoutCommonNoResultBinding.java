/*
 * Wraps the layout_common_no_result layout, whose root is itself a TextView. inflate creates that
 * view from the resource and passes it to bind, which only checks it for null and casts it, with
 * no child lookups.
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

public final class LayoutCommonNoResultBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutCommonNoResultBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are dropped and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the TextView itself, and attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_common_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoResultBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so this check throws a
    // NullPointerException with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails here with ClassCastException.
    return new LayoutCommonNoResultBinding((TextView) rootView);
  }
}
