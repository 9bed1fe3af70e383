/*
 * Binds the activity_picture_selector layout: a ConstraintLayout root and 22 required descendants
 * of mixed types, including a VideoView, two RecyclerViews (one a FlexibleHeightRecyclerView) and
 * a ZoomImageView. Instances come only from bind, reached directly or through either inflate
 * overload; the private constructor just stores each reference in a final field. bind checks the
 * children one by one in field order and throws NullPointerException naming the first one it
 * cannot find, so a binding either holds every view or is not created. Each call yields a new
 * binding over the given views.
 */
package com.lorrebex.lib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.lib.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.view.FlexibleHeightRecyclerView;
import com.lorrebex.libs.view.ZoomImageView;

public final class ActivityPictureSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPreview;

  /**
   * Typed as VideoView, so a view of any other class under cvPreview fails during bind rather than
   * at first use.
   */
  @NonNull
  public final VideoView cvPreview;

  @NonNull
  public final ConstraintLayout flDirectoryBn;

  @NonNull
  public final FrameLayout flDirectorySelect;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDirectoryArrow;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivPreviewClose;

  @NonNull
  public final ImageView ivPreviewSelectBg;

  @NonNull
  public final ImageView ivVideoCtrlBtn;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final RecyclerView rvAlbum;

  /**
   * Must be the FlexibleHeightRecyclerView subclass, not just any RecyclerView as rvAlbum accepts,
   * because both the field and its lookup use that type.
   */
  @NonNull
  public final FlexibleHeightRecyclerView rvDirectorySelect;

  @NonNull
  public final TextView tvDirectory;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvPreviewSelectItem;

  @NonNull
  public final TextView tvPreviewSelectTxt;

  @NonNull
  public final TextView tvSelectedNum;

  /**
   * viewListTitleBar, viewPreviewTitleBar and vwDirectorySelectMask are typed as plain View, so
   * any widget class under these ids is accepted; only presence is checked.
   */
  @NonNull
  public final View viewListTitleBar;

  @NonNull
  public final View viewPreviewTitleBar;

  @NonNull
  public final View vwDirectorySelectMask;

  @NonNull
  public final ZoomImageView zivPreview;

  private ActivityPictureSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreview, @NonNull VideoView cvPreview,
      @NonNull ConstraintLayout flDirectoryBn, @NonNull FrameLayout flDirectorySelect,
      @NonNull ImageView ivClose, @NonNull ImageView ivDirectoryArrow, @NonNull ImageView ivDone,
      @NonNull ImageView ivPreviewClose, @NonNull ImageView ivPreviewSelectBg,
      @NonNull ImageView ivVideoCtrlBtn, @NonNull LinearLayout llManager,
      @NonNull RecyclerView rvAlbum, @NonNull FlexibleHeightRecyclerView rvDirectorySelect,
      @NonNull TextView tvDirectory, @NonNull TextView tvManager,
      @NonNull TextView tvPreviewSelectItem, @NonNull TextView tvPreviewSelectTxt,
      @NonNull TextView tvSelectedNum, @NonNull View viewListTitleBar,
      @NonNull View viewPreviewTitleBar, @NonNull View vwDirectorySelectMask,
      @NonNull ZoomImageView zivPreview) {
    this.rootView = rootView;
    this.clPreview = clPreview;
    this.cvPreview = cvPreview;
    this.flDirectoryBn = flDirectoryBn;
    this.flDirectorySelect = flDirectorySelect;
    this.ivClose = ivClose;
    this.ivDirectoryArrow = ivDirectoryArrow;
    this.ivDone = ivDone;
    this.ivPreviewClose = ivPreviewClose;
    this.ivPreviewSelectBg = ivPreviewSelectBg;
    this.ivVideoCtrlBtn = ivVideoCtrlBtn;
    this.llManager = llManager;
    this.rvAlbum = rvAlbum;
    this.rvDirectorySelect = rvDirectorySelect;
    this.tvDirectory = tvDirectory;
    this.tvManager = tvManager;
    this.tvPreviewSelectItem = tvPreviewSelectItem;
    this.tvPreviewSelectTxt = tvPreviewSelectTxt;
    this.tvSelectedNum = tvSelectedNum;
    this.viewListTitleBar = viewListTitleBar;
    this.viewPreviewTitleBar = viewPreviewTitleBar;
    this.vwDirectorySelectMask = vwDirectorySelectMask;
    this.zivPreview = zivPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs; with
    // true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_picture_selector, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it;
    // attaching happens before bind, so a failing bind leaves the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Example: if ivDone is absent, the six lookups before it succeed, id is R.id.ivDone when the
    // break runs, the 15 lookups after it are skipped, and the message names ivDone.
    missingId: {
      id = R.id.clPreview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.cvPreview;
      // The lookup's result is assigned to a VideoView local, which casts it, so a wrong widget
      // type surfaces as ClassCastException, not as the missing-view error.
      VideoView cvPreview = ViewBindings.findChildViewById(rootView, id);
      if (cvPreview == null) {
        break missingId;
      }

      id = R.id.flDirectoryBn;
      // flDirectoryBn is looked up as ConstraintLayout and flDirectorySelect below as FrameLayout;
      // the local types, not the id names, decide what is accepted.
      ConstraintLayout flDirectoryBn = ViewBindings.findChildViewById(rootView, id);
      if (flDirectoryBn == null) {
        break missingId;
      }

      id = R.id.flDirectorySelect;
      FrameLayout flDirectorySelect = ViewBindings.findChildViewById(rootView, id);
      if (flDirectorySelect == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDirectoryArrow;
      ImageView ivDirectoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectoryArrow == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivPreviewClose;
      ImageView ivPreviewClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewClose == null) {
        break missingId;
      }

      id = R.id.ivPreviewSelectBg;
      ImageView ivPreviewSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewSelectBg == null) {
        break missingId;
      }

      id = R.id.ivVideoCtrlBtn;
      ImageView ivVideoCtrlBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCtrlBtn == null) {
        break missingId;
      }

      id = R.id.llManager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.rvAlbum;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.rvDirectorySelect;
      FlexibleHeightRecyclerView rvDirectorySelect = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectorySelect == null) {
        break missingId;
      }

      id = R.id.tvDirectory;
      TextView tvDirectory = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectory == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvPreviewSelectItem;
      TextView tvPreviewSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewSelectItem == null) {
        break missingId;
      }

      id = R.id.tvPreviewSelectTxt;
      TextView tvPreviewSelectTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewSelectTxt == null) {
        break missingId;
      }

      id = R.id.tvSelectedNum;
      TextView tvSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      id = R.id.viewListTitleBar;
      View viewListTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewListTitleBar == null) {
        break missingId;
      }

      id = R.id.viewPreviewTitleBar;
      View viewPreviewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewPreviewTitleBar == null) {
        break missingId;
      }

      id = R.id.vwDirectorySelectMask;
      View vwDirectorySelectMask = ViewBindings.findChildViewById(rootView, id);
      if (vwDirectorySelectMask == null) {
        break missingId;
      }

      id = R.id.zivPreview;
      ZoomImageView zivPreview = ViewBindings.findChildViewById(rootView, id);
      if (zivPreview == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; several share a type, so swapping
      // two ImageViews or TextViews would still compile but bind the wrong views.
      return new ActivityPictureSelectorBinding((ConstraintLayout) rootView, clPreview, cvPreview,
          flDirectoryBn, flDirectorySelect, ivClose, ivDirectoryArrow, ivDone, ivPreviewClose,
          ivPreviewSelectBg, ivVideoCtrlBtn, llManager, rvAlbum, rvDirectorySelect, tvDirectory,
          tvManager, tvPreviewSelectItem, tvPreviewSelectTxt, tvSelectedNum, viewListTitleBar,
          viewPreviewTitleBar, vwDirectorySelectMask, zivPreview);
    }
    // Reached only by a break, so id holds the first missing view's id, rendered here as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
