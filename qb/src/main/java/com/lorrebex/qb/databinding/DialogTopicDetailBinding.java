/*
 * Gives typed access to the dialog_topic_detail layout: a ConstraintLayout root holding a
 * MaxHeightScrollView, a CommonToolBar and two TextViews, all final non-null fields. inflate
 * builds the tree and passes it to bind, which is also the entry point for an existing tree. bind
 * resolves the four children in order. It either returns an instance with all of them set or
 * throws, naming the first ID it could not find.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.MaxHeightScrollView;

public final class DialogTopicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final CommonToolBar toolbarTopicDetail;

  @NonNull
  public final TextView tvTopicDetailsDialogContent;

  @NonNull
  public final TextView tvTopicDetailsDialogName;

  /**
   * The constructor is private, so instances exist only after bind has checked all four children.
   */
  private DialogTopicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxHeightScrollView scrollView, @NonNull CommonToolBar toolbarTopicDetail,
      @NonNull TextView tvTopicDetailsDialogContent, @NonNull TextView tvTopicDetailsDialogName) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.toolbarTopicDetail = toolbarTopicDetail;
    this.tvTopicDetailsDialogContent = tvTopicDetailsDialogContent;
    this.tvTopicDetailsDialogName = tvTopicDetailsDialogName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This forwards with a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The root is added to parent in the next step
    // only when requested, and parent must be non-null then.
    View root = inflater.inflate(R.layout.dialog_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopicDetailBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in a fixed order, and id is set before each one. If scrollView and
    // toolbar_topic_detail resolve but tv_topic_details_dialog_content does not, the message names
    // that ID and the name lookup is skipped.
    missingId: {
      id = R.id.scrollView;
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_topic_detail;
      CommonToolBar toolbarTopicDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTopicDetail == null) {
        break missingId;
      }

      id = R.id.tv_topic_details_dialog_content;
      TextView tvTopicDetailsDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDetailsDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_topic_details_dialog_name;
      TextView tvTopicDetailsDialogName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDetailsDialogName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // here.
      return new DialogTopicDetailBinding((ConstraintLayout) rootView, scrollView,
          toolbarTopicDetail, tvTopicDetailsDialogContent, tvTopicDetailsDialogName);
    }
    // The message uses the resource name of the ID that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
