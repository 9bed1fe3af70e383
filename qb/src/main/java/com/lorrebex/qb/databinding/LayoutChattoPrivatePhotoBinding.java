/*
 * Wraps the private photo layout as typed references to its FrameLayout root and child views,
 * among them a video player, a switch and a toolbar. Both inflate overloads funnel into bind,
 * which can also be called on an existing view. bind resolves the children in a fixed order and
 * constructs the binding only if none is missing. Nothing is mutable after construction, and
 * beyond getting the binding through inflate or bind, no call order is required.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.CommonSwitchButton;
import com.lorrebex.qb.widget.VideoPlayView;

/**
 * Binds the private photo layout; eleven child views, including the toolbar and switch, must all
 * exist under the root.
 */
public final class LayoutChattoPrivatePhotoBinding implements ViewBinding {
  /**
   * Holds the same view passed to bind; getRoot returns it, and adding it to a parent is left to
   * the caller unless inflate attaches it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoPlayView cvPrivateVideo;

  @NonNull
  public final FrameLayout flPrivatePhotoSelect;

  @NonNull
  public final ImageView ivPrivateGiftEffect;

  @NonNull
  public final ImageView ivPrivatePhoto;

  @NonNull
  public final LinearLayout llPrivateGuide;

  @NonNull
  public final LinearLayout llPrivatePhoto;

  @NonNull
  public final CommonSwitchButton sbPhotoPrivate;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvPrivateGiftName;

  @NonNull
  public final TextView tvPrivateGiftSum;

  @NonNull
  public final TextView tvPrivatePhotoSend;

  private LayoutChattoPrivatePhotoBinding(@NonNull FrameLayout rootView,
      @NonNull VideoPlayView cvPrivateVideo, @NonNull FrameLayout flPrivatePhotoSelect,
      @NonNull ImageView ivPrivateGiftEffect, @NonNull ImageView ivPrivatePhoto,
      @NonNull LinearLayout llPrivateGuide, @NonNull LinearLayout llPrivatePhoto,
      @NonNull CommonSwitchButton sbPhotoPrivate, @NonNull CommonToolBar toolbar,
      @NonNull TextView tvPrivateGiftName, @NonNull TextView tvPrivateGiftSum,
      @NonNull TextView tvPrivatePhotoSend) {
    this.rootView = rootView;
    this.cvPrivateVideo = cvPrivateVideo;
    this.flPrivatePhotoSelect = flPrivatePhotoSelect;
    this.ivPrivateGiftEffect = ivPrivateGiftEffect;
    this.ivPrivatePhoto = ivPrivatePhoto;
    this.llPrivateGuide = llPrivateGuide;
    this.llPrivatePhoto = llPrivatePhoto;
    this.sbPhotoPrivate = sbPhotoPrivate;
    this.toolbar = toolbar;
    this.tvPrivateGiftName = tvPrivateGiftName;
    this.tvPrivateGiftSum = tvPrivateGiftSum;
    this.tvPrivatePhotoSend = tvPrivatePhotoSend;
  }

  /**
   * Returns the FrameLayout, a covariant override of the View-typed getRoot in ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChattoPrivatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params from a container are generated for the root, and the
    // root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChattoPrivatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the caller decides attachment; passing parent still lets its layout
    // params be generated.
    View root = inflater.inflate(R.layout.layoutChattoPrivatePhoto, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after attachment, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutChattoPrivatePhotoBinding bind(@NonNull View rootView) {
    // Needs no initializer: every path to the throw passes an assignment inside the labeled block
    // first.
    int id;
    // Lookups run in field order and stop at the first null, with id left set to that view's ID.
    missingId: {
      id = R.id.cvPrivateVideo;
      // The generic lookup's result is cast to VideoPlayView on assignment, so a view with this ID
      // but a different class fails with ClassCastException instead of the missing-view message.
      VideoPlayView cvPrivateVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvPrivateVideo == null) {
        break missingId;
      }

      id = R.id.flPrivatePhotoSelect;
      FrameLayout flPrivatePhotoSelect = ViewBindings.findChildViewById(rootView, id);
      if (flPrivatePhotoSelect == null) {
        break missingId;
      }

      id = R.id.ivPrivateGiftEffect;
      ImageView ivPrivateGiftEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateGiftEffect == null) {
        break missingId;
      }

      id = R.id.ivPrivatePhoto;
      ImageView ivPrivatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivatePhoto == null) {
        break missingId;
      }

      id = R.id.llPrivateGuide;
      LinearLayout llPrivateGuide = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateGuide == null) {
        break missingId;
      }

      id = R.id.llPrivatePhoto;
      LinearLayout llPrivatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPrivatePhoto == null) {
        break missingId;
      }

      id = R.id.sbPhotoPrivate;
      // The view's actual class must be CommonSwitchButton or a subclass, since the typed local
      // forces a cast here.
      CommonSwitchButton sbPhotoPrivate = ViewBindings.findChildViewById(rootView, id);
      if (sbPhotoPrivate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If more than one view under the root carries this ID, whichever match the search reaches
      // first is bound, and it must be a CommonToolBar or the assignment throws.
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPrivateGiftName;
      TextView tvPrivateGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateGiftName == null) {
        break missingId;
      }

      id = R.id.tvPrivateGiftSum;
      TextView tvPrivateGiftSum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateGiftSum == null) {
        break missingId;
      }

      id = R.id.tvPrivatePhotoSend;
      // Last lookup, so it is reached only when all ten earlier lookups succeeded; if only
      // tvPrivatePhotoSend is absent, the error names this view.
      TextView tvPrivatePhotoSend = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePhotoSend == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws before any binding is returned.
      return new LayoutChattoPrivatePhotoBinding((FrameLayout) rootView, cvPrivateVideo,
          flPrivatePhotoSelect, ivPrivateGiftEffect, ivPrivatePhoto, llPrivateGuide,
          llPrivatePhoto, sbPhotoPrivate, toolbar, tvPrivateGiftName, tvPrivateGiftSum,
          tvPrivatePhotoSend);
    }
    // Reports the first missing view's resource name and throws instead of returning a binding
    // with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    // The text joins the fixed prefix with getResourceName's package:type/entry form, such as one
    // ending id/cvPrivateVideo when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
