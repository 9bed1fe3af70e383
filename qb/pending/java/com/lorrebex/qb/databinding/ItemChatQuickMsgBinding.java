/*
 * Wraps the item_chat_quick_msg layout, a FrameLayout root with a delete icon and a message text
 * view, in typed fields. Both inflate overloads pass the inflated root to bind. bind finds the two
 * children by ID in order and fails with a NullPointerException naming the first one it cannot
 * find.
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

import com.lorrebex.qb.R;

public final class ItemChatQuickMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvMsg;

  private ItemChatQuickMsgBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatQuickMsgBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, after a break it identifies the failing view; a
    // missing iv_delete stops the search before tv_msg is tried.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type would throw
      // ClassCastException here.
      return new ItemChatQuickMsgBinding((FrameLayout) rootView, ivDelete, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChatQuickMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatQuickMsgBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_quick_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
