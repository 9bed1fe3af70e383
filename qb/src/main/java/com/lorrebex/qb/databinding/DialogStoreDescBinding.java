/*
 * Gives typed access to the dialog_store_desc layout: a LinearLayout root with a RecyclerView and
 * two TextViews below it, kept as final non-null fields. Inflating runs the layout through bind,
 * and bind can also take a tree that already exists. bind resolves the three children in order and
 * either returns a complete instance or throws for the first one absent.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.R;

public final class DialogStoreDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStoreDesc;

  @NonNull
  public final TextView tvStoreDescOk;

  @NonNull
  public final TextView tvStoreDescTitle;

  /**
   * The constructor is private, so bind is the only caller and every argument has already passed
   * its null check.
   */
  private DialogStoreDescBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStoreDesc, @NonNull TextView tvStoreDescOk,
      @NonNull TextView tvStoreDescTitle) {
    this.rootView = rootView;
    this.rvStoreDesc = rvStoreDesc;
    this.tvStoreDescOk = tvStoreDescOk;
    this.tvStoreDescTitle = tvStoreDescTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned without layout params and attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Attaching happens in the following step,
    // which dereferences parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_store_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreDescBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched. If rv_store_desc is found but tv_store_desc_ok is not, the
    // break leaves id on tv_store_desc_ok and the title lookup never runs.
    missingId: {
      id = R.id.rv_store_desc;
      RecyclerView rvStoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_store_desc_ok;
      TextView tvStoreDescOk = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDescOk == null) {
        break missingId;
      }

      id = R.id.tv_store_desc_title;
      TextView tvStoreDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDescTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new DialogStoreDescBinding((LinearLayout) rootView, rvStoreDesc, tvStoreDescOk,
          tvStoreDescTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
