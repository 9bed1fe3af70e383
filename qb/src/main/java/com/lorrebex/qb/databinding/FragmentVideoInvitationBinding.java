/*
 * Binds layout R.layout.m2, with a ConstraintLayout root, to two fields: an included empty-state
 * layout wrapped as a LayoutEmptyBinding, and a VP2RecyclerView. inflate creates the tree and
 * passes its root to bind. bind looks up R.id.bd and then R.id.te, throwing a NullPointerException
 * that names the first one missing.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.VP2RecyclerView;

public final class FragmentVideoInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding, not a View: R.id.bd is the root of an included layout, and its
   * children are reached through LayoutEmptyBinding's fields.
   */
  @NonNull
  public final LayoutEmptyBinding noResult;

  @NonNull
  public final VP2RecyclerView rvVideoInvite;

  private FragmentVideoInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyBinding noResult, @NonNull VP2RecyclerView rvVideoInvite) {
    this.rootView = rootView;
    this.noResult = noResult;
    this.rvVideoInvite = rvVideoInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoInvitationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the new root rather than parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.m2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoInvitationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bd;
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_noResult = LayoutEmptyBinding.bind(noResult);

      id = R.id.te;
      VP2RecyclerView rvVideoInvite = (VP2RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvVideoInvite == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the NullPointerException below.
      return new FragmentVideoInvitationBinding((ConstraintLayout) rootView, binding_noResult,
          rvVideoInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
