/*
 * Binds the activity_chatto_report layout to a LinearLayout root and twelve child views, among
 * them an AvatarView and a CommonToolBar from the project's own view packages. Both inflate
 * overloads finish in bind, which resolves each child by ID and only then calls the private
 * constructor, so every public field is non-null. getRoot returns the LinearLayout root for the
 * caller to place on screen. The fields give typed access to the children without further lookups.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

public final class ActivityChattoReportBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final ImageView icNext;

  /**
   * Declared as the project's AvatarView, so the layout must use that class for
   * iv_detail_info_avatar. A view of another class there would fail the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final AvatarView ivDetailInfoAvatar;

  @NonNull
  public final ImageView ivDetailInfoGender;

  @NonNull
  public final ImageView ivDetailInfoVerify;

  @NonNull
  public final ImageView ivDetailInfoVip;

  @NonNull
  public final LinearLayout llFlag;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvDetailInfoAge;

  @NonNull
  public final TextView tvDetailInfoName;

  @NonNull
  public final TextView tvReport;

  /**
   * Only bind calls this, passing its twelve lookups in declaration order. Several arguments share
   * the ImageView or TextView type, so a swapped pair would compile but bind the wrong views.
   */
  private ActivityChattoReportBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDetails, @NonNull ImageView icNext,
      @NonNull AvatarView ivDetailInfoAvatar, @NonNull ImageView ivDetailInfoGender,
      @NonNull ImageView ivDetailInfoVerify, @NonNull ImageView ivDetailInfoVip,
      @NonNull LinearLayout llFlag, @NonNull CommonToolBar toolbar, @NonNull TextView tvBlock,
      @NonNull TextView tvDetailInfoAge, @NonNull TextView tvDetailInfoName,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.clDetails = clDetails;
    this.icNext = icNext;
    this.ivDetailInfoAvatar = ivDetailInfoAvatar;
    this.ivDetailInfoGender = ivDetailInfoGender;
    this.ivDetailInfoVerify = ivDetailInfoVerify;
    this.ivDetailInfoVip = ivDetailInfoVip;
    this.llFlag = llFlag;
    this.toolbar = toolbar;
    this.tvBlock = tvBlock;
    this.tvDetailInfoAge = tvDetailInfoAge;
    this.tvDetailInfoName = tvDetailInfoName;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChattoReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the root standalone, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChattoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching happens in the next
    // step and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chatto_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChattoReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Since id is reassigned before every lookup, the break leaves it on the failing one. For
    // example, if tv_block and tv_report are both absent, tv_block is checked first, so the
    // message names tv_block and tv_report is never looked up.
    missingId: {
      id = R.id.cl_details;
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
        break missingId;
      }

      id = R.id.ic_next;
      ImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.iv_detail_info_avatar;
      AvatarView ivDetailInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailInfoAvatar == null) {
        break missingId;
      }

      id = R.id.iv_detail_info_gender;
      ImageView ivDetailInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailInfoGender == null) {
        break missingId;
      }

      id = R.id.iv_detail_info_verify;
      ImageView ivDetailInfoVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailInfoVerify == null) {
        break missingId;
      }

      id = R.id.iv_detail_info_vip;
      ImageView ivDetailInfoVip = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailInfoVip == null) {
        break missingId;
      }

      id = R.id.ll_flag;
      LinearLayout llFlag = ViewBindings.findChildViewById(rootView, id);
      if (llFlag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_detail_info_age;
      TextView tvDetailInfoAge = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailInfoAge == null) {
        break missingId;
      }

      id = R.id.tv_detail_info_name;
      TextView tvDetailInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailInfoName == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityChattoReportBinding((LinearLayout) rootView, clDetails, icNext,
          ivDetailInfoAvatar, ivDetailInfoGender, ivDetailInfoVerify, ivDetailInfoVip, llFlag,
          toolbar, tvBlock, tvDetailInfoAge, tvDetailInfoName, tvReport);
    }
    // getResourceName gives the readable name of the missing ID for the message. The exception
    // type is NullPointerException, so a caller catching that type also catches this failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
