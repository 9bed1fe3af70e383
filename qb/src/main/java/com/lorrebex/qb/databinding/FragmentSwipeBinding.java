/*
 * Collects the swipe screen's inflated views into one object, with typed references to its
 * children and a nested binding for the included empty-state layout. The inflate overloads funnel
 * into bind, which checks each ID in order. bind wraps the included layout as soon as its root is
 * found, and builds this object only when every lookup has returned a view.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;
import com.lorrebex.qb.features.home.match.MatchingTextView;
import com.lorrebex.qb.features.home.match.swipe.SwipeRecyclerView;
import com.lorrebex.qb.widget.SvgaView;

/**
 * Binds R.layout.fragment_swipe, whose root must be a FrameLayout. The included empty layout is
 * held as its own binding rather than as a plain view.
 */
public final class FragmentSwipeBinding implements ViewBinding {
  /**
   * Typed as FrameLayout; the cast in bind is what guarantees it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivNope;

  @NonNull
  public final ImageView ivRevoke;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LayoutMatchEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout llSwipe;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SvgaView svgaLoading;

  @NonNull
  public final MatchingTextView tvMatching;

  /**
   * Private; bind passes in the nested binding it has already built, not the raw included view.
   */
  private FragmentSwipeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLoading,
      @NonNull FrameLayout flTop, @NonNull ImageView ivChat, @NonNull ImageView ivLike,
      @NonNull ImageView ivNope, @NonNull ImageView ivRevoke, @NonNull ImageView ivVideo,
      @NonNull LayoutMatchEmptyBinding layoutEmpty, @NonNull LinearLayout llSwipe,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SvgaView svgaLoading,
      @NonNull MatchingTextView tvMatching) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.flTop = flTop;
    this.ivChat = ivChat;
    this.ivLike = ivLike;
    this.ivNope = ivNope;
    this.ivRevoke = ivRevoke;
    this.ivVideo = ivVideo;
    this.layoutEmpty = layoutEmpty;
    this.llSwipe = llSwipe;
    this.recyclerView = recyclerView;
    this.svgaLoading = svgaLoading;
    this.tvMatching = tvMatching;
  }

  /**
   * Returns the stored root as a FrameLayout, the same object on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so bind receives the layout's own root; attaching happens afterwards and
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentSwipeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in the order below, and the first null result breaks out and is the one named
   * in the exception.
   */
  @NonNull
  public static FragmentSwipeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_nope;
      ImageView ivNope = ViewBindings.findChildViewById(rootView, id);
      if (ivNope == null) {
        break missingId;
      }

      id = R.id.iv_revoke;
      ImageView ivRevoke = ViewBindings.findChildViewById(rootView, id);
      if (ivRevoke == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Looked up as a plain View because its type comes from the included layout; it only gets
      // typed once LayoutMatchEmptyBinding.bind wraps it.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Runs before ll_swipe and the later IDs are looked up, so any exception this nested bind
      // throws propagates out unchanged and leaves those views unchecked.
      LayoutMatchEmptyBinding binding_layoutEmpty = LayoutMatchEmptyBinding.bind(layoutEmpty);

      id = R.id.ll_swipe;
      LinearLayout llSwipe = ViewBindings.findChildViewById(rootView, id);
      if (llSwipe == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.svga_loading;
      SvgaView svgaLoading = ViewBindings.findChildViewById(rootView, id);
      if (svgaLoading == null) {
        break missingId;
      }

      id = R.id.tv_matching;
      MatchingTextView tvMatching = ViewBindings.findChildViewById(rootView, id);
      if (tvMatching == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the FrameLayout cast can still throw
      // ClassCastException.
      return new FragmentSwipeBinding((FrameLayout) rootView, flLoading, flTop, ivChat, ivLike,
          ivNope, ivRevoke, ivVideo, binding_layoutEmpty, llSwipe, recyclerView, svgaLoading,
          tvMatching);
    }
    // Turns the failing ID into its package:id/entry name, such as package:id/iv_like if iv_like
    // was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
