/*
 * Inflates layout_register_invitation_code and binds its ConstraintLayout root to seven children
 * looked up by id: one EditText, two ImageViews and four TextViews. Callers go through an inflate
 * overload or call bind on an existing tree. Either way bind is the single place that checks the
 * ids, so a returned binding always carries all seven views. The fields are final, so a binding
 * stays tied to the tree it was built from.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class LayoutRegisterInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so a view with this id but of another class fails at lookup with
   * ClassCastException.
   */
  @NonNull
  public final EditText etRegisterInviteCode;

  @NonNull
  public final ImageView ivClearInviteCode;

  @NonNull
  public final ImageView ivInviteCodeDone;

  @NonNull
  public final TextView tvInviteCodeErr;

  @NonNull
  public final TextView tvInviteCodeSecTitle;

  @NonNull
  public final TextView tvInviteCodeTips;

  @NonNull
  public final TextView tvRegisterInviteCodeTitle;

  private LayoutRegisterInvitationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRegisterInviteCode, @NonNull ImageView ivClearInviteCode,
      @NonNull ImageView ivInviteCodeDone, @NonNull TextView tvInviteCodeErr,
      @NonNull TextView tvInviteCodeSecTitle, @NonNull TextView tvInviteCodeTips,
      @NonNull TextView tvRegisterInviteCodeTitle) {
    this.rootView = rootView;
    this.etRegisterInviteCode = etRegisterInviteCode;
    this.ivClearInviteCode = ivClearInviteCode;
    this.ivInviteCodeDone = ivInviteCodeDone;
    this.tvInviteCodeErr = tvInviteCodeErr;
    this.tvInviteCodeSecTitle = tvInviteCodeSecTitle;
    this.tvInviteCodeTips = tvInviteCodeTips;
    this.tvRegisterInviteCodeTitle = tvRegisterInviteCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater generates no layout params from the root's layout
    // attributes. Adding getRoot() later gives it the container's defaults unless params are
    // passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_register_invitation_code, parent, false);
    // When attachToParent is false, the root is returned detached even though parent was passed to
    // the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterInvitationCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_register_invite_code;
      EditText etRegisterInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterInviteCode == null) {
        break missingId;
      }

      id = R.id.iv_clear_invite_code;
      ImageView ivClearInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInviteCode == null) {
        break missingId;
      }

      id = R.id.iv_invite_code_done;
      ImageView ivInviteCodeDone = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteCodeDone == null) {
        break missingId;
      }

      // Example: a tree lacking both tv_invite_code_err and tv_invite_code_tips breaks out here
      // and reports only tv_invite_code_err, since tips is checked later.
      id = R.id.tv_invite_code_err;
      TextView tvInviteCodeErr = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeErr == null) {
        break missingId;
      }

      id = R.id.tv_invite_code_sec_title;
      TextView tvInviteCodeSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeSecTitle == null) {
        break missingId;
      }

      id = R.id.tv_invite_code_tips;
      TextView tvInviteCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeTips == null) {
        break missingId;
      }

      id = R.id.tv_register_invite_code_title;
      TextView tvRegisterInviteCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterInviteCodeTitle == null) {
        break missingId;
      }

      // Reached only with all seven references non-null. rootView is cast last, so a root that is
      // not a ConstraintLayout but has every id fails here.
      return new LayoutRegisterInvitationCodeBinding((ConstraintLayout) rootView,
          etRegisterInviteCode, ivClearInviteCode, ivInviteCodeDone, tvInviteCodeErr,
          tvInviteCodeSecTitle, tvInviteCodeTips, tvRegisterInviteCodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a catch for that type also catches a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
