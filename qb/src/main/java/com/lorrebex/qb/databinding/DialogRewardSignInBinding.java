/*
 * Binds the dialog_reward_sign_in layout to six typed fields: a close icon, an SvgaView and four
 * text labels, under a FrameLayout root. inflate builds the tree from resources and passes its
 * root to bind; bind may also be used on an already inflated tree of the same layout. bind checks
 * each required id in turn and returns the holder only when all six are present, otherwise it
 * throws with the first missing id's name. getRoot returns that FrameLayout unchanged.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

public final class DialogRewardSignInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the project's SvgaView, so the view at msv_reward must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final SvgaView msvReward;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all six children already confirmed non-null.
   */
  private DialogRewardSignInBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull SvgaView msvReward, @NonNull TextView tvOk, @NonNull TextView tvReward,
      @NonNull TextView tvRewardNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.msvReward = msvReward;
    this.tvOk = tvOk;
    this.tvReward = tvReward;
    this.tvRewardNum = tvRewardNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root without container layout params until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardSignInBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; a true attachToParent is
    // honoured by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reward_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardSignInBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first missing view; if
    // msv_reward is absent, iv_close was found and the four text lookups never run.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.msv_reward;
      // Throws ClassCastException if the view found at msv_reward is not an SvgaView.
      SvgaView msvReward = (SvgaView) ViewBindings.findChildViewById(rootView, id);
      if (msvReward == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_num;
      TextView tvRewardNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogRewardSignInBinding((FrameLayout) rootView, ivClose, msvReward, tvOk,
          tvReward, tvRewardNum, tvTitle);
    }
    // Resolves the id to a full name such as one ending in id/tv_reward_num, so the
    // NullPointerException points at the absent view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
