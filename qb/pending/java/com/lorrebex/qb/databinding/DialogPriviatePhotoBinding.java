/*
 * Gives typed access to the dialog_priviate_photo layout: a ConstraintLayout root, three TextViews
 * with iv-prefixed names, one ImageView and one title TextView. inflate creates the view tree and
 * delegates to bind. bind checks the five children in a fixed order and returns an instance only
 * when every one is present; otherwise it throws and names the missing ID.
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

public final class DialogPriviatePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView. The lookup result in bind is assigned to this type, so another view class
   * under this ID fails with ClassCastException.
   */
  @NonNull
  public final TextView ivPSelAlbum;

  @NonNull
  public final TextView ivPSelCamera;

  @NonNull
  public final TextView ivPSelVideo;

  @NonNull
  public final ImageView ivPhotosSelClose;

  @NonNull
  public final TextView tvPhotosSelTitle;

  private DialogPriviatePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivPSelAlbum, @NonNull TextView ivPSelCamera, @NonNull TextView ivPSelVideo,
      @NonNull ImageView ivPhotosSelClose, @NonNull TextView tvPhotosSelTitle) {
    this.rootView = rootView;
    this.ivPSelAlbum = ivPSelAlbum;
    this.ivPSelCamera = ivPSelCamera;
    this.ivPSelVideo = ivPSelVideo;
    this.ivPhotosSelClose = ivPhotosSelClose;
    this.tvPhotosSelTitle = tvPhotosSelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogPriviatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriviatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned view is the layout root and not parent;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_priviate_photo, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriviatePhotoBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported. If both ivPSelAlbum and
      // tvPhotosSelTitle are absent, only ivPSelAlbum is named.
      id = R.id.ivPSelAlbum;
      TextView ivPSelAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivPSelAlbum == null) {
        break missingId;
      }

      id = R.id.ivPSelCamera;
      TextView ivPSelCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivPSelCamera == null) {
        break missingId;
      }

      id = R.id.ivPSelVideo;
      TextView ivPSelVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPSelVideo == null) {
        break missingId;
      }

      id = R.id.ivPhotosSelClose;
      ImageView ivPhotosSelClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotosSelClose == null) {
        break missingId;
      }

      id = R.id.tvPhotosSelTitle;
      TextView tvPhotosSelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosSelTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new DialogPriviatePhotoBinding((ConstraintLayout) rootView, ivPSelAlbum, ivPSelCamera,
          ivPSelVideo, ivPhotosSelClose, tvPhotosSelTitle);
    }
    // The exception names the ID as package:type/entry text, as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
