/*
 * Binds the channel registration bonus overlay, a ConstraintLayout root containing a card
 * ConstraintLayout and four TextViews for the receive button, amount, subtitle and title. inflate
 * creates the tree, attaches it to a parent only on request, and passes the root to bind. bind
 * finds all five children by id in a fixed order and builds the binding only if each one is
 * present. Otherwise it throws NullPointerException naming the first missing id. The public fields
 * are final and set once in the constructor.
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

import com.lorrebex.qb.R;

public final class OverlayChannelRegistrationBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRegistrationBonusReceive;

  @NonNull
  public final ConstraintLayout layoutChannelRegistrationBonusCard;

  @NonNull
  public final TextView tvRegistrationBonusAmount;

  @NonNull
  public final TextView tvRegistrationBonusSubtitle;

  @NonNull
  public final TextView tvRegistrationBonusTitle;

  private OverlayChannelRegistrationBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRegistrationBonusReceive,
      @NonNull ConstraintLayout layoutChannelRegistrationBonusCard,
      @NonNull TextView tvRegistrationBonusAmount, @NonNull TextView tvRegistrationBonusSubtitle,
      @NonNull TextView tvRegistrationBonusTitle) {
    this.rootView = rootView;
    this.btnRegistrationBonusReceive = btnRegistrationBonusReceive;
    this.layoutChannelRegistrationBonusCard = layoutChannelRegistrationBonusCard;
    this.tvRegistrationBonusAmount = tvRegistrationBonusAmount;
    this.tvRegistrationBonusSubtitle = tvRegistrationBonusSubtitle;
    this.tvRegistrationBonusTitle = tvRegistrationBonusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayChannelRegistrationBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayChannelRegistrationBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is left to addView below,
    // and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.overlay_channel_registration_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayChannelRegistrationBonusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so the path after the block reports exactly
      // the view that failed. Reordering these checks changes which id is named when several are
      // missing.
      id = R.id.btn_registration_bonus_receive;
      TextView btnRegistrationBonusReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrationBonusReceive == null) {
        break missingId;
      }

      id = R.id.layout_channel_registration_bonus_card;
      ConstraintLayout layoutChannelRegistrationBonusCard =
          ViewBindings.findChildViewById(rootView, id);
      if (layoutChannelRegistrationBonusCard == null) {
        break missingId;
      }

      id = R.id.tv_registration_bonus_amount;
      TextView tvRegistrationBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationBonusAmount == null) {
        break missingId;
      }

      id = R.id.tv_registration_bonus_subtitle;
      TextView tvRegistrationBonusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationBonusSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_registration_bonus_title;
      TextView tvRegistrationBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationBonusTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new OverlayChannelRegistrationBonusBinding((ConstraintLayout) rootView,
          btnRegistrationBonusReceive, layoutChannelRegistrationBonusCard,
          tvRegistrationBonusAmount, tvRegistrationBonusSubtitle, tvRegistrationBonusTitle);
    }
    // Example: if only the subtitle is missing, id equals R.id.tv_registration_bonus_subtitle here
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
