/*
 * Wraps the item_fb_screenshots_pic layout: a CardView root with three ImageViews, ivDeletePic,
 * ivPicture and ivPlayIcon. inflate creates the tree and passes its root to bind. bind looks up
 * the three images in that order, and the private constructor runs only when all are present. A
 * missing image aborts with a NullPointerException naming its id.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.lorrebex.qb.R;

public final class ItemFbScreenshotsPicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDeletePic;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivPlayIcon;

  private ItemFbScreenshotsPicBinding(@NonNull CardView rootView, @NonNull ImageView ivDeletePic,
      @NonNull ImageView ivPicture, @NonNull ImageView ivPlayIcon) {
    this.rootView = rootView;
    this.ivDeletePic = ivDeletePic;
    this.ivPicture = ivPicture;
    this.ivPlayIcon = ivPlayIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFbScreenshotsPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFbScreenshotsPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root is the CardView that bind casts; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_fb_screenshots_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFbScreenshotsPicBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up so a missing one can be reported.
    int id;
    // The block is left at the first null, with id naming that image. If ivPicture is missing, the
    // message names ivPicture and ivPlayIcon is never searched for.
    missingId: {
      id = R.id.ivDeletePic;
      ImageView ivDeletePic = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePic == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      // All three images are non-null here. The cast throws ClassCastException if the root is not
      // a CardView.
      return new ItemFbScreenshotsPicBinding((CardView) rootView, ivDeletePic, ivPicture,
          ivPlayIcon);
    }
    // Maps the failed int id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
