/*
 * Binds layout_chatto_emoji, a FrameLayout root holding a RecyclerView, an ImageView and a nested
 * FrameLayout. inflate builds the tree, and bind finds the three children by id in order, throwing
 * if one is absent, before building the instance.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.R;

/** Generated ViewBinding for {@code layout_chatto_emoji.xml} */
public final class LayoutChattoEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEmojiDelete;

  @NonNull
  public final ImageView ivEmojiDelete;

  @NonNull
  public final RecyclerView rvEmojiList;

  private LayoutChattoEmojiBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flEmojiDelete, @NonNull ImageView ivEmojiDelete,
      @NonNull RecyclerView rvEmojiList) {
    this.rootView = rootView;
    this.flEmojiDelete = flEmojiDelete;
    this.ivEmojiDelete = ivEmojiDelete;
    this.rvEmojiList = rvEmojiList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChattoEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChattoEmojiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The returned root, not parent, is what gets bound, since attachToRoot is false. The addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.layout_chatto_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChattoEmojiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in the order fl_emoji_delete, iv_emoji_delete, rv_emoji_list, and the first
    // null result ends the search.
    missingId: {
      id = R.id.fl_emoji_delete;
      // The nested FrameLayout fl_emoji_delete is found by id like any other child, and it is cast
      // separately from the root cast below.
      FrameLayout flEmojiDelete = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flEmojiDelete == null) {
        break missingId;
      }

      id = R.id.iv_emoji_delete;
      ImageView ivEmojiDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiDelete == null) {
        break missingId;
      }

      id = R.id.rv_emoji_list;
      RecyclerView rvEmojiList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiList == null) {
        break missingId;
      }

      // All three children are non-null here. The root must itself be a FrameLayout, or the cast
      // throws ClassCastException.
      return new LayoutChattoEmojiBinding((FrameLayout) rootView, flEmojiDelete, ivEmojiDelete,
          rvEmojiList);
    }
    // For example, if rv_emoji_list is missing, id is left at R.id.rv_emoji_list after two
    // successful lookups, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
