/*
 * Binds the item_register_add_photo layout: a ConstraintLayout root with an ImageFilterView, a
 * TextView and two ImageViews, each kept as a final public field. The inflate overloads inflate
 * the layout and hand its root to bind, which is also the entry point for views inflated
 * elsewhere. bind resolves the four ids in declaration order and either returns a complete holder
 * or throws.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.qb.R;

public final class ItemRegisterAddPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvAddPhoto;

  /**
   * This field is declared as a TextView despite its prefix. findChildViewById is generic, so a
   * view with this id of any other class throws ClassCastException at assignment instead of taking
   * the missing-id path.
   */
  @NonNull
  public final TextView ifvAddPhotoCover;

  @NonNull
  public final ImageView ivDoAddPhoto;

  @NonNull
  public final ImageView ivDoDelPhoto;

  private ItemRegisterAddPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvAddPhoto, @NonNull TextView ifvAddPhotoCover,
      @NonNull ImageView ivDoAddPhoto, @NonNull ImageView ivDoDelPhoto) {
    this.rootView = rootView;
    this.ifvAddPhoto = ifvAddPhoto;
    this.ifvAddPhotoCover = ifvAddPhotoCover;
    this.ivDoAddPhoto = ivDoAddPhoto;
    this.ivDoDelPhoto = ivDoDelPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root the parent's layout parameters
    // without attaching it. Attaching happens only on the next line.
    View root = inflater.inflate(R.layout.item_register_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisterAddPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.ifv_add_photo;
      ImageFilterView ifvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ifvAddPhoto == null) {
        break missingId;
      }

      id = R.id.ifv_add_photo_cover;
      TextView ifvAddPhotoCover = ViewBindings.findChildViewById(rootView, id);
      if (ifvAddPhotoCover == null) {
        break missingId;
      }

      id = R.id.iv_do_add_photo;
      ImageView ivDoAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDoAddPhoto == null) {
        break missingId;
      }

      id = R.id.iv_do_del_photo;
      ImageView ivDoDelPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDoDelPhoto == null) {
        break missingId;
      }

      return new ItemRegisterAddPhotoBinding((ConstraintLayout) rootView, ifvAddPhoto,
          ifvAddPhotoCover, ivDoAddPhoto, ivDoDelPhoto);
    }
    // The message names only the first missing id in the order ifv_add_photo, ifv_add_photo_cover,
    // iv_do_add_photo, iv_do_del_photo. For example, if only the last two are absent, the message
    // reports iv_do_add_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
