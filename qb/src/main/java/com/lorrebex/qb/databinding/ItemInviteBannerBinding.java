/*
 * Binds the item_invite_banner layout, whose whole tree is a single TextView with no children to
 * look up. inflate creates the view, optionally adds it to the parent and passes it to bind, which
 * only checks for null and casts the root.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class ItemInviteBannerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemInviteBannerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteBannerBinding bind(@NonNull View rootView) {
    // Needed because casting null to TextView succeeds, so without this check a binding with a
    // null root would be created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemInviteBannerBinding((TextView) rootView);
  }
}
