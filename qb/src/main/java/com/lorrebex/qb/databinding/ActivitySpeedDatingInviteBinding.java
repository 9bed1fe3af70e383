/*
 * Binds the speed dating invite layout to typed view references. inflate builds the view tree,
 * adds it to a parent if asked, and hands the root to bind. bind finds each of the eight child
 * views by id and builds the binding only if every one is present. Callers read those views
 * through public final fields and the root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;
import com.lorrebex.qb.widget.SvgaView;

public final class ActivitySpeedDatingInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields hold views found under rootView by matching id; the SvgaView and AvatarView types
   * are enforced by the typed assignments in bind, so a view of another class with the same id
   * throws ClassCastException there.
   */
  @NonNull
  public final SvgaView ivAccept;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBackground;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvName;

  private ActivitySpeedDatingInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull SvgaView ivAccept, @NonNull AvatarView ivAvatar,
      @NonNull ImageView ivAvatarBackground, @NonNull ImageView ivEnd, @NonNull ImageView ivVip,
      @NonNull TextView tvAge, @NonNull TextView tvInvite, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAccept = ivAccept;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBackground = ivAvatarBackground;
    this.ivEnd = ivEnd;
    this.ivVip = ivVip;
    this.tvAge = tvAge;
    this.tvInvite = tvInvite;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedDatingInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedDatingInviteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added to parent afterwards only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activitySpeedDatingInvite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedDatingInviteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order and stop at the first null, leaving id at the missing view; if
    // ivVip were absent, the four earlier lookups would succeed and the error would name ivVip.
    missingId: {
      id = R.id.ivAccept;
      SvgaView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarBackground;
      ImageView ivAvatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBackground == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all eight views were found; rootView is cast to ConstraintLayout here
      // and throws ClassCastException if it is another type.
      return new ActivitySpeedDatingInviteBinding((ConstraintLayout) rootView, ivAccept, ivAvatar,
          ivAvatarBackground, ivEnd, ivVip, tvAge, tvInvite, tvName);
    }
    // Looks up the resource name of the failing id so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
