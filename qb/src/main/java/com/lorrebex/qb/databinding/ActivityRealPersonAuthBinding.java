/*
 * Binds the fourteen child views of the activity_real_person_auth layout to typed fields: two
 * CardViews, two ImageViews, a CommonToolBar, seven TextViews and two plain Views. The inflate
 * methods build the tree and pass its root to bind. bind looks up each view by id in order and
 * builds the binding only when all are found. A missing view stops the lookups and raises a
 * NullPointerException naming that id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

/**真人认证, */
public final class ActivityRealPersonAuthBinding implements ViewBinding {
  /**
   * Root view that bind casts to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final CardView cvSample;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final ImageView ivVerifyPhoto;

  @NonNull
  public final CommonToolBar toolbarFaceVerify;

  @NonNull
  public final TextView tvContentOne;

  @NonNull
  public final TextView tvContentTwo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRetakePhoto;

  @NonNull
  public final TextView tvSubmitPhoto;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsTwo;

  /**
   * The two point views are typed as plain View, so any view class with these ids is accepted
   * without a ClassCastException.
   */
  @NonNull
  public final View viewPointOne;

  @NonNull
  public final View viewPointTwo;

  /**
   * Private, and reached only from bind after every lookup succeeded, so all fourteen fields are
   * non-null.
   */
  private ActivityRealPersonAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvPhoto, @NonNull CardView cvSample, @NonNull ImageView ivSample,
      @NonNull ImageView ivVerifyPhoto, @NonNull CommonToolBar toolbarFaceVerify,
      @NonNull TextView tvContentOne, @NonNull TextView tvContentTwo, @NonNull TextView tvDesc,
      @NonNull TextView tvRetakePhoto, @NonNull TextView tvSubmitPhoto, @NonNull TextView tvTips,
      @NonNull TextView tvTipsTwo, @NonNull View viewPointOne, @NonNull View viewPointTwo) {
    this.rootView = rootView;
    this.cvPhoto = cvPhoto;
    this.cvSample = cvSample;
    this.ivSample = ivSample;
    this.ivVerifyPhoto = ivVerifyPhoto;
    this.toolbarFaceVerify = toolbarFaceVerify;
    this.tvContentOne = tvContentOne;
    this.tvContentTwo = tvContentTwo;
    this.tvDesc = tvDesc;
    this.tvRetakePhoto = tvRetakePhoto;
    this.tvSubmitPhoto = tvSubmitPhoto;
    this.tvTips = tvTips;
    this.tvTipsTwo = tvTipsTwo;
    this.viewPointOne = viewPointOne;
    this.viewPointTwo = viewPointTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealPersonAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is standalone and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealPersonAuthBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params, and the
    // addView below attaches when requested.
    View root = inflater.inflate(R.layout.activity_real_person_auth, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealPersonAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run top to bottom, so only the first absent view in this order is named in the error.
    missingId: {
      id = R.id.cv_photo;
      // The typed assignment throws ClassCastException if a view with this id exists but is not a
      // CardView.
      CardView cvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvPhoto == null) {
        break missingId;
      }

      id = R.id.cv_sample;
      CardView cvSample = ViewBindings.findChildViewById(rootView, id);
      if (cvSample == null) {
        break missingId;
      }

      id = R.id.iv_sample;
      ImageView ivSample = ViewBindings.findChildViewById(rootView, id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.iv_verify_photo;
      ImageView ivVerifyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar_face_verify;
      CommonToolBar toolbarFaceVerify = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFaceVerify == null) {
        break missingId;
      }

      id = R.id.tv_content_one;
      TextView tvContentOne = ViewBindings.findChildViewById(rootView, id);
      if (tvContentOne == null) {
        break missingId;
      }

      id = R.id.tv_content_two;
      TextView tvContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTwo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_retake_photo;
      TextView tvRetakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvRetakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_submit_photo;
      TextView tvSubmitPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_two;
      TextView tvTipsTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTwo == null) {
        break missingId;
      }

      id = R.id.view_point_one;
      View viewPointOne = ViewBindings.findChildViewById(rootView, id);
      if (viewPointOne == null) {
        break missingId;
      }

      // Example: if only view_point_two is missing, thirteen checks pass, id holds the
      // view_point_two id here, and the break leads to the exception naming it.
      id = R.id.view_point_two;
      View viewPointTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewPointTwo == null) {
        break missingId;
      }

      // Built only after all fourteen checks passed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityRealPersonAuthBinding((ConstraintLayout) rootView, cvPhoto, cvSample,
          ivSample, ivVerifyPhoto, toolbarFaceVerify, tvContentOne, tvContentTwo, tvDesc,
          tvRetakePhoto, tvSubmitPhoto, tvTips, tvTipsTwo, viewPointOne, viewPointTwo);
    }
    // Turns the failing int id into its package:type/entry resource name so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
