/*
 * Inflates layout_register_add_photos and binds its ConstraintLayout root, one RecyclerView and
 * four TextViews to final fields. Inflation goes through the three-argument inflate, which hands
 * the root to bind. bind looks the five children up in a fixed order and either builds the binding
 * or throws, naming the first absent id. The instance never queries the hierarchy again after
 * construction.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.R;

public final class LayoutRegisterAddPhotosBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerAddPhotos;

  @NonNull
  public final TextView tvAddPNext;

  @NonNull
  public final TextView tvRegisterAddTitle;

  @NonNull
  public final TextView tvRegisterGenderTips;

  @NonNull
  public final TextView tvRegisterPhotosSecTitle;

  private LayoutRegisterAddPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerAddPhotos, @NonNull TextView tvAddPNext,
      @NonNull TextView tvRegisterAddTitle, @NonNull TextView tvRegisterGenderTips,
      @NonNull TextView tvRegisterPhotosSecTitle) {
    this.rootView = rootView;
    this.recyclerAddPhotos = recyclerAddPhotos;
    this.tvAddPNext = tvAddPNext;
    this.tvRegisterAddTitle = tvRegisterAddTitle;
    this.tvRegisterGenderTips = tvRegisterGenderTips;
    this.tvRegisterPhotosSecTitle = tvRegisterPhotosSecTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterAddPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout params to apply, and the returned root is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterAddPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_register_add_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterAddPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_add_photos;
      // The result is assigned to the declared field type, so a view with this id but another
      // class fails here with ClassCastException.
      RecyclerView recyclerAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddPhotos == null) {
        break missingId;
      }

      id = R.id.tv_add_p_next;
      TextView tvAddPNext = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPNext == null) {
        break missingId;
      }

      id = R.id.tv_register_add_title;
      TextView tvRegisterAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAddTitle == null) {
        break missingId;
      }

      id = R.id.tv_register_gender_tips;
      TextView tvRegisterGenderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterGenderTips == null) {
        break missingId;
      }

      id = R.id.tv_register_photos_sec_title;
      TextView tvRegisterPhotosSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPhotosSecTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets all five fields carry
      // @NonNull.
      return new LayoutRegisterAddPhotosBinding((ConstraintLayout) rootView, recyclerAddPhotos,
          tvAddPNext, tvRegisterAddTitle, tvRegisterGenderTips, tvRegisterPhotosSecTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException whose message ends with the full
    // resource name of the id being looked up when the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
