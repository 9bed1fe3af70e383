/*
 * Wraps the search-user item layout, whose ConstraintLayout root is exposed twice: privately as
 * rootView through getRoot, and publicly as clRoot. bind casts the root first, then looks up six
 * children in this order: avatar, level, verify, vip, age and name. It throws at the first one
 * absent. inflate feeds freshly inflated trees into the same path.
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

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. bind passes the cast root for both, so clRoot is never
   * searched for as a child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  private ItemSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AvatarView ivAvatar, @NonNull ImageView ivLevel,
      @NonNull ImageView ivVerify, @NonNull ImageView ivVip, @NonNull TextView tvAge,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.ivVerify = ivVerify;
    this.ivVip = ivVip;
    this.tvAge = tvAge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child could be reported. The result becomes clRoot.
      ConstraintLayout view = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so that, after a break, it names the failed child. If
      // ivLevel is missing, for instance, id equals R.id.ivLevel and the ivAvatar already found is
      // discarded.
      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivVerify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast a second time here, which yields the same instance as view.
      return new ItemSearchUserBinding((ConstraintLayout) rootView, view, ivAvatar, ivLevel,
          ivVerify, ivVip, tvAge, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
