/*
 * Binds the RTC invite layout, a CardView root holding six ImageViews, a LinearLayout, a Space and
 * five TextViews. The inflate overloads build the tree from R.layout.activity_rtc_invite and pass
 * it to bind. bind checks the thirteen child ids one at a time and constructs the binding only
 * after all of them are found. If one is absent, bind throws a NullPointerException carrying that
 * id's resource name, so no partly filled binding is ever produced.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.qb.R;

public final class ActivityRtcInviteBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns it without a cast at call sites.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRefuse;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llAccept;

  /**
   * A Space draws nothing, yet bind still fails if its id is absent, just as with any other listed
   * view.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; the only caller is bind, after all thirteen lookups have returned non-null views.
   */
  private ActivityRtcInviteBinding(@NonNull CardView rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMore, @NonNull ImageView ivRefuse,
      @NonNull ImageView ivVerify, @NonNull ImageView ivVip, @NonNull LinearLayout llAccept,
      @NonNull Space space, @NonNull TextView tvAge, @NonNull TextView tvName,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.ivRefuse = ivRefuse;
    this.ivVerify = ivVerify;
    this.ivVip = ivVip;
    this.llAccept = llAccept;
    this.space = space;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtcInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtcInviteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; with attachToParent true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_rtc_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtcInviteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left for the error below.
    int id;
    // Lookups follow field order, from ivAvatar through tvTip, and stop at the first null.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivRefuse;
      ImageView ivRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivRefuse == null) {
        break missingId;
      }

      id = R.id.ivVerify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llAccept;
      LinearLayout llAccept = ViewBindings.findChildViewById(rootView, id);
      if (llAccept == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView, and it runs only after every child lookup has
      // passed.
      return new ActivityRtcInviteBinding((CardView) rootView, ivAvatar, ivIcon, ivMore, ivRefuse,
          ivVerify, ivVip, llAccept, space, tvAge, tvName, tvOriginPrice, tvPrice, tvTip);
    }
    // If ivVip were missing, the five ImageView lookups before it would already have succeeded, id
    // would hold R.id.ivVip, and the message would end with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
