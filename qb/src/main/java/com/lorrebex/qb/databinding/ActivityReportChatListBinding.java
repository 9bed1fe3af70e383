/*
 * Binds the report chat list layout, whose LinearLayout root holds a ChatRecyclerView and a
 * CommonToolBar. inflate builds the tree and delegates to bind. bind finds both children by id,
 * checking recyclerView before toolbar. It either returns a binding that holds them or throws,
 * naming the first id it could not find.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.ChatRecyclerView;

public final class ActivityReportChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatRecyclerView recyclerView;

  @NonNull
  public final CommonToolBar toolbar;

  private ActivityReportChatListBinding(@NonNull LinearLayout rootView,
      @NonNull ChatRecyclerView recyclerView, @NonNull CommonToolBar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportChatListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only for layout params; when attachToParent is true, parent
    // must be non-null, because the root is added to it on the next line.
    View root = inflater.inflate(R.layout.activityReportChatList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportChatListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      ChatRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException, even when both children were found.
      return new ActivityReportChatListBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    // If recyclerView is missing, toolbar is never looked up, so the message names only
    // recyclerView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
