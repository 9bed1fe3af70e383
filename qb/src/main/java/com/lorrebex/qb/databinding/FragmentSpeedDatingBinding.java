/*
 * Turns the inflated speed dating screen into one object that holds typed references to its root
 * and twenty-seven child views. Both inflate overloads inflate the layout and pass the result to
 * bind. bind looks up each ID in a fixed order and, once every lookup succeeds, passes all the
 * results to the private constructor. Callers then read the public final fields and getRoot, and
 * nothing is reassigned after construction, so one instance stays tied to the view tree it was
 * bound from.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;
import com.lorrebex.qb.widget.InterceptFrameLayout;
import com.lorrebex.qb.widget.SvgaView;

/**
 * Binds the views of R.layout.fragment_speed_dating, whose root must be a FrameLayout. Every
 * field is required, so a layout variant without one of these IDs fails in bind rather than
 * leaving a null field.
 */
public final class FragmentSpeedDatingBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout, so getRoot returns it without callers needing a cast; bind
   * supplies it by casting the view it was given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clGems;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final FrameLayout flGender;

  @NonNull
  public final FrameLayout flMatchGuide;

  @NonNull
  public final InterceptFrameLayout flRecommend;

  @NonNull
  public final FrameLayout flSvga;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FrameLayout fragmentSuccess;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGems;

  @NonNull
  public final ImageView ivRecommendAvatar;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivSwipe;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerviewRecommendAvatar;

  @NonNull
  public final SurfaceView surface;

  @NonNull
  public final SvgaView svgaMatch;

  @NonNull
  public final SvgaView svgaMatchRipple;

  @NonNull
  public final SvgaView svgaMatching;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGems;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed a
   * null check there; the constructor only stores references and does no lookups of its own.
   */
  private FragmentSpeedDatingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clGems,
      @NonNull ConstraintLayout clReward, @NonNull FrameLayout flGender,
      @NonNull FrameLayout flMatchGuide, @NonNull InterceptFrameLayout flRecommend,
      @NonNull FrameLayout flSvga, @NonNull FrameLayout flTop, @NonNull FrameLayout fragmentSuccess,
      @NonNull AvatarView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivGems,
      @NonNull ImageView ivRecommendAvatar, @NonNull ImageView ivReward, @NonNull ImageView ivSwipe,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView recyclerviewRecommendAvatar,
      @NonNull SurfaceView surface, @NonNull SvgaView svgaMatch, @NonNull SvgaView svgaMatchRipple,
      @NonNull SvgaView svgaMatching, @NonNull TextView tvDes, @NonNull TextView tvGems,
      @NonNull TextView tvGender, @NonNull TextView tvRefresh, @NonNull TextView tvReward,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clGems = clGems;
    this.clReward = clReward;
    this.flGender = flGender;
    this.flMatchGuide = flMatchGuide;
    this.flRecommend = flRecommend;
    this.flSvga = flSvga;
    this.flTop = flTop;
    this.fragmentSuccess = fragmentSuccess;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivGems = ivGems;
    this.ivRecommendAvatar = ivRecommendAvatar;
    this.ivReward = ivReward;
    this.ivSwipe = ivSwipe;
    this.llEmpty = llEmpty;
    this.recyclerviewRecommendAvatar = recyclerviewRecommendAvatar;
    this.surface = surface;
    this.svgaMatch = svgaMatch;
    this.svgaMatchRipple = svgaMatchRipple;
    this.svgaMatching = svgaMatching;
    this.tvDes = tvDes;
    this.tvGems = tvGems;
    this.tvGender = tvGender;
    this.tvRefresh = tvRefresh;
    this.tvReward = tvReward;
    this.tvTip = tvTip;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout and returns the same root object on
   * every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout attributes are not
   * turned into layout params for any parent type.
   */
  @NonNull
  public static FragmentSpeedDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedDatingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent, which
    // is what bind needs; attaching, when requested, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_speed_dating, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree and finds each child with ViewBindings.findChildViewById
   * under rootView; the cast of the root comes only after every lookup, so a missing child is
   * reported before a wrong root type would be.
   */
  @NonNull
  public static FragmentSpeedDatingBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it still holds the ID of the view that
    // was not found.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks to the error path below and
    // skips the constructor call. Because lookups run in this fixed order, only the first missing
    // view is reported; for example, with cl_gems and tv_tip both absent, id is left at
    // R.id.cl_gems.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_gems;
      ConstraintLayout clGems = ViewBindings.findChildViewById(rootView, id);
      if (clGems == null) {
        break missingId;
      }

      id = R.id.cl_reward;
      ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      id = R.id.fl_gender;
      FrameLayout flGender = ViewBindings.findChildViewById(rootView, id);
      if (flGender == null) {
        break missingId;
      }

      id = R.id.fl_match_guide;
      FrameLayout flMatchGuide = ViewBindings.findChildViewById(rootView, id);
      if (flMatchGuide == null) {
        break missingId;
      }

      id = R.id.fl_recommend;
      InterceptFrameLayout flRecommend = ViewBindings.findChildViewById(rootView, id);
      if (flRecommend == null) {
        break missingId;
      }

      id = R.id.fl_svga;
      FrameLayout flSvga = ViewBindings.findChildViewById(rootView, id);
      if (flSvga == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.fragment_success;
      FrameLayout fragmentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSuccess == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gems;
      ImageView ivGems = ViewBindings.findChildViewById(rootView, id);
      if (ivGems == null) {
        break missingId;
      }

      id = R.id.iv_recommend_avatar;
      ImageView ivRecommendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendAvatar == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_swipe;
      ImageView ivSwipe = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipe == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerview_recommend_avatar;
      RecyclerView recyclerviewRecommendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRecommendAvatar == null) {
        break missingId;
      }

      id = R.id.surface;
      SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.svga_match;
      SvgaView svgaMatch = ViewBindings.findChildViewById(rootView, id);
      if (svgaMatch == null) {
        break missingId;
      }

      id = R.id.svga_match_ripple;
      SvgaView svgaMatchRipple = ViewBindings.findChildViewById(rootView, id);
      if (svgaMatchRipple == null) {
        break missingId;
      }

      id = R.id.svga_matching;
      SvgaView svgaMatching = ViewBindings.findChildViewById(rootView, id);
      if (svgaMatching == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_gems;
      TextView tvGems = ViewBindings.findChildViewById(rootView, id);
      if (tvGems == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only if all twenty-seven lookups returned non-null; the FrameLayout cast throws
      // ClassCastException if the root is another view type.
      return new FragmentSpeedDatingBinding((FrameLayout) rootView, clBottom, clGems, clReward,
          flGender, flMatchGuide, flRecommend, flSvga, flTop, fragmentSuccess, ivAvatar, ivBack,
          ivGems, ivRecommendAvatar, ivReward, ivSwipe, llEmpty, recyclerviewRecommendAvatar,
          surface, svgaMatch, svgaMatchRipple, svgaMatching, tvDes, tvGems, tvGender, tvRefresh,
          tvReward, tvTip);
    }
    // Resolves the numeric ID into its full resource name in package:id/entry form, such as
    // package:id/cl_reward when cl_reward was the first miss, so the message names the view
    // instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate overloads need not
    // declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
