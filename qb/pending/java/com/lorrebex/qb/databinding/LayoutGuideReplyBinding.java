/*
 * Builds a typed view holder for layout_guide_reply, whose ConstraintLayout root holds a close
 * image and a LinearLayout container. A caller either inflates the layout, with or without a
 * parent, or binds an existing root. Both paths meet in bind, which resolves ivClose and then
 * llContainer among the root's descendants and passes them to the private constructor. A missing
 * child stops bind with a NullPointerException naming that child's resource entry.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class LayoutGuideReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  private LayoutGuideReplyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent are applied to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching would make it return parent rather
    // than this layout's root. Attaching is done below only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_guide_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets both lookups share one failure path. If llContainer is missing, the
    // break leaves id at R.id.llContainer, and getResourceName turns it into a package:type/entry
    // string for the message.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // ClassCastException results if the root passed in is not a ConstraintLayout.
      return new LayoutGuideReplyBinding((ConstraintLayout) rootView, ivClose, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
