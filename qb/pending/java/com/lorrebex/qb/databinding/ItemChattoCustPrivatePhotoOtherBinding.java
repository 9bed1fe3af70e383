/*
 * Wraps the itemChattoCustPrivatePhotoOther layout, exposing its LinearLayout root and a single
 * FrameLayout child. Inflate builds the tree and passes the root to bind. Bind either finds
 * llNoticePhotoBeView and builds the binding, or throws a NullPointerException carrying that
 * view's resource name.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class ItemChattoCustPrivatePhotoOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout llNoticePhotoBeView;

  private ItemChattoCustPrivatePhotoOtherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout llNoticePhotoBeView) {
    this.rootView = rootView;
    this.llNoticePhotoBeView = llNoticePhotoBeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoCustPrivatePhotoOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoCustPrivatePhotoOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; addView below attaches on request and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.itemChattoCustPrivatePhotoOther, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoCustPrivatePhotoOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.llNoticePhotoBeView;
      FrameLayout llNoticePhotoBeView = ViewBindings.findChildViewById(rootView, id);
      if (llNoticePhotoBeView == null) {
        break missingId;
      }

      // Casting assumes the layout's outer element is a LinearLayout.
      return new ItemChattoCustPrivatePhotoOtherBinding((LinearLayout) rootView,
          llNoticePhotoBeView);
    }
    // With only one lookup, id here is always R.id.llNoticePhotoBeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
