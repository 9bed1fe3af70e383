/*
 * Binds the layout_settings_button layout to final fields: two image views and seven text views
 * under a ConstraintLayout root. Callers inflate through either inflate overload or pass a ready
 * root to bind. bind checks each id in a fixed order and constructs the binding only when all nine
 * are found. On the first one it cannot find, bind throws a NullPointerException that names that
 * id's resource.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class LayoutSettingsButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot as the ConstraintLayout type, so callers need no cast to use
   * layout-specific methods.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivSwitchBtn;

  /**
   * Note the field's spelling, Setting rather than Settings. It is bound from
   * tv_setting_btn_title_behind, so renaming the id changes this name too.
   */
  @NonNull
  public final TextView tvSettingBtnTitleBehind;

  @NonNull
  public final TextView tvSettingsBtnContent;

  @NonNull
  public final TextView tvSettingsBtnDetail;

  @NonNull
  public final TextView tvSettingsBtnMain;

  @NonNull
  public final TextView tvSettingsBtnRedContent;

  @NonNull
  public final TextView tvSettingsBtnSecTitle;

  @NonNull
  public final TextView tvSettingsNewIcon;

  private LayoutSettingsButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivSwitchBtn,
      @NonNull TextView tvSettingBtnTitleBehind, @NonNull TextView tvSettingsBtnContent,
      @NonNull TextView tvSettingsBtnDetail, @NonNull TextView tvSettingsBtnMain,
      @NonNull TextView tvSettingsBtnRedContent, @NonNull TextView tvSettingsBtnSecTitle,
      @NonNull TextView tvSettingsNewIcon) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivSwitchBtn = ivSwitchBtn;
    this.tvSettingBtnTitleBehind = tvSettingBtnTitleBehind;
    this.tvSettingsBtnContent = tvSettingsBtnContent;
    this.tvSettingsBtnDetail = tvSettingsBtnDetail;
    this.tvSettingsBtnMain = tvSettingsBtnMain;
    this.tvSettingsBtnRedContent = tvSettingsBtnRedContent;
    this.tvSettingsBtnSecTitle = tvSettingsBtnSecTitle;
    this.tvSettingsNewIcon = tvSettingsNewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement in a hierarchy to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so the layout root comes back instead of the
    // parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_settings_button, parent, false);
    // A true flag requires a non-null parent, since addView would otherwise be called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and reaching the throw
    // with id set to the failing lookup's id.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_switch_btn;
      ImageView ivSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchBtn == null) {
        break missingId;
      }

      id = R.id.tv_setting_btn_title_behind;
      TextView tvSettingBtnTitleBehind = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingBtnTitleBehind == null) {
        break missingId;
      }

      id = R.id.tv_settings_btn_content;
      TextView tvSettingsBtnContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsBtnContent == null) {
        break missingId;
      }

      id = R.id.tv_settings_btn_detail;
      TextView tvSettingsBtnDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsBtnDetail == null) {
        break missingId;
      }

      id = R.id.tv_settings_btn_main;
      TextView tvSettingsBtnMain = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsBtnMain == null) {
        break missingId;
      }

      id = R.id.tv_settings_btn_red_content;
      TextView tvSettingsBtnRedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsBtnRedContent == null) {
        break missingId;
      }

      id = R.id.tv_settings_btn_sec_title;
      TextView tvSettingsBtnSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsBtnSecTitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_new_icon;
      TextView tvSettingsNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsNewIcon == null) {
        break missingId;
      }

      // The cast runs last, so a layout whose root is not a ConstraintLayout raises
      // ClassCastException only when all nine children are present.
      return new LayoutSettingsButtonBinding((ConstraintLayout) rootView, ivArrowRight, ivSwitchBtn,
          tvSettingBtnTitleBehind, tvSettingsBtnContent, tvSettingsBtnDetail, tvSettingsBtnMain,
          tvSettingsBtnRedContent, tvSettingsBtnSecTitle, tvSettingsNewIcon);
    }
    // The message uses the full resource name of the failed id. For example, with iv_switch_btn
    // and tv_settings_new_icon both absent, only iv_switch_btn is reported, because lookups stop
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
