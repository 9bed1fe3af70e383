/*
 * Binds the fragment_my_post_list layout, whose root is a SmartRefreshLayout, to a LinearLayout, a
 * TextView and a RecyclerView. bind looks up ll_empty, rv_my_post and tv_empty in order and throws
 * a NullPointerException naming the first absent id. srlMyPost is not looked up but taken from the
 * root, so it and getRoot return the same object.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout.SmartRefreshLayout;
import com.lorrebex.qb.R;

public final class FragmentMyPostListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvMyPost;

  /**
   * Same object as rootView; the layout's root is the refresh layout, so no id lookup backs this
   * field.
   */
  @NonNull
  public final SmartRefreshLayout srlMyPost;

  @NonNull
  public final TextView tvEmpty;

  private FragmentMyPostListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvMyPost,
      @NonNull SmartRefreshLayout srlMyPost, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvMyPost = rvMyPost;
    this.srlMyPost = srlMyPost;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPostListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Here parent only provides layout params. Attaching is done below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.fragment_my_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPostListBinding bind(@NonNull View rootView) {
    // A missing view breaks out so the id of that view can be reported below.
    int id;
    // If ll_empty is present but rv_my_post is absent, the message names rv_my_post and tv_empty
    // is never checked.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_my_post;
      RecyclerView rvMyPost = ViewBindings.findChildViewById(rootView, id);
      if (rvMyPost == null) {
        break missingId;
      }

      // Casting here, between lookups, means a root that is not a SmartRefreshLayout throws
      // ClassCastException before tv_empty is looked up, even if tv_empty is missing.
      SmartRefreshLayout srlMyPost = (SmartRefreshLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and srlMyPost end up as the
      // same object.
      return new FragmentMyPostListBinding((SmartRefreshLayout) rootView, llEmpty, rvMyPost,
          srlMyPost, tvEmpty);
    }
    // Reached only through a break; resolves the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
