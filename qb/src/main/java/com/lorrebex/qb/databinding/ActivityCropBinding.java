/*
 * Binds the activity_crop layout to a LinearLayout root holding an XCropPhotoView and a
 * CommonToolBar, both from the shared libs view package. The inflate overloads end in bind, which
 * finds both children by ID and throws, naming the missing ID, if either is absent.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.libs.view.XCropPhotoView;
import com.lorrebex.qb.R;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XCropPhotoView cropView;

  @NonNull
  public final CommonToolBar toolbar;

  private ActivityCropBinding(@NonNull LinearLayout rootView, @NonNull XCropPhotoView cropView,
      @NonNull CommonToolBar toolbar) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching waits for the flag below.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The crop view is checked before the toolbar, so if both are absent the message names
    // crop_view.
    missingId: {
      id = R.id.crop_view;
      XCropPhotoView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityCropBinding((LinearLayout) rootView, cropView, toolbar);
    }
    // getResourceName makes the message show the ID's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
