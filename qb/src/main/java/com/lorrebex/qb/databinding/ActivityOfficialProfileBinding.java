/*
 * Binds the official profile layout, whose root is a FrameLayout. inflate builds the tree and
 * hands it to bind, which finds six required children by id in a fixed order. The binding is built
 * only if all six are present; otherwise bind throws an exception naming the first one that is
 * missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrebex.qb.R;

public final class ActivityOfficialProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final TextView tvTabPost;

  @NonNull
  public final TextView tvTabProfile;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityOfficialProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivChat, @NonNull ImageView ivToolbarBack,
      @NonNull TextView tvTabPost, @NonNull TextView tvTabProfile, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.content = content;
    this.ivChat = ivChat;
    this.ivToolbarBack = ivToolbarBack;
    this.tvTabPost = tvTabPost;
    this.tvTabProfile = tvTabProfile;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficialProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get its layout params, then attaches by hand below, so bind
    // receives the inflated root and not parent. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activityOfficialProfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialProfileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // id is set before each lookup, so after a break it holds the id that came back null. For
    // example, if content and ivChat are found but ivToolbarBack is not, the message below names
    // ivToolbarBack.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivToolbarBack;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.tvTabPost;
      TextView tvTabPost = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPost == null) {
        break missingId;
      }

      id = R.id.tvTabProfile;
      TextView tvTabProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvTabProfile == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is handed a root of any other type.
      return new ActivityOfficialProfileBinding((FrameLayout) rootView, content, ivChat,
          ivToolbarBack, tvTabPost, tvTabProfile, viewpager);
    }
    // Reached only by break. Only the first absent view in the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
