/*
 * Binds R.layout.activityEmailVCode, whose root must be a ConstraintLayout, to seven child views:
 * a SmsVCodeLayout from the login feature's widget package, a CommonToolBar, and five TextViews.
 * Both inflate overloads pass the inflated root to bind. bind looks up each child in declaration
 * order and returns a binding only if all are found; otherwise it throws with the first missing
 * id's name.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.features.login.widget.SmsVCodeLayout;
import com.lorrebex.qb.R;

public final class ActivityEmailVCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmsVCodeLayout emailCodeLayout;

  @NonNull
  public final CommonToolBar toolbarEmailVCode;

  @NonNull
  public final TextView tvEmailCodeCountdown;

  @NonNull
  public final TextView tvEmailCodeErr;

  @NonNull
  public final TextView tvEmailCodeResend;

  @NonNull
  public final TextView tvEmailCodeTips;

  @NonNull
  public final TextView tvEmailDetail;

  /**
   * Private and check-free; every argument arrives from bind already confirmed non-null.
   */
  private ActivityEmailVCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmsVCodeLayout emailCodeLayout, @NonNull CommonToolBar toolbarEmailVCode,
      @NonNull TextView tvEmailCodeCountdown, @NonNull TextView tvEmailCodeErr,
      @NonNull TextView tvEmailCodeResend, @NonNull TextView tvEmailCodeTips,
      @NonNull TextView tvEmailDetail) {
    this.rootView = rootView;
    this.emailCodeLayout = emailCodeLayout;
    this.toolbarEmailVCode = toolbarEmailVCode;
    this.tvEmailCodeCountdown = tvEmailCodeCountdown;
    this.tvEmailCodeErr = tvEmailCodeErr;
    this.tvEmailCodeResend = tvEmailCodeResend;
    this.tvEmailCodeTips = tvEmailCodeTips;
    this.tvEmailDetail = tvEmailDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailVCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached, without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailVCodeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the result is the layout root, not parent. parent must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activityEmailVCode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Because emailCodeLayout is looked up first, it is the id
   * reported whenever it is missing, regardless of which other views are also missing.
   */
  @NonNull
  public static ActivityEmailVCodeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id set.
    int id;
    missingId: {
      id = R.id.emailCodeLayout;
      // A view found with this id that is not a SmsVCodeLayout makes the generic cast at this
      // assignment throw ClassCastException, so the null check only covers a view that is truly
      // missing.
      SmsVCodeLayout emailCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailCodeLayout == null) {
        break missingId;
      }

      id = R.id.toolbarEmailVCode;
      CommonToolBar toolbarEmailVCode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEmailVCode == null) {
        break missingId;
      }

      id = R.id.tvEmailCodeCountdown;
      TextView tvEmailCodeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCodeCountdown == null) {
        break missingId;
      }

      id = R.id.tvEmailCodeErr;
      TextView tvEmailCodeErr = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCodeErr == null) {
        break missingId;
      }

      id = R.id.tvEmailCodeResend;
      TextView tvEmailCodeResend = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCodeResend == null) {
        break missingId;
      }

      id = R.id.tvEmailCodeTips;
      TextView tvEmailCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCodeTips == null) {
        break missingId;
      }

      id = R.id.tvEmailDetail;
      TextView tvEmailDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDetail == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the ConstraintLayout cast is the
      // last thing that can fail.
      return new ActivityEmailVCodeBinding((ConstraintLayout) rootView, emailCodeLayout,
          toolbarEmailVCode, tvEmailCodeCountdown, tvEmailCodeErr, tvEmailCodeResend,
          tvEmailCodeTips, tvEmailDetail);
    }
    // Converts the id that failed into its resource name, so the exception identifies the view;
    // callers never get a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
