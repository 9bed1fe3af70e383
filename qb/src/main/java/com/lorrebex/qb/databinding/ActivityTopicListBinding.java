/*
 * Binds the activity_topic_list layout, a ConstraintLayout holding a RecyclerView and a
 * CommonToolBar, to two public fields. inflate builds the views and bind resolves both ids, so an
 * instance holds both views or is never created.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class ActivityTopicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerTopics;

  @NonNull
  public final CommonToolBar toolbarTopicList;

  private ActivityTopicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerTopics, @NonNull CommonToolBar toolbarTopicList) {
    this.rootView = rootView;
    this.recyclerTopics = recyclerTopics;
    this.toolbarTopicList = toolbarTopicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Adding to parent is done separately so that the bound root is
    // the inflated ConstraintLayout, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicListBinding bind(@NonNull View rootView) {
    int id;
    // recycler_topics is searched first. If it is absent, the break leaves id at
    // R.id.recycler_topics and toolbar_topic_list is never searched.
    missingId: {
      id = R.id.recycler_topics;
      RecyclerView recyclerTopics = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTopics == null) {
        break missingId;
      }

      id = R.id.toolbar_topic_list;
      CommonToolBar toolbarTopicList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTopicList == null) {
        break missingId;
      }

      return new ActivityTopicListBinding((ConstraintLayout) rootView, recyclerTopics,
          toolbarTopicList);
    }
    // The message names the failing id; for example, it ends in id/toolbar_topic_list when only
    // the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
