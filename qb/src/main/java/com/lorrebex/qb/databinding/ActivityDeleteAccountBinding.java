/*
 * Binds the activity_delete_account layout: a ConstraintLayout root plus an EditText, a
 * CommonToolBar and two TextViews, each required. inflate builds the view tree and hands its root
 * to bind, which looks the children up by ID and builds the binding only when all four are
 * present.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public final and fixed at construction, so callers read the views directly without
   * further lookups.
   */
  @NonNull
  public final EditText etDelAcReason;

  @NonNull
  public final CommonToolBar toolbarDelAccount;

  @NonNull
  public final TextView tvDelAcEditSkip;

  @NonNull
  public final TextView tvDelAcNextBtn;

  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDelAcReason, @NonNull CommonToolBar toolbarDelAccount,
      @NonNull TextView tvDelAcEditSkip, @NonNull TextView tvDelAcNextBtn) {
    this.rootView = rootView;
    this.etDelAcReason = etDelAcReason;
    this.toolbarDelAccount = toolbarDelAccount;
    this.tvDelAcEditSkip = tvDelAcEditSkip;
    this.tvDelAcNextBtn = tvDelAcNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Four lookups run in order and the first null breaks out with id naming that view, so a
    // missing toolbar_del_account is reported even if tv_del_ac_next_btn is also absent.
    missingId: {
      id = R.id.et_del_ac_reason;
      EditText etDelAcReason = ViewBindings.findChildViewById(rootView, id);
      if (etDelAcReason == null) {
        break missingId;
      }

      id = R.id.toolbar_del_account;
      CommonToolBar toolbarDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDelAccount == null) {
        break missingId;
      }

      id = R.id.tv_del_ac_edit_skip;
      TextView tvDelAcEditSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvDelAcEditSkip == null) {
        break missingId;
      }

      id = R.id.tv_del_ac_next_btn;
      TextView tvDelAcNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDelAcNextBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast fails with ClassCastException.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, etDelAcReason,
          toolbarDelAccount, tvDelAcEditSkip, tvDelAcNextBtn);
    }
    // getResourceName turns the integer ID into a readable full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters, while attachToRoot false stops inflate
    // from adding the view; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
