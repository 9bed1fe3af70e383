/*
 * Holds typed references to the views of the activity_real_verify_guide layout, so callers need
 * not look each one up by id. inflate builds the view tree from the layout and passes it to bind.
 * bind finds each required child by id and hands them all to the private constructor, and getRoot
 * returns the top ConstraintLayout. Every field is set once in the constructor and never changes,
 * so a binding stays tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class ActivityRealVerifyGuideBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is typed ConstraintLayout because bind casts the passed view to
   * that type, and it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMainBgPic;

  @NonNull
  public final ImageView ivPicFive;

  @NonNull
  public final ImageView ivPicFour;

  @NonNull
  public final ImageView ivPicOne;

  @NonNull
  public final ImageView ivPicSix;

  @NonNull
  public final ImageView ivPicThree;

  @NonNull
  public final ImageView ivPicTwo;

  @NonNull
  public final ImageView ivVerifyGuideNext;

  @NonNull
  public final CommonToolBar toolbarVerifyGuide;

  @NonNull
  public final TextView tvFaceVerifyTips;

  @NonNull
  public final TextView tvPicTextFour;

  @NonNull
  public final TextView tvPicTextOne;

  @NonNull
  public final TextView tvVerifyTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the arguments is null
   * here.
   */
  private ActivityRealVerifyGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMainBgPic, @NonNull ImageView ivPicFive, @NonNull ImageView ivPicFour,
      @NonNull ImageView ivPicOne, @NonNull ImageView ivPicSix, @NonNull ImageView ivPicThree,
      @NonNull ImageView ivPicTwo, @NonNull ImageView ivVerifyGuideNext,
      @NonNull CommonToolBar toolbarVerifyGuide, @NonNull TextView tvFaceVerifyTips,
      @NonNull TextView tvPicTextFour, @NonNull TextView tvPicTextOne,
      @NonNull TextView tvVerifyTitle) {
    this.rootView = rootView;
    this.ivMainBgPic = ivMainBgPic;
    this.ivPicFive = ivPicFive;
    this.ivPicFour = ivPicFour;
    this.ivPicOne = ivPicOne;
    this.ivPicSix = ivPicSix;
    this.ivPicThree = ivPicThree;
    this.ivPicTwo = ivPicTwo;
    this.ivVerifyGuideNext = ivVerifyGuideNext;
    this.toolbarVerifyGuide = toolbarVerifyGuide;
    this.tvFaceVerifyTips = tvFaceVerifyTips;
    this.tvPicTextFour = tvPicTextFour;
    this.tvPicTextOne = tvPicTextOne;
    this.tvVerifyTitle = tvVerifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealVerifyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into LayoutParams,
    // because the inflater has no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealVerifyGuideBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while parent still supplies layout params. Attaching is done separately below. If
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_real_verify_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, root has already been added to parent
    // when the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static ActivityRealVerifyGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the id that was not
    // found. The labeled block lets all checks share the single error path below it.
    missingId: {
      // Lookups run in this fixed order and the first miss stops the rest. For example, if both
      // iv_pic_five and tv_verify_title are absent, only iv_pic_five is reported.
      id = R.id.iv_main_bg_pic;
      ImageView ivMainBgPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBgPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_five;
      ImageView ivPicFive = ViewBindings.findChildViewById(rootView, id);
      if (ivPicFive == null) {
        break missingId;
      }

      id = R.id.iv_pic_four;
      ImageView ivPicFour = ViewBindings.findChildViewById(rootView, id);
      if (ivPicFour == null) {
        break missingId;
      }

      id = R.id.iv_pic_one;
      ImageView ivPicOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPicOne == null) {
        break missingId;
      }

      id = R.id.iv_pic_six;
      ImageView ivPicSix = ViewBindings.findChildViewById(rootView, id);
      if (ivPicSix == null) {
        break missingId;
      }

      id = R.id.iv_pic_three;
      ImageView ivPicThree = ViewBindings.findChildViewById(rootView, id);
      if (ivPicThree == null) {
        break missingId;
      }

      id = R.id.iv_pic_two;
      ImageView ivPicTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPicTwo == null) {
        break missingId;
      }

      id = R.id.iv_verify_guide_next;
      ImageView ivVerifyGuideNext = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyGuideNext == null) {
        break missingId;
      }

      id = R.id.toolbar_verify_guide;
      CommonToolBar toolbarVerifyGuide = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVerifyGuide == null) {
        break missingId;
      }

      id = R.id.tv_face_verify_tips;
      TextView tvFaceVerifyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceVerifyTips == null) {
        break missingId;
      }

      id = R.id.tv_pic_text_four;
      TextView tvPicTextFour = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTextFour == null) {
        break missingId;
      }

      id = R.id.tv_pic_text_one;
      TextView tvPicTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTextOne == null) {
        break missingId;
      }

      id = R.id.tv_verify_title;
      TextView tvVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when every child id was found.
      return new ActivityRealVerifyGuideBinding((ConstraintLayout) rootView, ivMainBgPic, ivPicFive,
          ivPicFour, ivPicOne, ivPicSix, ivPicThree, ivPicTwo, ivVerifyGuideNext,
          toolbarVerifyGuide, tvFaceVerifyTips, tvPicTextFour, tvPicTextOne, tvVerifyTitle);
    }
    // Reached only through a break. The numeric id is turned into its resource name, of the form
    // package:id/entry, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
