/*
 * Binds the item_directory_select layout, a ConstraintLayout root with two ImageViews and a
 * TextView. The root may come from either inflate overload or from an existing view passed to
 * bind. bind checks ivDirectorySelected, ivThumbnail and tvDirectoryPath in that order and
 * constructs the binding only when all three are present.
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

public final class ItemDirectorySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDirectorySelected;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvDirectoryPath;

  private ItemDirectorySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDirectorySelected, @NonNull ImageView ivThumbnail,
      @NonNull TextView tvDirectoryPath) {
    this.rootView = rootView;
    this.ivDirectorySelected = ivDirectorySelected;
    this.ivThumbnail = ivThumbnail;
    this.tvDirectoryPath = tvDirectoryPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent still lends layout params to the root without adding it,
   * leaving the caller to add the view later. true adds it right away, and then parent must be
   * non-null.
   */
  @NonNull
  public static ItemDirectorySelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_directory_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectorySelectBinding bind(@NonNull View rootView) {
    int id;
    // Example: a root lacking ivThumbnail passes the first lookup and breaks on the second with id
    // set to R.id.ivThumbnail. tvDirectoryPath is never searched, and the exception names
    // ivThumbnail.
    missingId: {
      id = R.id.ivDirectorySelected;
      ImageView ivDirectorySelected = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectorySelected == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvDirectoryPath;
      TextView tvDirectoryPath = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectoryPath == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another class fails even after all
      // three children were found.
      return new ItemDirectorySelectBinding((ConstraintLayout) rootView, ivDirectorySelected,
          ivThumbnail, tvDirectoryPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
