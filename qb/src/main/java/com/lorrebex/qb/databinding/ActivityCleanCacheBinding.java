/*
 * Binds the activity_clean_cache layout to a ConstraintLayout root and sixteen child views: three
 * ConstraintLayout containers, three ImageViews, a CommonToolBar and nine TextViews. Creation
 * always runs through bind, either directly or from an inflate overload. bind resolves all sixteen
 * IDs before calling the private constructor, so if any ID is absent the whole bind fails and no
 * partial instance exists. Fields are final, so the references never change after construction,
 * though the views they point to can still be updated.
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

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class ActivityCleanCacheBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only accessor and returns it with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind checks the three container fields before the image and text views, so a missing container
   * is reported ahead of any missing leaf view.
   */
  @NonNull
  public final ConstraintLayout clChatCache;

  @NonNull
  public final ConstraintLayout clInvalidFriendships;

  @NonNull
  public final ConstraintLayout clPostFeedCache;

  /**
   * Each ImageView field must match an ImageView or subclass in the layout, because the assignment
   * in bind casts the looked-up view to the declared type.
   */
  @NonNull
  public final ImageView ivChatCacheSel;

  @NonNull
  public final ImageView ivInvalidFriendshipsSel;

  @NonNull
  public final ImageView ivPostFeedCacheSel;

  @NonNull
  public final CommonToolBar toolbarCleanCache;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvChatCacheSize;

  @NonNull
  public final TextView tvChatCacheTips;

  @NonNull
  public final TextView tvCleanCacheBtn;

  @NonNull
  public final TextView tvCleanUpCarefully;

  @NonNull
  public final TextView tvCleaningText;

  @NonNull
  public final TextView tvInvalidFriendshipsTips;

  @NonNull
  public final TextView tvPostFeedCacheSize;

  @NonNull
  public final TextView tvPostFeedCacheTips;

  /**
   * Takes sixteen arguments in the same order bind supplies them. With nine TextView parameters in
   * a row, a swapped pair compiles and silently binds the wrong text.
   */
  private ActivityCleanCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatCache, @NonNull ConstraintLayout clInvalidFriendships,
      @NonNull ConstraintLayout clPostFeedCache, @NonNull ImageView ivChatCacheSel,
      @NonNull ImageView ivInvalidFriendshipsSel, @NonNull ImageView ivPostFeedCacheSel,
      @NonNull CommonToolBar toolbarCleanCache, @NonNull TextView tvCacheSize,
      @NonNull TextView tvChatCacheSize, @NonNull TextView tvChatCacheTips,
      @NonNull TextView tvCleanCacheBtn, @NonNull TextView tvCleanUpCarefully,
      @NonNull TextView tvCleaningText, @NonNull TextView tvInvalidFriendshipsTips,
      @NonNull TextView tvPostFeedCacheSize, @NonNull TextView tvPostFeedCacheTips) {
    this.rootView = rootView;
    this.clChatCache = clChatCache;
    this.clInvalidFriendships = clInvalidFriendships;
    this.clPostFeedCache = clPostFeedCache;
    this.ivChatCacheSel = ivChatCacheSel;
    this.ivInvalidFriendshipsSel = ivInvalidFriendshipsSel;
    this.ivPostFeedCacheSel = ivPostFeedCacheSel;
    this.toolbarCleanCache = toolbarCleanCache;
    this.tvCacheSize = tvCacheSize;
    this.tvChatCacheSize = tvChatCacheSize;
    this.tvChatCacheTips = tvChatCacheTips;
    this.tvCleanCacheBtn = tvCleanCacheBtn;
    this.tvCleanUpCarefully = tvCleanUpCarefully;
    this.tvCleaningText = tvCleaningText;
    this.tvInvalidFriendshipsTips = tvInvalidFriendshipsTips;
    this.tvPostFeedCacheSize = tvPostFeedCacheSize;
    this.tvPostFeedCacheTips = tvPostFeedCacheTips;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type. Callers holding this class get a
   * ConstraintLayout, while code typed against ViewBinding still gets a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params suited to that
    // parent without adding it. The addView below attaches only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_clean_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanCacheBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each assignment to id comes before its lookup, so leaving the labelled block leaves id on
    // the failing view. For example, if tv_cleaning_text is missing, the twelve checks before it
    // pass and id is set to R.id.tv_cleaning_text. The last three lookups are then skipped.
    missingId: {
      id = R.id.cl_chat_cache;
      ConstraintLayout clChatCache = ViewBindings.findChildViewById(rootView, id);
      if (clChatCache == null) {
        break missingId;
      }

      id = R.id.cl_invalid_friendships;
      ConstraintLayout clInvalidFriendships = ViewBindings.findChildViewById(rootView, id);
      if (clInvalidFriendships == null) {
        break missingId;
      }

      id = R.id.cl_post_feed_cache;
      ConstraintLayout clPostFeedCache = ViewBindings.findChildViewById(rootView, id);
      if (clPostFeedCache == null) {
        break missingId;
      }

      id = R.id.iv_chat_cache_sel;
      ImageView ivChatCacheSel = ViewBindings.findChildViewById(rootView, id);
      if (ivChatCacheSel == null) {
        break missingId;
      }

      id = R.id.iv_invalid_friendships_sel;
      ImageView ivInvalidFriendshipsSel = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalidFriendshipsSel == null) {
        break missingId;
      }

      id = R.id.iv_post_feed_cache_sel;
      ImageView ivPostFeedCacheSel = ViewBindings.findChildViewById(rootView, id);
      if (ivPostFeedCacheSel == null) {
        break missingId;
      }

      id = R.id.toolbar_clean_cache;
      CommonToolBar toolbarCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCleanCache == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_chat_cache_size;
      TextView tvChatCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_chat_cache_tips;
      TextView tvChatCacheTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCacheTips == null) {
        break missingId;
      }

      id = R.id.tv_clean_cache_btn;
      TextView tvCleanCacheBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanCacheBtn == null) {
        break missingId;
      }

      id = R.id.tv_clean_up_carefully;
      TextView tvCleanUpCarefully = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanUpCarefully == null) {
        break missingId;
      }

      id = R.id.tv_cleaning_text;
      TextView tvCleaningText = ViewBindings.findChildViewById(rootView, id);
      if (tvCleaningText == null) {
        break missingId;
      }

      id = R.id.tv_invalid_friendships_tips;
      TextView tvInvalidFriendshipsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidFriendshipsTips == null) {
        break missingId;
      }

      id = R.id.tv_post_feed_cache_size;
      TextView tvPostFeedCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPostFeedCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_post_feed_cache_tips;
      TextView tvPostFeedCacheTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPostFeedCacheTips == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast then requires the root itself to
      // be a ConstraintLayout.
      return new ActivityCleanCacheBinding((ConstraintLayout) rootView, clChatCache,
          clInvalidFriendships, clPostFeedCache, ivChatCacheSel, ivInvalidFriendshipsSel,
          ivPostFeedCacheSel, toolbarCleanCache, tvCacheSize, tvChatCacheSize, tvChatCacheTips,
          tvCleanCacheBtn, tvCleanUpCarefully, tvCleaningText, tvInvalidFriendshipsTips,
          tvPostFeedCacheSize, tvPostFeedCacheTips);
    }
    // getResourceName converts the int ID to its resource name, so the message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
