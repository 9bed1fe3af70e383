/*
 * Binds R.layout.activityEmailSetting, whose root must be a ConstraintLayout, to six typed child
 * references, including an EditText and a CommonToolBar from com.lorrebex.libs.view. Instances
 * come only from bind, either directly or through the inflate overloads. bind either finds every
 * child or throws with the name of the first missing id.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class ActivityEmailSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSettingEmail;

  @NonNull
  public final ImageView ivClearEmail;

  @NonNull
  public final CommonToolBar toolbarEmail;

  @NonNull
  public final TextView tvEmailErr;

  @NonNull
  public final TextView tvEmailSettingTips;

  @NonNull
  public final TextView tvSendEmailCode;

  /**
   * Stores the references without checking them; the null checks happen in bind before this
   * constructor runs.
   */
  private ActivityEmailSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSettingEmail, @NonNull ImageView ivClearEmail,
      @NonNull CommonToolBar toolbarEmail, @NonNull TextView tvEmailErr,
      @NonNull TextView tvEmailSettingTips, @NonNull TextView tvSendEmailCode) {
    this.rootView = rootView;
    this.etSettingEmail = etSettingEmail;
    this.ivClearEmail = ivClearEmail;
    this.toolbarEmail = toolbarEmail;
    this.tvEmailErr = tvEmailErr;
    this.tvEmailSettingTips = tvEmailSettingTips;
    this.tvSendEmailCode = tvSendEmailCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailSettingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root instead of
    // parent. Attaching then happens through addView, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activityEmailSetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups begin with etSettingEmail, so it is the id reported when several views are absent.
   * rootView must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityEmailSettingBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id set.
    int id;
    missingId: {
      id = R.id.etSettingEmail;
      EditText etSettingEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSettingEmail == null) {
        break missingId;
      }

      id = R.id.ivClearEmail;
      ImageView ivClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEmail == null) {
        break missingId;
      }

      id = R.id.toolbarEmail;
      // CommonToolBar is found like any other view. A view with this id of another class fails
      // with ClassCastException at this assignment, before the null check.
      CommonToolBar toolbarEmail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailErr;
      TextView tvEmailErr = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailErr == null) {
        break missingId;
      }

      id = R.id.tvEmailSettingTips;
      TextView tvEmailSettingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSettingTips == null) {
        break missingId;
      }

      id = R.id.tvSendEmailCode;
      TextView tvSendEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmailCode == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded.
      return new ActivityEmailSettingBinding((ConstraintLayout) rootView, etSettingEmail,
          ivClearEmail, toolbarEmail, tvEmailErr, tvEmailSettingTips, tvSendEmailCode);
    }
    // Builds the message from the id left by the failed lookup; no binding with a null field is
    // ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
