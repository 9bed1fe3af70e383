/*
 * Wraps an inflated video moment screen and exposes its named child views as typed fields, so
 * callers skip repeated id lookups. Callers either use one of the two inflate methods, which both
 * end in bind, or pass an existing root view straight to bind. bind checks every required id in a
 * fixed order and builds the object only when all of them are present. Otherwise it throws, naming
 * the first id it could not find. Two fields hold nested bindings for included sublayouts rather
 * than plain views, and instances keep these references and no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout.SmartRefreshLayout;
import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AdjustSizeVideoPlayView;
import com.lorrebex.qb.widget.AvatarView;
import com.lorrebex.qb.widget.TranslateTextView;
import com.lorrebex.qb.widget.VideoCoverProgressView;

/**
 * Holds references only; it does not create, show or release views itself, so every field stays
 * valid as long as the hierarchy under getRoot does.
 */
public final class ActivityVideoMomentBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and returned by getRoot with its concrete
   * ConstraintLayout type instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarMoment;

  @NonNull
  public final ConstraintLayout clVideoMomentContent;

  /**
   * Holds the binding object for the included emoji sublayout, not its raw view; views inside that
   * include are reached through this object's own fields, since this class looks up only the
   * include's root id.
   */
  @NonNull
  public final LayoutChattoEmojiBinding flEmojiLayout;

  @NonNull
  public final ImageView ivGenderMoment;

  @NonNull
  public final ImageView ivLevelMoment;

  @NonNull
  public final ImageView ivMomentDetailMore;

  @NonNull
  public final ImageView ivMomentMore;

  @NonNull
  public final ImageView ivVMomentComment;

  @NonNull
  public final ImageView ivVMomentLike;

  @NonNull
  public final ImageView ivVerifyMoment;

  @NonNull
  public final ImageView ivVideoMomentGoBack;

  @NonNull
  public final ImageView ivVipMoment;

  /**
   * Same pattern as flEmojiLayout: the comment input include is exposed as a
   * LayoutInputCommentBinding built from the include's root view.
   */
  @NonNull
  public final LayoutInputCommentBinding layoutInput;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMomentCommentDetail;

  @NonNull
  public final LinearLayout llVideoMomentBottom;

  @NonNull
  public final NestedScrollView nsRefreshLayoutComment;

  @NonNull
  public final VideoCoverProgressView progressView;

  @NonNull
  public final SmartRefreshLayout refreshLayoutComment;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvMomentTopics;

  @NonNull
  public final RecyclerView rvVMomentTopics;

  @NonNull
  public final CommonToolBar toolbarMomentContent;

  @NonNull
  public final TextView tvMomentAge;

  @NonNull
  public final TextView tvMomentCommentCount;

  @NonNull
  public final TextView tvMomentCommentTxt;

  @NonNull
  public final TextView tvMomentDetailContent;

  @NonNull
  public final TextView tvMomentDetailPostTime;

  @NonNull
  public final TranslateTextView tvMomentDetailTranslate;

  @NonNull
  public final TextView tvMomentLikesCount;

  @NonNull
  public final TextView tvMomentLikesTxt;

  @NonNull
  public final TextView tvMomentNickname;

  @NonNull
  public final TextView tvMomentPostTime;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TranslateTextView tvTranslateMoment;

  @NonNull
  public final TextView tvVMomentComment;

  @NonNull
  public final TextView tvVMomentContent;

  @NonNull
  public final TextView tvVMomentLike;

  @NonNull
  public final AdjustSizeVideoPlayView videoPlayMoment;

  private ActivityVideoMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarMoment, @NonNull ConstraintLayout clVideoMomentContent,
      @NonNull LayoutChattoEmojiBinding flEmojiLayout, @NonNull ImageView ivGenderMoment,
      @NonNull ImageView ivLevelMoment, @NonNull ImageView ivMomentDetailMore,
      @NonNull ImageView ivMomentMore, @NonNull ImageView ivVMomentComment,
      @NonNull ImageView ivVMomentLike, @NonNull ImageView ivVerifyMoment,
      @NonNull ImageView ivVideoMomentGoBack, @NonNull ImageView ivVipMoment,
      @NonNull LayoutInputCommentBinding layoutInput, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llMomentCommentDetail,
      @NonNull LinearLayout llVideoMomentBottom, @NonNull NestedScrollView nsRefreshLayoutComment,
      @NonNull VideoCoverProgressView progressView, @NonNull SmartRefreshLayout refreshLayoutComment,
      @NonNull RecyclerView rvComments, @NonNull RecyclerView rvMomentTopics,
      @NonNull RecyclerView rvVMomentTopics, @NonNull CommonToolBar toolbarMomentContent,
      @NonNull TextView tvMomentAge, @NonNull TextView tvMomentCommentCount,
      @NonNull TextView tvMomentCommentTxt, @NonNull TextView tvMomentDetailContent,
      @NonNull TextView tvMomentDetailPostTime,
      @NonNull TranslateTextView tvMomentDetailTranslate, @NonNull TextView tvMomentLikesCount,
      @NonNull TextView tvMomentLikesTxt, @NonNull TextView tvMomentNickname,
      @NonNull TextView tvMomentPostTime, @NonNull TextView tvShow,
      @NonNull TranslateTextView tvTranslateMoment, @NonNull TextView tvVMomentComment,
      @NonNull TextView tvVMomentContent, @NonNull TextView tvVMomentLike,
      @NonNull AdjustSizeVideoPlayView videoPlayMoment) {
    // Plain assignments with no checks; all validation has already happened in bind before this
    // runs.
    this.rootView = rootView;
    this.avatarMoment = avatarMoment;
    this.clVideoMomentContent = clVideoMomentContent;
    this.flEmojiLayout = flEmojiLayout;
    this.ivGenderMoment = ivGenderMoment;
    this.ivLevelMoment = ivLevelMoment;
    this.ivMomentDetailMore = ivMomentDetailMore;
    this.ivMomentMore = ivMomentMore;
    this.ivVMomentComment = ivVMomentComment;
    this.ivVMomentLike = ivVMomentLike;
    this.ivVerifyMoment = ivVerifyMoment;
    this.ivVideoMomentGoBack = ivVideoMomentGoBack;
    this.ivVipMoment = ivVipMoment;
    this.layoutInput = layoutInput;
    this.llChat = llChat;
    this.llContent = llContent;
    this.llMomentCommentDetail = llMomentCommentDetail;
    this.llVideoMomentBottom = llVideoMomentBottom;
    this.nsRefreshLayoutComment = nsRefreshLayoutComment;
    this.progressView = progressView;
    this.refreshLayoutComment = refreshLayoutComment;
    this.rvComments = rvComments;
    this.rvMomentTopics = rvMomentTopics;
    this.rvVMomentTopics = rvVMomentTopics;
    this.toolbarMomentContent = toolbarMomentContent;
    this.tvMomentAge = tvMomentAge;
    this.tvMomentCommentCount = tvMomentCommentCount;
    this.tvMomentCommentTxt = tvMomentCommentTxt;
    this.tvMomentDetailContent = tvMomentDetailContent;
    this.tvMomentDetailPostTime = tvMomentDetailPostTime;
    this.tvMomentDetailTranslate = tvMomentDetailTranslate;
    this.tvMomentLikesCount = tvMomentLikesCount;
    this.tvMomentLikesTxt = tvMomentLikesTxt;
    this.tvMomentNickname = tvMomentNickname;
    this.tvMomentPostTime = tvMomentPostTime;
    this.tvShow = tvShow;
    this.tvTranslateMoment = tvTranslateMoment;
    this.tvVMomentComment = tvVMomentComment;
    this.tvVMomentContent = tvVMomentContent;
    this.tvVMomentLike = tvVMomentLike;
    this.videoPlayMoment = videoPlayMoment;
  }

  /**
   * Returns exactly the view that was passed to bind, whether it came from inflate or from the
   * caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root element gets no layout params from a container
   * and nothing is attached.
   */
  @NonNull
  public static ActivityVideoMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and then adds the view by hand, so the value handed
   * to bind is the layout root, never parent; bind needs that root for its lookups and its
   * ConstraintLayout cast. parent is still passed to inflate so the root's layout params are
   * created for that container. When attachToParent is true, parent must be non-null because
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityVideoMomentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_moment, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing id, the inflated
      // view is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout holding every id below; the final cast
   * throws ClassCastException otherwise. Each lookup result is assigned to a variable of the
   * field's class, so a view with the right id but a different class also fails with
   * ClassCastException rather than with the missing-id error.
   */
  @NonNull
  public static ActivityVideoMomentBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when one fails it still holds the id being searched for and the
    // code after the block can report it.
    int id;
    // Labeled block used as the single failure exit: every break jumps past the return to the
    // error lines at the end, and the block cannot fall through because it ends in return.
    missingId: {
      id = R.id.avatar_moment;
      // findChildViewById searches the views below rootView; a null result means the id is absent
      // and aborts the whole bind at once.
      AvatarView avatarMoment = ViewBindings.findChildViewById(rootView, id);
      if (avatarMoment == null) {
        break missingId;
      }

      id = R.id.cl_video_moment_content;
      ConstraintLayout clVideoMomentContent = ViewBindings.findChildViewById(rootView, id);
      if (clVideoMomentContent == null) {
        break missingId;
      }

      id = R.id.fl_emoji_layout;
      // Fetched as a plain View because it is the root of an included layout; its inner views are
      // resolved by LayoutChattoEmojiBinding.bind on the next step.
      View flEmojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (flEmojiLayout == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so the included layout is processed
      // before later ids such as iv_gender_moment are checked.
      LayoutChattoEmojiBinding binding_flEmojiLayout = LayoutChattoEmojiBinding.bind(flEmojiLayout);

      id = R.id.iv_gender_moment;
      ImageView ivGenderMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderMoment == null) {
        break missingId;
      }

      id = R.id.iv_level_moment;
      ImageView ivLevelMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelMoment == null) {
        break missingId;
      }

      id = R.id.iv_moment_detail_more;
      ImageView ivMomentDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentDetailMore == null) {
        break missingId;
      }

      id = R.id.iv_moment_more;
      ImageView ivMomentMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentMore == null) {
        break missingId;
      }

      id = R.id.iv_v_moment_comment;
      ImageView ivVMomentComment = ViewBindings.findChildViewById(rootView, id);
      if (ivVMomentComment == null) {
        break missingId;
      }

      id = R.id.iv_v_moment_like;
      ImageView ivVMomentLike = ViewBindings.findChildViewById(rootView, id);
      if (ivVMomentLike == null) {
        break missingId;
      }

      id = R.id.iv_verify_moment;
      ImageView ivVerifyMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyMoment == null) {
        break missingId;
      }

      id = R.id.iv_video_moment_go_back;
      ImageView ivVideoMomentGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMomentGoBack == null) {
        break missingId;
      }

      id = R.id.iv_vip_moment;
      ImageView ivVipMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMoment == null) {
        break missingId;
      }

      id = R.id.layout_input;
      // Handled like the emoji include: the include's root is found here and passed to
      // LayoutInputCommentBinding.bind below.
      View layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }
      LayoutInputCommentBinding binding_layoutInput = LayoutInputCommentBinding.bind(layoutInput);

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_moment_comment_detail;
      LinearLayout llMomentCommentDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMomentCommentDetail == null) {
        break missingId;
      }

      id = R.id.ll_video_moment_bottom;
      LinearLayout llVideoMomentBottom = ViewBindings.findChildViewById(rootView, id);
      if (llVideoMomentBottom == null) {
        break missingId;
      }

      id = R.id.ns_refresh_layout_comment;
      NestedScrollView nsRefreshLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (nsRefreshLayoutComment == null) {
        break missingId;
      }

      id = R.id.progress_view;
      VideoCoverProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.refresh_layout_comment;
      SmartRefreshLayout refreshLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutComment == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rv_moment_topics;
      RecyclerView rvMomentTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvMomentTopics == null) {
        break missingId;
      }

      id = R.id.rv_v_moment_topics;
      RecyclerView rvVMomentTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvVMomentTopics == null) {
        break missingId;
      }

      id = R.id.toolbar_moment_content;
      CommonToolBar toolbarMomentContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMomentContent == null) {
        break missingId;
      }

      id = R.id.tv_moment_age;
      TextView tvMomentAge = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentAge == null) {
        break missingId;
      }

      id = R.id.tv_moment_comment_count;
      TextView tvMomentCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_moment_comment_txt;
      TextView tvMomentCommentTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentCommentTxt == null) {
        break missingId;
      }

      id = R.id.tv_moment_detail_content;
      TextView tvMomentDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_moment_detail_post_time;
      TextView tvMomentDetailPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentDetailPostTime == null) {
        break missingId;
      }

      id = R.id.tv_moment_detail_translate;
      TranslateTextView tvMomentDetailTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentDetailTranslate == null) {
        break missingId;
      }

      id = R.id.tv_moment_likes_count;
      TextView tvMomentLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentLikesCount == null) {
        break missingId;
      }

      id = R.id.tv_moment_likes_txt;
      TextView tvMomentLikesTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentLikesTxt == null) {
        break missingId;
      }

      id = R.id.tv_moment_nickname;
      TextView tvMomentNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentNickname == null) {
        break missingId;
      }

      id = R.id.tv_moment_post_time;
      TextView tvMomentPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentPostTime == null) {
        break missingId;
      }

      // Lookups run in this listed order, so the first missing id decides the message. For
      // example, if tv_show and tv_translate_moment were both absent, the exception names tv_show,
      // because its check comes first.
      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_translate_moment;
      TranslateTextView tvTranslateMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateMoment == null) {
        break missingId;
      }

      id = R.id.tv_v_moment_comment;
      TextView tvVMomentComment = ViewBindings.findChildViewById(rootView, id);
      if (tvVMomentComment == null) {
        break missingId;
      }

      id = R.id.tv_v_moment_content;
      TextView tvVMomentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVMomentContent == null) {
        break missingId;
      }

      id = R.id.tv_v_moment_like;
      TextView tvVMomentLike = ViewBindings.findChildViewById(rootView, id);
      if (tvVMomentLike == null) {
        break missingId;
      }

      id = R.id.video_play_moment;
      AdjustSizeVideoPlayView videoPlayMoment = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayMoment == null) {
        break missingId;
      }

      // Reached only after all 40 lookups have succeeded; the root itself is never looked up by
      // id, only cast to its expected type.
      return new ActivityVideoMomentBinding((ConstraintLayout) rootView, avatarMoment,
          clVideoMomentContent, binding_flEmojiLayout, ivGenderMoment, ivLevelMoment,
          ivMomentDetailMore, ivMomentMore, ivVMomentComment, ivVMomentLike, ivVerifyMoment,
          ivVideoMomentGoBack, ivVipMoment, binding_layoutInput, llChat, llContent,
          llMomentCommentDetail, llVideoMomentBottom, nsRefreshLayoutComment, progressView,
          refreshLayoutComment, rvComments, rvMomentTopics, rvVMomentTopics, toolbarMomentContent,
          tvMomentAge, tvMomentCommentCount, tvMomentCommentTxt, tvMomentDetailContent,
          tvMomentDetailPostTime, tvMomentDetailTranslate, tvMomentLikesCount, tvMomentLikesTxt,
          tvMomentNickname, tvMomentPostTime, tvShow, tvTranslateMoment, tvVMomentComment,
          tvVMomentContent, tvVMomentLike, videoPlayMoment);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows a readable layout id such as one ending in
    // id/tv_show.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an unchecked exception instead of returning null means no caller ever gets a
    // partly bound object; the exception also propagates out of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
