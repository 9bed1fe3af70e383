/*
 * Binds the item_blacklist row layout to typed fields. inflate builds the views from the layout,
 * adds them to a parent if asked, then hands the root to bind. bind looks up four children by id
 * and stores them with the root in an instance whose fields never change. bind also works alone on
 * a root that is already inflated. Any absent child makes bind throw NullPointerException naming
 * that id, so a binding with a null field is never returned.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;
import com.lorrebex.qb.widget.SwipeViewGroup;

/**
 * Holds the views of a blacklist row whose root is a SwipeViewGroup.
 */
public final class ItemBlacklistBinding implements ViewBinding {
  @NonNull
  private final SwipeViewGroup rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final AvatarView ivBlockedAvatar;

  @NonNull
  public final TextView tvBlockedName;

  @NonNull
  public final TextView tvBlockedTime;

  private ItemBlacklistBinding(@NonNull SwipeViewGroup rootView, @NonNull FrameLayout flDelete,
      @NonNull AvatarView ivBlockedAvatar, @NonNull TextView tvBlockedName,
      @NonNull TextView tvBlockedTime) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.ivBlockedAvatar = ivBlockedAvatar;
    this.tvBlockedName = tvBlockedName;
    this.tvBlockedTime = tvBlockedTime;
  }

  @Override
  @NonNull
  public SwipeViewGroup getRoot() {
    // Returns the narrower SwipeViewGroup type, so callers reach the row root's own methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand lets bind receive the row root; attachToParent with
    // a null parent throws.
    View root = inflater.inflate(R.layout.item_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlacklistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each lookup so it still holds the failed one after a break; e.g. if
    // fl_delete and iv_blocked_avatar are found but tv_blocked_name is not, the message names
    // tv_blocked_name and tv_blocked_time is never searched.
    missingId: {
      id = R.id.fl_delete;
      // A view of another class under this id fails with ClassCastException here rather than with
      // the missing-view error.
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.iv_blocked_avatar;
      AvatarView ivBlockedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockedAvatar == null) {
        break missingId;
      }

      id = R.id.tv_blocked_name;
      TextView tvBlockedName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedName == null) {
        break missingId;
      }

      id = R.id.tv_blocked_time;
      TextView tvBlockedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is ever changed away from
      // SwipeViewGroup.
      return new ItemBlacklistBinding((SwipeViewGroup) rootView, flDelete, ivBlockedAvatar,
          tvBlockedName, tvBlockedTime);
    }
    // Reached only by a break; the full package:type/entry resource name makes the message say
    // which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
