/*
 * Binds the SMS code screen layout to typed view references. inflate builds the view tree, adds it
 * to a parent if asked, and passes the root to bind. bind finds each of the nine child views by id
 * and builds the binding only when all of them are present. The returned object exposes those
 * views as public final fields and the root through getRoot, and instances share no state.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.features.login.widget.SmsVCodeLayout;

public final class ActivitySmsVCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field below is a view under rootView found by the id of the same name; bind checks all of
   * them before the private constructor runs, so none is null in a built instance.
   */
  @NonNull
  public final ImageView ivSmsVCodeBack;

  @NonNull
  public final SmsVCodeLayout smsVCodeLayout;

  @NonNull
  public final TextView tvSmsVCodeCountdown;

  @NonNull
  public final TextView tvSmsVCodeEnterNumber;

  @NonNull
  public final TextView tvSmsVCodeEnterTips;

  @NonNull
  public final TextView tvSmsVCodeErr;

  @NonNull
  public final TextView tvSmsVCodeResend;

  @NonNull
  public final TextView tvSmsVCodeTextCode;

  @NonNull
  public final TextView tvSmsVCodeTextEnter;

  private ActivitySmsVCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSmsVCodeBack, @NonNull SmsVCodeLayout smsVCodeLayout,
      @NonNull TextView tvSmsVCodeCountdown, @NonNull TextView tvSmsVCodeEnterNumber,
      @NonNull TextView tvSmsVCodeEnterTips, @NonNull TextView tvSmsVCodeErr,
      @NonNull TextView tvSmsVCodeResend, @NonNull TextView tvSmsVCodeTextCode,
      @NonNull TextView tvSmsVCodeTextEnter) {
    this.rootView = rootView;
    this.ivSmsVCodeBack = ivSmsVCodeBack;
    this.smsVCodeLayout = smsVCodeLayout;
    this.tvSmsVCodeCountdown = tvSmsVCodeCountdown;
    this.tvSmsVCodeEnterNumber = tvSmsVCodeEnterNumber;
    this.tvSmsVCodeEnterTips = tvSmsVCodeEnterTips;
    this.tvSmsVCodeErr = tvSmsVCodeErr;
    this.tvSmsVCodeResend = tvSmsVCodeResend;
    this.tvSmsVCodeTextCode = tvSmsVCodeTextCode;
    this.tvSmsVCodeTextEnter = tvSmsVCodeTextEnter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsVCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsVCodeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns this layout's root; when
    // attachToParent is true, the root is added to parent afterwards, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_sms_v_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsVCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out of this block on null, so the first missing view in
    // this order is the one reported; for example, a layout without tvSmsVCodeErr passes the first
    // five lookups and fails with that id.
    missingId: {
      id = R.id.ivSmsVCodeBack;
      ImageView ivSmsVCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSmsVCodeBack == null) {
        break missingId;
      }

      id = R.id.smsVCodeLayout;
      // A view with this id that is not an SmsVCodeLayout fails the typed assignment with
      // ClassCastException instead of reaching the null check.
      SmsVCodeLayout smsVCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsVCodeLayout == null) {
        break missingId;
      }

      id = R.id.tvSmsVCodeCountdown;
      TextView tvSmsVCodeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsVCodeCountdown == null) {
        break missingId;
      }

      id = R.id.tvSmsVCodeEnterNumber;
      TextView tvSmsVCodeEnterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsVCodeEnterNumber == null) {
        break missingId;
      }

      id = R.id.tvSmsVCodeEnterTips;
      TextView tvSmsVCodeEnterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsVCodeEnterTips == null) {
        break missingId;
      }

      id = R.id.tvSmsVCodeErr;
      TextView tvSmsVCodeErr = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsVCodeErr == null) {
        break missingId;
      }

      id = R.id.tvSmsVCodeResend;
      TextView tvSmsVCodeResend = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsVCodeResend == null) {
        break missingId;
      }

      id = R.id.tvSmsVCodeTextCode;
      TextView tvSmsVCodeTextCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsVCodeTextCode == null) {
        break missingId;
      }

      id = R.id.tvSmsVCodeTextEnter;
      TextView tvSmsVCodeTextEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsVCodeTextEnter == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ActivitySmsVCodeBinding((ConstraintLayout) rootView, ivSmsVCodeBack,
          smsVCodeLayout, tvSmsVCodeCountdown, tvSmsVCodeEnterNumber, tvSmsVCodeEnterTips,
          tvSmsVCodeErr, tvSmsVCodeResend, tvSmsVCodeTextCode, tvSmsVCodeTextEnter);
    }
    // Turns the failing id into its resource name and throws it in a NullPointerException, so a
    // layout that lacks a required view fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
