/*
 * Wraps the dialog_post_moment layout, which has a ConstraintLayout root, four TextViews with
 * iv-prefixed names, one ImageView and two title TextViews. Both inflate overloads end in bind,
 * which looks up the seven children by ID in a fixed order. bind either builds an instance holding
 * all of them or throws on the first one absent. Callers then reach the views through the public
 * final fields and reach the root through getRoot.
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

public final class DialogPostMomentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView despite the iv prefix. bind assigns the looked-up view to this type, so a
   * view of an unrelated class under this ID raises ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final TextView ivPSelCamera;

  @NonNull
  public final TextView ivPSelClips;

  @NonNull
  public final TextView ivPSelPic;

  @NonNull
  public final TextView ivPSelVideo;

  @NonNull
  public final ImageView ivPostMomentClose;

  @NonNull
  public final TextView tvPostMomentSecTitle;

  @NonNull
  public final TextView tvPostMomentTitle;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private DialogPostMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivPSelCamera, @NonNull TextView ivPSelClips, @NonNull TextView ivPSelPic,
      @NonNull TextView ivPSelVideo, @NonNull ImageView ivPostMomentClose,
      @NonNull TextView tvPostMomentSecTitle, @NonNull TextView tvPostMomentTitle) {
    this.rootView = rootView;
    this.ivPSelCamera = ivPSelCamera;
    this.ivPSelClips = ivPSelClips;
    this.ivPSelPic = ivPSelPic;
    this.ivPSelVideo = ivPSelVideo;
    this.ivPostMomentClose = ivPostMomentClose;
    this.tvPostMomentSecTitle = tvPostMomentSecTitle;
    this.tvPostMomentTitle = tvPostMomentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root. The manual addView
    // that follows gives the same attachment while keeping that return value.
    View root = inflater.inflate(R.layout.dialog_post_moment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostMomentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so on break id still holds the failing ID for the
      // message below.
      id = R.id.ivPSelCamera;
      TextView ivPSelCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivPSelCamera == null) {
        break missingId;
      }

      id = R.id.ivPSelClips;
      TextView ivPSelClips = ViewBindings.findChildViewById(rootView, id);
      if (ivPSelClips == null) {
        break missingId;
      }

      id = R.id.ivPSelPic;
      TextView ivPSelPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPSelPic == null) {
        break missingId;
      }

      id = R.id.ivPSelVideo;
      TextView ivPSelVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPSelVideo == null) {
        break missingId;
      }

      id = R.id.ivPostMomentClose;
      // The only ImageView child; the other six lookups expect TextViews.
      ImageView ivPostMomentClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPostMomentClose == null) {
        break missingId;
      }

      id = R.id.tvPostMomentSecTitle;
      TextView tvPostMomentSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostMomentSecTitle == null) {
        break missingId;
      }

      id = R.id.tvPostMomentTitle;
      TextView tvPostMomentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostMomentTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast throws if the layout root is not a
      // ConstraintLayout.
      return new DialogPostMomentBinding((ConstraintLayout) rootView, ivPSelCamera, ivPSelClips,
          ivPSelPic, ivPSelVideo, ivPostMomentClose, tvPostMomentSecTitle, tvPostMomentTitle);
    }
    // Turns the numeric ID into its package:type/entry name, so the exception names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
