/*
 * Gives typed access to the dialog_swipe_compatibility layout: a FrameLayout root with three
 * TextViews and three ImageViews under it, all exposed as final non-null fields. Both inflate
 * overloads end in bind, which is also the entry point for a view tree built elsewhere. bind
 * checks the seven children in a fixed order. It either returns a fully populated instance or
 * throws for the first child it cannot find, so no caller ever sees a partly bound object.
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
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class DialogSwipeCompatibilityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnNoThanks;

  @NonNull
  public final TextView btnSayHello;

  @NonNull
  public final ImageView ivSelfAvatar;

  @NonNull
  public final ImageView ivSwipeCompatibilityBg;

  @NonNull
  public final ImageView ivTargetAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so the only way in is bind, after all seven lookups have
   * succeeded.
   */
  private DialogSwipeCompatibilityBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnNoThanks, @NonNull TextView btnSayHello, @NonNull ImageView ivSelfAvatar,
      @NonNull ImageView ivSwipeCompatibilityBg, @NonNull ImageView ivTargetAvatar,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNoThanks = btnNoThanks;
    this.btnSayHello = btnSayHello;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivSwipeCompatibilityBg = ivSwipeCompatibilityBg;
    this.ivTargetAvatar = ivTargetAvatar;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwipeCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwipeCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. Attaching happens on the next line only when asked,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_swipe_compatibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwipeCompatibilityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path. id is updated
    // before each search, so it names the view that failed. For example, if btnNoThanks,
    // btnSayHello and ivSelfAvatar are found but ivSwipeCompatibilityBg is not, the break leaves
    // id at that ID and the last three lookups are skipped.
    missingId: {
      id = R.id.btnNoThanks;
      TextView btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.btnSayHello;
      TextView btnSayHello = ViewBindings.findChildViewById(rootView, id);
      if (btnSayHello == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      ImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.ivSwipeCompatibilityBg;
      ImageView ivSwipeCompatibilityBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeCompatibilityBg == null) {
        break missingId;
      }

      id = R.id.ivTargetAvatar;
      ImageView ivTargetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree whose root is another type throws
      // ClassCastException here, even when every child was found.
      return new DialogSwipeCompatibilityBinding((FrameLayout) rootView, btnNoThanks, btnSayHello,
          ivSelfAvatar, ivSwipeCompatibilityBg, ivTargetAvatar, tvContent, tvTitle);
    }
    // getResourceName gives the ID in package:type/entry form for the message. For an ID the
    // resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
