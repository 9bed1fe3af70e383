/*
 * Builds a typed handle on the video edit layout by inflating it or by taking an already inflated
 * root. Both inflate forms end in bind: the one-argument form passes no parent and no attach, and
 * the three-argument form inflates, adds the root to parent if asked, then binds. bind looks up
 * each required view under the root in a fixed order and constructs the binding only when all ten
 * lookups succeed. Otherwise it throws NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.VideoPlayView;

/**
 * Binds the video edit layout, whose root is a ConstraintLayout. All ten view fields are non-null
 * once construction succeeds.
 */
public final class ActivityVideoEditBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAddRoot;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvVideoTip;

  @NonNull
  public final VideoPlayView videoView;

  /**
   * Private so that instances come only from bind, after every lookup has been checked for null.
   */
  private ActivityVideoEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llAddRoot, @NonNull LinearLayout llPreview,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvDelete, @NonNull TextView tvReplace,
      @NonNull TextView tvSave, @NonNull TextView tvVideoTip, @NonNull VideoPlayView videoView) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llAdd = llAdd;
    this.llAddRoot = llAddRoot;
    this.llPreview = llPreview;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvReplace = tvReplace;
    this.tvSave = tvSave;
    this.tvVideoTip = tvVideoTip;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the three-argument path never reaches addView.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent still supplies layout params for the inflated root even when it is not
   * attached.
   */
  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root. Attaching is
    // done separately so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block so the id of the first missing view is reported.
    int id;
    // The successful path returns inside the block, so code after it runs only when a break has
    // left a lookup's id in id.
    missingId: {
      // Lookups run in field order, so if both ll_add and tv_save were absent, ll_add is the one
      // reported.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_add_root;
      LinearLayout llAddRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAddRoot == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      TextView tvReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_video_tip;
      TextView tvVideoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTip == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoPlayView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout. It is
      // reached only after every lookup has succeeded.
      return new ActivityVideoEditBinding((ConstraintLayout) rootView, ivAdd, llAdd, llAddRoot,
          llPreview, toolbar, tvDelete, tvReplace, tvSave, tvVideoTip, videoView);
    }
    // Reports the id assigned just before the failing lookup, so only the first missing view is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so a missing tv_save ends the message
    // with id/tv_save.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
