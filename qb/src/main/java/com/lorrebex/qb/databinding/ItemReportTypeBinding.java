/*
 * Wraps the item_report_type layout, whose root is a single TextView, so the holder exposes that
 * one view twice: once as the root and once as tvReportTypeItem. bind does no child lookup; it
 * only rejects null and casts.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorrebex.qb.R;

public final class ItemReportTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvReportTypeItem;

  private ItemReportTypeBinding(@NonNull TextView rootView,
      @NonNull TextView tvReportTypeItem) {
    this.rootView = rootView;
    this.tvReportTypeItem = tvReportTypeItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTypeBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with the message "rootView", because @NonNull
    // is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView.
    TextView tvReportTypeItem = (TextView) rootView;

    return new ItemReportTypeBinding((TextView) rootView, tvReportTypeItem);
  }
}
