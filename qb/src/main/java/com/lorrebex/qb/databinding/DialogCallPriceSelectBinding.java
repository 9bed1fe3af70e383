/*
 * Binds the dialogCallPriceSelect layout, whose root is a ConstraintLayout, to typed fields for a
 * CustomNumberPicker, a CommonToolBar and a plain View. inflate creates the tree and bind resolves
 * the three children by id in that order, throwing on the first absent one, so a returned instance
 * always holds all three.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.tools.datetimepicker.CustomNumberPicker;
import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class DialogCallPriceSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomNumberPicker npkCallPrice;

  @NonNull
  public final CommonToolBar toolbarCallPriceSelect;

  /**
   * Typed only as View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View viewPickerBg;

  private DialogCallPriceSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNumberPicker npkCallPrice,
      @NonNull CommonToolBar toolbarCallPriceSelect, @NonNull View viewPickerBg) {
    this.rootView = rootView;
    this.npkCallPrice = npkCallPrice;
    this.toolbarCallPriceSelect = toolbarCallPriceSelect;
    this.viewPickerBg = viewPickerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallPriceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallPriceSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's LayoutParams while attachment is deferred; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialogCallPriceSelect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallPriceSelectBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break leaves it on the missing view, so a missing
    // toolbarCallPriceSelect is reported without viewPickerBg ever being searched.
    missingId: {
      id = R.id.npkCallPrice;
      CustomNumberPicker npkCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (npkCallPrice == null) {
        break missingId;
      }

      id = R.id.toolbarCallPriceSelect;
      CommonToolBar toolbarCallPriceSelect = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCallPriceSelect == null) {
        break missingId;
      }

      id = R.id.viewPickerBg;
      View viewPickerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPickerBg == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise this throws a
      // ClassCastException after all children were found.
      return new DialogCallPriceSelectBinding((ConstraintLayout) rootView, npkCallPrice,
          toolbarCallPriceSelect, viewPickerBg);
    }
    // The numeric id is turned into its resource name for the message; the failure surfaces as a
    // NullPointerException, not a custom exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
