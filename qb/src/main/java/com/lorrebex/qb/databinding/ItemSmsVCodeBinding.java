/*
 * Wraps the item_sms_v_code layout: a ConstraintLayout root with a TextView and a plain View, both
 * required. inflate builds the tree, and bind checks each child by id in order. bind returns the
 * wrapper or throws with the resource name of the first child missing.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class ItemSmsVCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSmsVCodeNum;

  /**
   * Kept as a plain View, so any view class with this id passes binding.
   */
  @NonNull
  public final View viewSmsVCodeCursor;

  private ItemSmsVCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSmsVCodeNum,
      @NonNull View viewSmsVCodeCursor) {
    this.rootView = rootView;
    this.tvSmsVCodeNum = tvSmsVCodeNum;
    this.viewSmsVCodeCursor = viewSmsVCodeCursor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsVCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsVCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sms_v_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsVCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvSmsVCodeNum is checked before viewSmsVCodeCursor. If both are absent, the exception
      // names tvSmsVCodeNum only.
      id = R.id.tvSmsVCodeNum;
      TextView tvSmsVCodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsVCodeNum == null) {
        break missingId;
      }

      id = R.id.viewSmsVCodeCursor;
      View viewSmsVCodeCursor = ViewBindings.findChildViewById(rootView, id);
      if (viewSmsVCodeCursor == null) {
        break missingId;
      }

      return new ItemSmsVCodeBinding((ConstraintLayout) rootView, tvSmsVCodeNum,
          viewSmsVCodeCursor);
    }
    // Runs only after a break. id then holds one of the two looked-up ids, because each break
    // follows its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
