/*
 * Gives typed access to the eight child views of the activity_rtc_virtual_call layout plus its
 * ConstraintLayout root. inflate builds the tree and passes its root to bind, which finds each
 * child by id in a fixed order and builds the instance through a private constructor, or throws on
 * the first missing id.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;
import com.lorrebex.qb.widget.SvgaView;

public final class ActivityRtcVirtualCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBackground;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final SvgaView svgaAccept;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking every view, so all fields are non-null; arguments must
   * keep this order, since several share a type.
   */
  private ActivityRtcVirtualCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivAvatar, @NonNull ImageView ivAvatarBackground,
      @NonNull ImageView ivReject, @NonNull SvgaView svgaAccept, @NonNull TextureView textureView,
      @NonNull TextView tvAge, @NonNull TextView tvNickname, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBackground = ivAvatarBackground;
    this.ivReject = ivReject;
    this.svgaAccept = svgaAccept;
    this.textureView = textureView;
    this.tvAge = tvAge;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtcVirtualCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtcVirtualCallBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false so the returned view is the layout's own root; the parent only
    // shapes its layout params, and a true attachToParent requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_rtc_virtual_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtcVirtualCallBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path can report which view was missing.
    int id;
    // A single break from any failed lookup skips the rest and lands on the throw below.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_background;
      ImageView ivAvatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBackground == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.svga_accept;
      SvgaView svgaAccept = ViewBindings.findChildViewById(rootView, id);
      if (svgaAccept == null) {
        break missingId;
      }

      id = R.id.texture_view;
      // The TextureView is looked up like any other child; a view of a different class under this
      // id throws ClassCastException here.
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws if the root is not a
      // ConstraintLayout.
      return new ActivityRtcVirtualCallBinding((ConstraintLayout) rootView, ivAvatar,
          ivAvatarBackground, ivReject, svgaAccept, textureView, tvAge, tvNickname, tvTitle);
    }
    // Turns the failing integer id into its resource name, so the NullPointerException message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
