/*
 * Binds the activity_topic_details layout to twelve typed fields under a ConstraintLayout root.
 * Among them are a SmartRefreshLayout, a NestedScrollView, a RecyclerView, a CommonToolBar, an
 * ImageFilterView and five TextViews. inflate produces the view tree and passes it to bind. bind
 * resolves each id in turn and either returns a fully populated holder or throws, naming the first
 * id it could not find. The fields are final and set once, so a holder keeps pointing at the same
 * views for its lifetime.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout.SmartRefreshLayout;
import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

/**
 * 话题详情页面
 */
public final class ActivityTopicDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopicDetailsBg;

  @NonNull
  public final ImageFilterView ivTopicMainPic;

  @NonNull
  public final LinearLayout linearJoinTopic;

  @NonNull
  public final SmartRefreshLayout refreshTopicDetail;

  @NonNull
  public final RecyclerView rvTopicMoment;

  @NonNull
  public final NestedScrollView scrollViewTopic;

  @NonNull
  public final CommonToolBar toolbarTopicDetail;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTopicDetailsContent;

  @NonNull
  public final TextView tvTopicDetailsName;

  @NonNull
  public final TextView tvTopicDetailsTitle;

  @NonNull
  public final TextView tvTopicShowMore;

  /**
   * Private; bind is the only caller, and it supplies views already checked for null, which the
   * NonNull marks rely on.
   */
  private ActivityTopicDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopicDetailsBg, @NonNull ImageFilterView ivTopicMainPic,
      @NonNull LinearLayout linearJoinTopic, @NonNull SmartRefreshLayout refreshTopicDetail,
      @NonNull RecyclerView rvTopicMoment, @NonNull NestedScrollView scrollViewTopic,
      @NonNull CommonToolBar toolbarTopicDetail, @NonNull TextView tvEmpty,
      @NonNull TextView tvTopicDetailsContent, @NonNull TextView tvTopicDetailsName,
      @NonNull TextView tvTopicDetailsTitle, @NonNull TextView tvTopicShowMore) {
    this.rootView = rootView;
    this.ivTopicDetailsBg = ivTopicDetailsBg;
    this.ivTopicMainPic = ivTopicMainPic;
    this.linearJoinTopic = linearJoinTopic;
    this.refreshTopicDetail = refreshTopicDetail;
    this.rvTopicMoment = rvTopicMoment;
    this.scrollViewTopic = scrollViewTopic;
    this.toolbarTopicDetail = toolbarTopicDetail;
    this.tvEmpty = tvEmpty;
    this.tvTopicDetailsContent = tvTopicDetailsContent;
    this.tvTopicDetailsName = tvTopicDetailsName;
    this.tvTopicDetailsTitle = tvTopicDetailsTitle;
    this.tvTopicShowMore = tvTopicShowMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root view is created without parent-derived layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. The view is attached
    // by the addView call below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_topic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip straight to the error path. Since id is assigned
    // before each search, it names the view that came back null. For example, it holds
    // R.id.rv_topic_moment when the list is absent, after the four earlier views were found.
    missingId: {
      id = R.id.iv_topic_details_bg;
      ImageView ivTopicDetailsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicDetailsBg == null) {
        break missingId;
      }

      id = R.id.iv_topic_main_pic;
      ImageFilterView ivTopicMainPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicMainPic == null) {
        break missingId;
      }

      id = R.id.linear_join_topic;
      LinearLayout linearJoinTopic = ViewBindings.findChildViewById(rootView, id);
      if (linearJoinTopic == null) {
        break missingId;
      }

      id = R.id.refresh_topic_detail;
      // The search looks below rootView, so views nested at any depth inside other containers are
      // still found by id.
      SmartRefreshLayout refreshTopicDetail = ViewBindings.findChildViewById(rootView, id);
      if (refreshTopicDetail == null) {
        break missingId;
      }

      id = R.id.rv_topic_moment;
      RecyclerView rvTopicMoment = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicMoment == null) {
        break missingId;
      }

      id = R.id.scroll_view_topic;
      NestedScrollView scrollViewTopic = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTopic == null) {
        break missingId;
      }

      id = R.id.toolbar_topic_detail;
      CommonToolBar toolbarTopicDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTopicDetail == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_topic_details_content;
      TextView tvTopicDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDetailsContent == null) {
        break missingId;
      }

      id = R.id.tv_topic_details_name;
      TextView tvTopicDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDetailsName == null) {
        break missingId;
      }

      id = R.id.tv_topic_details_title;
      TextView tvTopicDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_show_more;
      TextView tvTopicShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicShowMore == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's top element has that type. Otherwise a
      // ClassCastException is thrown here rather than the missing-view exception.
      return new ActivityTopicDetailsBinding((ConstraintLayout) rootView, ivTopicDetailsBg,
          ivTopicMainPic, linearJoinTopic, refreshTopicDetail, rvTopicMoment, scrollViewTopic,
          toolbarTopicDetail, tvEmpty, tvTopicDetailsContent, tvTopicDetailsName,
          tvTopicDetailsTitle, tvTopicShowMore);
    }
    // Converts the numeric id into its resource name so the message is readable. The failure is
    // reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
