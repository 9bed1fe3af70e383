/*
 * Builds the typed view holder for the SMS code layout: inflate turns the layout resource into a
 * root view, then bind walks that root to find the input field and the code item views by id. A
 * binding is created only after every lookup has passed its null check, so callers can use each
 * public field without checking it. getRoot hands back the root for placing it on screen, while
 * the fields give direct access to the children.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.features.login.widget.SelectionEndEditText;
import com.lorrebex.qb.features.login.widget.SmsVCodeItemView;

/**
 * Binding for the layout_sms_v_codes layout. It holds one input field and exactly six code item
 * views, sivCode1 to sivCode6.
 */
public final class LayoutSmsVCodesBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectionEndEditText etSmsCodeInput;

  /**
   * The six items are separate fields rather than an array, so code that handles all of them must
   * name each one.
   */
  @NonNull
  public final SmsVCodeItemView sivCode1;

  @NonNull
  public final SmsVCodeItemView sivCode2;

  @NonNull
  public final SmsVCodeItemView sivCode3;

  @NonNull
  public final SmsVCodeItemView sivCode4;

  @NonNull
  public final SmsVCodeItemView sivCode5;

  @NonNull
  public final SmsVCodeItemView sivCode6;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private LayoutSmsVCodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectionEndEditText etSmsCodeInput, @NonNull SmsVCodeItemView sivCode1,
      @NonNull SmsVCodeItemView sivCode2, @NonNull SmsVCodeItemView sivCode3,
      @NonNull SmsVCodeItemView sivCode4, @NonNull SmsVCodeItemView sivCode5,
      @NonNull SmsVCodeItemView sivCode6) {
    this.rootView = rootView;
    this.etSmsCodeInput = etSmsCodeInput;
    this.sivCode1 = sivCode1;
    this.sivCode2 = sivCode2;
    this.sivCode3 = sivCode3;
    this.sivCode4 = sivCode4;
    this.sivCode5 = sivCode5;
    this.sivCode6 = sivCode6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmsVCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmsVCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added below only when attachToParent is true. parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.layout_sms_v_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSmsVCodesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The input field is checked first, then the code items 1 to 6 in order. A layout with only
    // five items fails at siv_code6.
    missingId: {
      id = R.id.et_sms_code_input;
      // The search covers the views below rootView, not rootView itself, so the root cannot
      // satisfy any of these ids.
      SelectionEndEditText etSmsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCodeInput == null) {
        break missingId;
      }

      id = R.id.siv_code1;
      SmsVCodeItemView sivCode1 = ViewBindings.findChildViewById(rootView, id);
      if (sivCode1 == null) {
        break missingId;
      }

      id = R.id.siv_code2;
      SmsVCodeItemView sivCode2 = ViewBindings.findChildViewById(rootView, id);
      if (sivCode2 == null) {
        break missingId;
      }

      id = R.id.siv_code3;
      SmsVCodeItemView sivCode3 = ViewBindings.findChildViewById(rootView, id);
      if (sivCode3 == null) {
        break missingId;
      }

      id = R.id.siv_code4;
      SmsVCodeItemView sivCode4 = ViewBindings.findChildViewById(rootView, id);
      if (sivCode4 == null) {
        break missingId;
      }

      id = R.id.siv_code5;
      SmsVCodeItemView sivCode5 = ViewBindings.findChildViewById(rootView, id);
      if (sivCode5 == null) {
        break missingId;
      }

      id = R.id.siv_code6;
      SmsVCodeItemView sivCode6 = ViewBindings.findChildViewById(rootView, id);
      if (sivCode6 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown.
      return new LayoutSmsVCodesBinding((ConstraintLayout) rootView, etSmsCodeInput, sivCode1,
          sivCode2, sivCode3, sivCode4, sivCode5, sivCode6);
    }
    // If id has no entry in these resources, getResourceName throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
