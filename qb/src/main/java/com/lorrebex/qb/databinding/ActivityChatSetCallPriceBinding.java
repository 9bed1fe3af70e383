/*
 * Binds the activity_chat_set_call_price layout to typed references: a ConstraintLayout root and
 * four child views. Either inflate overload builds the tree and hands it to bind, which looks up
 * each child by ID and throws if one is absent. bind also works on a tree inflated elsewhere. Once
 * built, every field is non-null and never reassigned.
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

public final class ActivityChatSetCallPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingsButtonLayout csBtnVideoPrice;

  @NonNull
  public final SettingsButtonLayout csBtnVoicePrice;

  @NonNull
  public final CommonToolBar toolbarSetCallPrice;

  @NonNull
  public final TextView tvCallPriceTips;

  /**
   * Private, so bind is the only way to create an instance, and each argument has passed its null
   * check first.
   */
  private ActivityChatSetCallPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingsButtonLayout csBtnVideoPrice, @NonNull SettingsButtonLayout csBtnVoicePrice,
      @NonNull CommonToolBar toolbarSetCallPrice, @NonNull TextView tvCallPriceTips) {
    this.rootView = rootView;
    this.csBtnVideoPrice = csBtnVideoPrice;
    this.csBtnVoicePrice = csBtnVoicePrice;
    this.toolbarSetCallPrice = toolbarSetCallPrice;
    this.tvCallPriceTips = tvCallPriceTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSetCallPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSetCallPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while false leaves
    // attaching to the check below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_set_call_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSetCallPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the absent view. If two
    // views are absent, the one earlier in this order is named.
    missingId: {
      id = R.id.cs_btn_video_price;
      SettingsButtonLayout csBtnVideoPrice = ViewBindings.findChildViewById(rootView, id);
      if (csBtnVideoPrice == null) {
        break missingId;
      }

      id = R.id.cs_btn_voice_price;
      SettingsButtonLayout csBtnVoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (csBtnVoicePrice == null) {
        break missingId;
      }

      id = R.id.toolbar_set_call_price;
      CommonToolBar toolbarSetCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetCallPrice == null) {
        break missingId;
      }

      id = R.id.tv_call_price_tips;
      TextView tvCallPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPriceTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityChatSetCallPriceBinding((ConstraintLayout) rootView, csBtnVideoPrice,
          csBtnVoicePrice, toolbarSetCallPrice, tvCallPriceTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
