/*
 * Binds the activity_chat_setting layout to a ConstraintLayout root and eleven child views held in
 * public final fields. Callers either use one of the two inflate overloads, which end in bind, or
 * call bind on an existing tree. bind resolves every child by ID before constructing, so an
 * instance never holds a null field. The root is kept private and reached only through getRoot.
 * Adding or removing a view means changing the field, the constructor parameter list and bind
 * together, in matching order.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SettingsButtonLayout;

public final class ActivityChatSettingBinding implements ViewBinding {
  /**
   * getRoot exposes this with its concrete type, so callers get a ConstraintLayout without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its declared type must match the view with this ID in the layout. The generic lookup in bind
   * is cast on assignment, so a mismatch throws ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout clCallIncome;

  @NonNull
  public final SettingsButtonLayout csBtnCallPrice;

  @NonNull
  public final SettingsButtonLayout csBtnQuickVideos;

  @NonNull
  public final SettingsButtonLayout csBtnVideoIntro;

  @NonNull
  public final SettingsButtonLayout csBtnVideosInvitation;

  @NonNull
  public final CommonToolBar toolbarChatSetting;

  @NonNull
  public final TextView tvVideoCallIncome;

  @NonNull
  public final TextView tvVideoCallIncomeTxt;

  @NonNull
  public final TextView tvVideoIntro;

  @NonNull
  public final TextView tvVoiceCallIncome;

  @NonNull
  public final TextView tvVoiceCallIncomeTxt;

  /**
   * Parameters follow the order in which bind passes its locals. The two lists must stay aligned
   * because several share a type, and a swap would still compile.
   */
  private ActivityChatSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCallIncome, @NonNull SettingsButtonLayout csBtnCallPrice,
      @NonNull SettingsButtonLayout csBtnQuickVideos,
      @NonNull SettingsButtonLayout csBtnVideoIntro,
      @NonNull SettingsButtonLayout csBtnVideosInvitation,
      @NonNull CommonToolBar toolbarChatSetting, @NonNull TextView tvVideoCallIncome,
      @NonNull TextView tvVideoCallIncomeTxt, @NonNull TextView tvVideoIntro,
      @NonNull TextView tvVoiceCallIncome, @NonNull TextView tvVoiceCallIncomeTxt) {
    this.rootView = rootView;
    this.clCallIncome = clCallIncome;
    this.csBtnCallPrice = csBtnCallPrice;
    this.csBtnQuickVideos = csBtnQuickVideos;
    this.csBtnVideoIntro = csBtnVideoIntro;
    this.csBtnVideosInvitation = csBtnVideosInvitation;
    this.toolbarChatSetting = toolbarChatSetting;
    this.tvVideoCallIncome = tvVideoCallIncome;
    this.tvVideoCallIncomeTxt = tvVideoCallIncomeTxt;
    this.tvVideoIntro = tvVideoIntro;
    this.tvVoiceCallIncome = tvVoiceCallIncome;
    this.tvVoiceCallIncomeTxt = tvVoiceCallIncomeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false applies the parent's layout params to the root without
    // adding it. The addView below attaches the root only when asked, and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup, so breaking out leaves it at the first view not found. For
    // example, if tv_video_intro is absent, the eight lookups before it succeed and id becomes
    // R.id.tv_video_intro. The break then skips the last two lookups and the constructor.
    missingId: {
      id = R.id.cl_call_income;
      ConstraintLayout clCallIncome = ViewBindings.findChildViewById(rootView, id);
      if (clCallIncome == null) {
        break missingId;
      }

      id = R.id.cs_btn_call_price;
      SettingsButtonLayout csBtnCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (csBtnCallPrice == null) {
        break missingId;
      }

      id = R.id.cs_btn_quick_videos;
      SettingsButtonLayout csBtnQuickVideos = ViewBindings.findChildViewById(rootView, id);
      if (csBtnQuickVideos == null) {
        break missingId;
      }

      id = R.id.cs_btn_video_intro;
      SettingsButtonLayout csBtnVideoIntro = ViewBindings.findChildViewById(rootView, id);
      if (csBtnVideoIntro == null) {
        break missingId;
      }

      id = R.id.cs_btn_videos_invitation;
      SettingsButtonLayout csBtnVideosInvitation = ViewBindings.findChildViewById(rootView, id);
      if (csBtnVideosInvitation == null) {
        break missingId;
      }

      id = R.id.toolbar_chat_setting;
      CommonToolBar toolbarChatSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChatSetting == null) {
        break missingId;
      }

      id = R.id.tv_video_call_income;
      TextView tvVideoCallIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCallIncome == null) {
        break missingId;
      }

      id = R.id.tv_video_call_income_txt;
      TextView tvVideoCallIncomeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCallIncomeTxt == null) {
        break missingId;
      }

      id = R.id.tv_video_intro;
      TextView tvVideoIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoIntro == null) {
        break missingId;
      }

      id = R.id.tv_voice_call_income;
      TextView tvVoiceCallIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCallIncome == null) {
        break missingId;
      }

      id = R.id.tv_voice_call_income_txt;
      TextView tvVoiceCallIncomeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCallIncomeTxt == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than at getRoot.
      return new ActivityChatSettingBinding((ConstraintLayout) rootView, clCallIncome,
          csBtnCallPrice, csBtnQuickVideos, csBtnVideoIntro, csBtnVideosInvitation,
          toolbarChatSetting, tvVideoCallIncome, tvVideoCallIncomeTxt, tvVideoIntro,
          tvVoiceCallIncome, tvVoiceCallIncomeTxt);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
