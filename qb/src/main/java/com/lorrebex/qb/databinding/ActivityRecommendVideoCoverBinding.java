/*
 * Gives typed access to the activity_recommend_video_cover layout: image buttons, an info row with
 * name and age, and two custom widgets from the app's widget package. inflate produces the view
 * tree and delegates to bind. bind resolves ten children by id in declaration order, then either
 * returns a binding whose fields never change or throws, naming the first missing id.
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

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AdjustSizeVideoPlayView;
import com.lorrebex.qb.widget.VideoCoverProgressView;

public final class ActivityRecommendVideoCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVerify;

  /**
   * A LinearLayout container that is bound as a whole. Its own children are not separate fields
   * here, apart from any that are also looked up directly by id.
   */
  @NonNull
  public final LinearLayout llInfo;

  /**
   * Custom widget class. The lookup is assigned to this type, so the view with this id must be a
   * VideoCoverProgressView or the assignment throws ClassCastException.
   */
  @NonNull
  public final VideoCoverProgressView progressView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AdjustSizeVideoPlayView videoView;

  private ActivityRecommendVideoCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivChat, @NonNull ImageView ivClose,
      @NonNull ImageView ivMore, @NonNull ImageView ivVerify, @NonNull LinearLayout llInfo,
      @NonNull VideoCoverProgressView progressView, @NonNull TextView tvAge,
      @NonNull TextView tvName, @NonNull AdjustSizeVideoPlayView videoView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivChat = ivChat;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.ivVerify = ivVerify;
    this.llInfo = llInfo;
    this.progressView = progressView;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only to build the root's LayoutParams during inflation. Attaching
    // is a separate step so that inflate always returns the layout's root view.
    View root = inflater.inflate(R.layout.activity_recommend_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendVideoCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so a break out of this block always leaves the id that failed,
    // ready for the error message below.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_verify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.progress_view;
      VideoCoverProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Checked last, so a missing video_view is reported only when all nine earlier ids were
      // present.
      id = R.id.video_view;
      AdjustSizeVideoPlayView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All ten views were found. The cast throws if the root given to bind is not a
      // ConstraintLayout.
      return new ActivityRecommendVideoCoverBinding((ConstraintLayout) rootView, ivAvatar, ivChat,
          ivClose, ivMore, ivVerify, llInfo, progressView, tvAge, tvName, videoView);
    }
    // Converts the failed numeric id into its entry name so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
