/*
 * Gives typed, non-null access to the 27 required views of the moment detail layout. inflate
 * builds the view tree and passes it to bind, which looks up each child by id in a fixed order.
 * bind wraps the two included sub-layouts in their own binding types and hands everything to the
 * private constructor. The fields are final and set once, so a binding stays tied to the one tree
 * it was built from. bind returns nothing if a child is absent: it throws an exception naming the
 * first missing view.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout.SmartRefreshLayout;
import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;
import com.lorrebex.qb.widget.TranslateTextView;

/**
 * Holds one reference per required view; callers read the public fields directly and reach the
 * root only through getRoot.
 */
public final class ActivityNormalMomentBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; every other field was found inside this
   * tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AvatarView avatarMoment;

  @NonNull
  public final ConstraintLayout clMomentDetail;

  /**
   * Holds a nested binding rather than a raw view, so the included emoji layout's children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final LayoutChattoEmojiBinding flEmojiLayout;

  @NonNull
  public final ImageView ivGenderMoment;

  @NonNull
  public final ImageView ivLevelMoment;

  @NonNull
  public final ImageView ivMomentMore;

  @NonNull
  public final ImageView ivVerifyMoment;

  @NonNull
  public final ImageView ivVipMoment;

  /**
   * Like flEmojiLayout, exposes the included comment input layout through its own binding type
   * instead of the bare view.
   */
  @NonNull
  public final LayoutInputCommentBinding layoutInput;

  @NonNull
  public final NestedScrollView nsRefreshLayoutComment;

  @NonNull
  public final SmartRefreshLayout refreshLayoutComment;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvMomentTopics;

  @NonNull
  public final CommonToolBar toolbarNormalMoment;

  @NonNull
  public final TextView tvMomentAge;

  @NonNull
  public final TextView tvMomentCommentCount;

  @NonNull
  public final TextView tvMomentCommentTxt;

  @NonNull
  public final TextView tvMomentDetailContent;

  @NonNull
  public final TextView tvMomentLikesCount;

  @NonNull
  public final TextView tvMomentLikesTxt;

  @NonNull
  public final TextView tvMomentNickname;

  @NonNull
  public final TextView tvMomentPicsIndex;

  @NonNull
  public final TextView tvMomentPostTime;

  @NonNull
  public final TextView tvMomentToChat;

  @NonNull
  public final TranslateTextView tvTranslateMoment;

  @NonNull
  public final ViewPager2 viewpagerMomentPics;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded; it stores
   * the arguments without any further checks.
   */
  private ActivityNormalMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AvatarView avatarMoment,
      @NonNull ConstraintLayout clMomentDetail, @NonNull LayoutChattoEmojiBinding flEmojiLayout,
      @NonNull ImageView ivGenderMoment, @NonNull ImageView ivLevelMoment,
      @NonNull ImageView ivMomentMore, @NonNull ImageView ivVerifyMoment,
      @NonNull ImageView ivVipMoment, @NonNull LayoutInputCommentBinding layoutInput,
      @NonNull NestedScrollView nsRefreshLayoutComment,
      @NonNull SmartRefreshLayout refreshLayoutComment, @NonNull RecyclerView rvComments,
      @NonNull RecyclerView rvMomentTopics, @NonNull CommonToolBar toolbarNormalMoment,
      @NonNull TextView tvMomentAge, @NonNull TextView tvMomentCommentCount,
      @NonNull TextView tvMomentCommentTxt, @NonNull TextView tvMomentDetailContent,
      @NonNull TextView tvMomentLikesCount, @NonNull TextView tvMomentLikesTxt,
      @NonNull TextView tvMomentNickname, @NonNull TextView tvMomentPicsIndex,
      @NonNull TextView tvMomentPostTime, @NonNull TextView tvMomentToChat,
      @NonNull TranslateTextView tvTranslateMoment, @NonNull ViewPager2 viewpagerMomentPics) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatarMoment = avatarMoment;
    this.clMomentDetail = clMomentDetail;
    this.flEmojiLayout = flEmojiLayout;
    this.ivGenderMoment = ivGenderMoment;
    this.ivLevelMoment = ivLevelMoment;
    this.ivMomentMore = ivMomentMore;
    this.ivVerifyMoment = ivVerifyMoment;
    this.ivVipMoment = ivVipMoment;
    this.layoutInput = layoutInput;
    this.nsRefreshLayoutComment = nsRefreshLayoutComment;
    this.refreshLayoutComment = refreshLayoutComment;
    this.rvComments = rvComments;
    this.rvMomentTopics = rvMomentTopics;
    this.toolbarNormalMoment = toolbarNormalMoment;
    this.tvMomentAge = tvMomentAge;
    this.tvMomentCommentCount = tvMomentCommentCount;
    this.tvMomentCommentTxt = tvMomentCommentTxt;
    this.tvMomentDetailContent = tvMomentDetailContent;
    this.tvMomentLikesCount = tvMomentLikesCount;
    this.tvMomentLikesTxt = tvMomentLikesTxt;
    this.tvMomentNickname = tvMomentNickname;
    this.tvMomentPicsIndex = tvMomentPicsIndex;
    this.tvMomentPostTime = tvMomentPostTime;
    this.tvMomentToChat = tvMomentToChat;
    this.tvTranslateMoment = tvTranslateMoment;
    this.viewpagerMomentPics = viewpagerMomentPics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the root passed to bind, typed as ConstraintLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static ActivityNormalMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params, with attachToRoot
    // always false. Attaching happens below, so root is the inflated view itself; inflating with
    // attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.activityNormalMoment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout containing every required id; if any is absent, no
   * binding is built.
   */
  @NonNull
  public static ActivityNormalMomentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if appBarLayout is found but avatarMoment is not, id equals R.id.avatarMoment when
    // control leaves the block.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when no descendant has the id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatarMoment;
      AvatarView avatarMoment = ViewBindings.findChildViewById(rootView, id);
      if (avatarMoment == null) {
        break missingId;
      }

      id = R.id.clMomentDetail;
      ConstraintLayout clMomentDetail = ViewBindings.findChildViewById(rootView, id);
      if (clMomentDetail == null) {
        break missingId;
      }

      id = R.id.flEmojiLayout;
      // Fetched as a plain View because it is only passed to the nested binding; the raw view is
      // not kept as a field.
      View flEmojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (flEmojiLayout == null) {
        break missingId;
      }
      // Wraps the included view immediately, before the remaining lookups run, so this nested bind
      // happens even if a later view turns out to be missing.
      LayoutChattoEmojiBinding binding_flEmojiLayout = LayoutChattoEmojiBinding.bind(flEmojiLayout);

      id = R.id.ivGenderMoment;
      ImageView ivGenderMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderMoment == null) {
        break missingId;
      }

      id = R.id.ivLevelMoment;
      ImageView ivLevelMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelMoment == null) {
        break missingId;
      }

      id = R.id.ivMomentMore;
      ImageView ivMomentMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentMore == null) {
        break missingId;
      }

      id = R.id.ivVerifyMoment;
      ImageView ivVerifyMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyMoment == null) {
        break missingId;
      }

      id = R.id.ivVipMoment;
      ImageView ivVipMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMoment == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      View layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }
      // Same pattern as the emoji layout: the found view is turned into its own binding, which
      // becomes the layoutInput field.
      LayoutInputCommentBinding binding_layoutInput = LayoutInputCommentBinding.bind(layoutInput);

      id = R.id.nsRefreshLayoutComment;
      NestedScrollView nsRefreshLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (nsRefreshLayoutComment == null) {
        break missingId;
      }

      id = R.id.refreshLayoutComment;
      SmartRefreshLayout refreshLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutComment == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rvMomentTopics;
      RecyclerView rvMomentTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvMomentTopics == null) {
        break missingId;
      }

      id = R.id.toolbarNormalMoment;
      CommonToolBar toolbarNormalMoment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNormalMoment == null) {
        break missingId;
      }

      id = R.id.tvMomentAge;
      TextView tvMomentAge = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentAge == null) {
        break missingId;
      }

      id = R.id.tvMomentCommentCount;
      TextView tvMomentCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentCommentCount == null) {
        break missingId;
      }

      id = R.id.tvMomentCommentTxt;
      TextView tvMomentCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentCommentTxt == null) {
        break missingId;
      }

      id = R.id.tvMomentDetailContent;
      TextView tvMomentDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentDetailContent == null) {
        break missingId;
      }

      id = R.id.tvMomentLikesCount;
      TextView tvMomentLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentLikesCount == null) {
        break missingId;
      }

      id = R.id.tvMomentLikesTxt;
      TextView tvMomentLikesTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentLikesTxt == null) {
        break missingId;
      }

      id = R.id.tvMomentNickname;
      TextView tvMomentNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentNickname == null) {
        break missingId;
      }

      id = R.id.tvMomentPicsIndex;
      TextView tvMomentPicsIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentPicsIndex == null) {
        break missingId;
      }

      id = R.id.tvMomentPostTime;
      TextView tvMomentPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentPostTime == null) {
        break missingId;
      }

      id = R.id.tvMomentToChat;
      TextView tvMomentToChat = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentToChat == null) {
        break missingId;
      }

      id = R.id.tvTranslateMoment;
      TranslateTextView tvTranslateMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateMoment == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 27 children were found.
      id = R.id.viewpagerMomentPics;
      ViewPager2 viewpagerMomentPics = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMomentPics == null) {
        break missingId;
      }

      // The cast is only checked at runtime and throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new ActivityNormalMomentBinding((ConstraintLayout) rootView, appBarLayout, avatarMoment,
          clMomentDetail, binding_flEmojiLayout, ivGenderMoment, ivLevelMoment, ivMomentMore,
          ivVerifyMoment, ivVipMoment, binding_layoutInput, nsRefreshLayoutComment,
          refreshLayoutComment, rvComments, rvMomentTopics, toolbarNormalMoment, tvMomentAge,
          tvMomentCommentCount, tvMomentCommentTxt, tvMomentDetailContent, tvMomentLikesCount,
          tvMomentLikesTxt, tvMomentNickname, tvMomentPicsIndex, tvMomentPostTime, tvMomentToChat,
          tvTranslateMoment, viewpagerMomentPics);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when later ones are missing
    // too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
