/*
 * Binds the views of the item_chatto_user_info layout into one object of final fields, so callers
 * reach each child without repeated lookups. Either inflate overload inflates the layout and hands
 * its root to bind. bind looks up every required child by id and stops at the first one absent,
 * throwing with that id's resource name. The four moment slots are wrapped in their own
 * LayoutChattoUserInfoMomentBinding objects, so their inner views are reached through iv1 to iv4.
 * All fields are set once in the private constructor and cannot change afterwards.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

/**
 * Instances come only from bind through the private constructor, and bind reaches that constructor
 * only after every lookup returned a non-null view.
 */
public final class ItemChattoUserInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its FrameLayout type, which bind enforces by
   * casting the root view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvDetailInfo;

  @NonNull
  public final FlexboxLayout fbDetailInfoInterest;

  /**
   * iv1 to iv4 hold nested bindings rather than plain views; each wraps the view found under its
   * id and gives access to that slot's own children.
   */
  @NonNull
  public final LayoutChattoUserInfoMomentBinding iv1;

  @NonNull
  public final LayoutChattoUserInfoMomentBinding iv2;

  @NonNull
  public final LayoutChattoUserInfoMomentBinding iv3;

  @NonNull
  public final LayoutChattoUserInfoMomentBinding iv4;

  @NonNull
  public final ImageView ivArrowMoment;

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
  public final ConstraintLayout llMomentInfo;

  @NonNull
  public final TextView tvDetailInfoAge;

  @NonNull
  public final TextView tvDetailInfoName;

  private ItemChattoUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvDetailInfo, @NonNull FlexboxLayout fbDetailInfoInterest,
      @NonNull LayoutChattoUserInfoMomentBinding iv1,
      @NonNull LayoutChattoUserInfoMomentBinding iv2,
      @NonNull LayoutChattoUserInfoMomentBinding iv3,
      @NonNull LayoutChattoUserInfoMomentBinding iv4, @NonNull ImageView ivArrowMoment,
      @NonNull AvatarView ivDetailInfoAvatar, @NonNull ImageView ivDetailInfoGender,
      @NonNull ImageView ivDetailInfoVerify, @NonNull ImageView ivDetailInfoVip,
      @NonNull LinearLayout llFlag, @NonNull ConstraintLayout llMomentInfo,
      @NonNull TextView tvDetailInfoAge, @NonNull TextView tvDetailInfoName) {
    this.rootView = rootView;
    this.cvDetailInfo = cvDetailInfo;
    this.fbDetailInfoInterest = fbDetailInfoInterest;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivArrowMoment = ivArrowMoment;
    this.ivDetailInfoAvatar = ivDetailInfoAvatar;
    this.ivDetailInfoGender = ivDetailInfoGender;
    this.ivDetailInfoVerify = ivDetailInfoVerify;
    this.ivDetailInfoVip = ivDetailInfoVip;
    this.llFlag = llFlag;
    this.llMomentInfo = llMomentInfo;
    this.tvDetailInfoAge = tvDetailInfoAge;
    this.tvDetailInfoName = tvDetailInfoName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML layout params of the root are not resolved against any
   * container and nothing is attached; the caller must add the returned root itself.
   */
  @NonNull
  public static ItemChattoUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build matching layout
    // params while the adding is left to the explicit addView below; asking to attach with a null
    // parent makes that addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_chatto_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoUserInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after any break it
    // holds the id that was not found; for example, if every view up to ivArrowMoment is present
    // but that one is missing, the exception names the ivArrowMoment resource and later ids are
    // never checked.
    int id;
    missingId: {
      id = R.id.cvDetailInfo;
      CardView cvDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailInfo == null) {
        break missingId;
      }

      id = R.id.fbDetailInfoInterest;
      FlexboxLayout fbDetailInfoInterest = ViewBindings.findChildViewById(rootView, id);
      if (fbDetailInfoInterest == null) {
        break missingId;
      }

      id = R.id.iv1;
      View iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }
      // The include's view is bound right after its lookup, so an exception thrown by the nested
      // bind stops binding here, before any later id is checked.
      LayoutChattoUserInfoMomentBinding binding_iv1 = LayoutChattoUserInfoMomentBinding.bind(iv1);

      id = R.id.iv2;
      View iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }
      LayoutChattoUserInfoMomentBinding binding_iv2 = LayoutChattoUserInfoMomentBinding.bind(iv2);

      id = R.id.iv3;
      View iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }
      LayoutChattoUserInfoMomentBinding binding_iv3 = LayoutChattoUserInfoMomentBinding.bind(iv3);

      id = R.id.iv4;
      View iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }
      LayoutChattoUserInfoMomentBinding binding_iv4 = LayoutChattoUserInfoMomentBinding.bind(iv4);

      id = R.id.ivArrowMoment;
      ImageView ivArrowMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMoment == null) {
        break missingId;
      }

      id = R.id.ivDetailInfoAvatar;
      AvatarView ivDetailInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailInfoAvatar == null) {
        break missingId;
      }

      id = R.id.ivDetailInfoGender;
      ImageView ivDetailInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailInfoGender == null) {
        break missingId;
      }

      id = R.id.ivDetailInfoVerify;
      ImageView ivDetailInfoVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailInfoVerify == null) {
        break missingId;
      }

      id = R.id.ivDetailInfoVip;
      ImageView ivDetailInfoVip = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailInfoVip == null) {
        break missingId;
      }

      id = R.id.llFlag;
      LinearLayout llFlag = ViewBindings.findChildViewById(rootView, id);
      if (llFlag == null) {
        break missingId;
      }

      id = R.id.llMomentInfo;
      ConstraintLayout llMomentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMomentInfo == null) {
        break missingId;
      }

      id = R.id.tvDetailInfoAge;
      TextView tvDetailInfoAge = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailInfoAge == null) {
        break missingId;
      }

      id = R.id.tvDetailInfoName;
      TextView tvDetailInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailInfoName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups pass, so a root of another type
      // fails with a ClassCastException instead of the missing-view message.
      return new ItemChattoUserInfoBinding((FrameLayout) rootView, cvDetailInfo,
          fbDetailInfoInterest, binding_iv1, binding_iv2, binding_iv3, binding_iv4, ivArrowMoment,
          ivDetailInfoAvatar, ivDetailInfoGender, ivDetailInfoVerify, ivDetailInfoVip, llFlag,
          llMomentInfo, tvDetailInfoAge, tvDetailInfoName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
