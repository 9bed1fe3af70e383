/*
 * Binds the item_pictures_album layout: a ConstraintLayout root holding ivContent, ivSelectBg,
 * tvSelectItem, tvTime and vwMask, all required. Both inflate overloads inflate the layout
 * unattached, optionally add it to parent, then call bind, which resolves the five children in
 * that order and throws NullPointerException naming the first missing one. The binding holds only
 * final references taken at bind time and never looks the views up again.
 */
package com.lorrebex.lib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.lib.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemPicturesAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivSelectBg;

  @NonNull
  public final TextView tvSelectItem;

  @NonNull
  public final TextView tvTime;

  /**
   * Plain View type: any widget with the vwMask id satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View vwMask;

  private ItemPicturesAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivContent,
      @NonNull ImageView ivSelectBg, @NonNull TextView tvSelectItem, @NonNull TextView tvTime,
      @NonNull View vwMask) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivSelectBg = ivSelectBg;
    this.tvSelectItem = tvSelectItem;
    this.tvTime = tvTime;
    this.vwMask = vwMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicturesAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicturesAlbumBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root for bind; attaching goes
    // through addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pictures_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicturesAlbumBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break fires it names the lookup that failed.
    // With tvTime absent, three lookups pass and vwMask is never searched.
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivSelectBg;
      ImageView ivSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBg == null) {
        break missingId;
      }

      id = R.id.tvSelectItem;
      TextView tvSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectItem == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vwMask;
      View vwMask = ViewBindings.findChildViewById(rootView, id);
      if (vwMask == null) {
        break missingId;
      }

      return new ItemPicturesAlbumBinding((ConstraintLayout) rootView, ivContent, ivSelectBg,
          tvSelectItem, tvTime, vwMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
