/*
 * Caches the views of the dialog_photos_select layout: a ConstraintLayout root, one ImageView and
 * five TextViews, all as final fields. Callers either inflate, which builds the layout and hands
 * its root to bind, or call bind on a root they already have. bind resolves each child by ID in a
 * fixed order and either returns a fully filled instance or throws. As a result, no field of a
 * built instance is null.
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

public final class DialogPhotosSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhotosSelClose;

  @NonNull
  public final TextView tvPSelCamera;

  @NonNull
  public final TextView tvPSelPhoto;

  @NonNull
  public final TextView tvPSelVideo;

  @NonNull
  public final TextView tvPhotosSelSecTitle;

  @NonNull
  public final TextView tvPhotosSelTitle;

  private DialogPhotosSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhotosSelClose, @NonNull TextView tvPSelCamera,
      @NonNull TextView tvPSelPhoto, @NonNull TextView tvPSelVideo,
      @NonNull TextView tvPhotosSelSecTitle, @NonNull TextView tvPhotosSelTitle) {
    this.rootView = rootView;
    this.ivPhotosSelClose = ivPhotosSelClose;
    this.tvPSelCamera = tvPSelCamera;
    this.tvPSelPhoto = tvPSelPhoto;
    this.tvPSelVideo = tvPSelVideo;
    this.tvPhotosSelSecTitle = tvPhotosSelSecTitle;
    this.tvPhotosSelTitle = tvPhotosSelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, typed as its ConstraintLayout root.
    return rootView;
  }

  @NonNull
  public static DialogPhotosSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotosSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching through it would make the call
    // return parent instead of the layout root that bind needs. Attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.dialog_photos_select, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotosSelectBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // id is written before each lookup, so on break it still names the view that was not found.
      // For example, if tvPSelPhoto is missing, the message reports tvPSelPhoto even when later
      // views are missing too.
      id = R.id.ivPhotosSelClose;
      ImageView ivPhotosSelClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotosSelClose == null) {
        break missingId;
      }

      id = R.id.tvPSelCamera;
      TextView tvPSelCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvPSelCamera == null) {
        break missingId;
      }

      id = R.id.tvPSelPhoto;
      TextView tvPSelPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPSelPhoto == null) {
        break missingId;
      }

      id = R.id.tvPSelVideo;
      TextView tvPSelVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPSelVideo == null) {
        break missingId;
      }

      id = R.id.tvPhotosSelSecTitle;
      TextView tvPhotosSelSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosSelSecTitle == null) {
        break missingId;
      }

      id = R.id.tvPhotosSelTitle;
      TextView tvPhotosSelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosSelTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. The cast fails with ClassCastException
      // if the layout root is another type.
      return new DialogPhotosSelectBinding((ConstraintLayout) rootView, ivPhotosSelClose,
          tvPSelCamera, tvPSelPhoto, tvPSelVideo, tvPhotosSelSecTitle, tvPhotosSelTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, so the message
    // ends in something like :id/tvPSelCamera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
