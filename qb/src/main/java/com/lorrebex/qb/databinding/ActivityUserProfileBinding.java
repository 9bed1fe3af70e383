/*
 * Binds the activity_user_profile layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up twenty required children by id and passes them to the private
 * constructor. A caller that already has the inflated tree can call bind directly. Every field is
 * final and set once, so when a lookup fails, bind throws instead of leaving a field null. The
 * root must be a FrameLayout, because bind casts it before constructing.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSwipeBtn;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout flFirstTopUp;

  @NonNull
  public final FrameLayout flNormalBtn;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCrush;

  @NonNull
  public final ImageView ivSwipeChat;

  @NonNull
  public final ImageView ivSwipeLike;

  @NonNull
  public final ImageView ivSwipeNope;

  @NonNull
  public final ImageView ivSwipeVideo;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarMore;

  @NonNull
  public final SvgaView svgaCar;

  @NonNull
  public final SvgaView svgaCrush;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTabPost;

  @NonNull
  public final TextView tvTabProfile;

  @NonNull
  public final TextView tvVideoChat;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself stores them without checks.
   */
  private ActivityUserProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSwipeBtn, @NonNull ConstraintLayout clToolbar,
      @NonNull FrameLayout flFirstTopUp, @NonNull FrameLayout flNormalBtn,
      @NonNull ImageView ivChat, @NonNull ImageView ivCrush, @NonNull ImageView ivSwipeChat,
      @NonNull ImageView ivSwipeLike, @NonNull ImageView ivSwipeNope,
      @NonNull ImageView ivSwipeVideo, @NonNull ImageView ivToolbarBack,
      @NonNull ImageView ivToolbarMore, @NonNull SvgaView svgaCar, @NonNull SvgaView svgaCrush,
      @NonNull TextView tvEdit, @NonNull TextView tvTabPost, @NonNull TextView tvTabProfile,
      @NonNull TextView tvVideoChat, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.clSwipeBtn = clSwipeBtn;
    this.clToolbar = clToolbar;
    this.flFirstTopUp = flFirstTopUp;
    this.flNormalBtn = flNormalBtn;
    this.ivChat = ivChat;
    this.ivCrush = ivCrush;
    this.ivSwipeChat = ivSwipeChat;
    this.ivSwipeLike = ivSwipeLike;
    this.ivSwipeNope = ivSwipeNope;
    this.ivSwipeVideo = ivSwipeVideo;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarMore = ivToolbarMore;
    this.svgaCar = svgaCar;
    this.svgaCrush = svgaCrush;
    this.tvEdit = tvEdit;
    this.tvTabPost = tvTabPost;
    this.tvTabProfile = tvTabProfile;
    this.tvVideoChat = tvVideoChat;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, which narrows the ViewBinding return type
    // so callers get a FrameLayout without casting.
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root, so
    // the root's own layout attributes from the XML are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (third argument false), even when attachToParent is true.
    // parent is still passed so the root gets layout parameters generated by it. Attachment is
    // done below with addView so that the returned root is always this layout's own view rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, which requires parent to be non-null
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block so the id of the first missing view is reported.
    int id;
    missingId: {
      // Lookups run in declaration order. ViewBindings.findChildViewById searches the descendants
      // of rootView, so each id must appear somewhere below the root, not on the root itself.
      id = R.id.cl_swipe_btn;
      ConstraintLayout clSwipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (clSwipeBtn == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.fl_first_top_up;
      FrameLayout flFirstTopUp = ViewBindings.findChildViewById(rootView, id);
      if (flFirstTopUp == null) {
        break missingId;
      }

      id = R.id.fl_normal_btn;
      FrameLayout flNormalBtn = ViewBindings.findChildViewById(rootView, id);
      if (flNormalBtn == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_crush;
      ImageView ivCrush = ViewBindings.findChildViewById(rootView, id);
      if (ivCrush == null) {
        break missingId;
      }

      id = R.id.iv_swipe_chat;
      ImageView ivSwipeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeChat == null) {
        break missingId;
      }

      id = R.id.iv_swipe_like;
      ImageView ivSwipeLike = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeLike == null) {
        break missingId;
      }

      id = R.id.iv_swipe_nope;
      ImageView ivSwipeNope = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeNope == null) {
        break missingId;
      }

      id = R.id.iv_swipe_video;
      ImageView ivSwipeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeVideo == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_more;
      ImageView ivToolbarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarMore == null) {
        break missingId;
      }

      id = R.id.svga_car;
      SvgaView svgaCar = ViewBindings.findChildViewById(rootView, id);
      if (svgaCar == null) {
        break missingId;
      }

      id = R.id.svga_crush;
      SvgaView svgaCrush = ViewBindings.findChildViewById(rootView, id);
      if (svgaCrush == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_tab_post;
      TextView tvTabPost = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPost == null) {
        break missingId;
      }

      id = R.id.tv_tab_profile;
      TextView tvTabProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvTabProfile == null) {
        break missingId;
      }

      id = R.id.tv_video_chat;
      TextView tvVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoChat == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root passed to bind is not a FrameLayout.
      return new ActivityUserProfileBinding((FrameLayout) rootView, clSwipeBtn, clToolbar,
          flFirstTopUp, flNormalBtn, ivChat, ivCrush, ivSwipeChat, ivSwipeLike, ivSwipeNope,
          ivSwipeVideo, ivToolbarBack, ivToolbarMore, svgaCar, svgaCrush, tvEdit, tvTabPost,
          tvTabProfile, tvVideoChat, viewpager);
    }
    // Here id holds the last id assigned before the break. For example, if cl_swipe_btn is found
    // but cl_toolbar is not, id is R.id.cl_toolbar and getResourceName gives a full name ending in
    // id/cl_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate need no throws clause; the
    // message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
