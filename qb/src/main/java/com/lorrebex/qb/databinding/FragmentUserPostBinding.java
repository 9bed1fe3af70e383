/*
 * Binds the views of layout R.layout.k2, whose root is a SmartRefreshLayout, to typed fields: a
 * LinearLayout, a RecyclerView and a TextView found by id, plus the root itself. inflate builds
 * the tree and hands its root to bind, and bind calls the private constructor only once every
 * lookup has succeeded.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout.SmartRefreshLayout;
import com.lorrebex.qb.R;

public final class FragmentUserPostBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvUserMoments;

  /**
   * This is the same object as rootView, because bind passes the cast root for both; it gives
   * callers public typed access next to getRoot.
   */
  @NonNull
  public final SmartRefreshLayout srlUserMoment;

  @NonNull
  public final TextView tvAdd;

  private FragmentUserPostBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvUserMoments,
      @NonNull SmartRefreshLayout srlUserMoment, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvUserMoments = rvUserMoments;
    this.srlUserMoment = srlUserMoment;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPostBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater only uses it for the root's
    // layout params and returns the new root, not parent. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.k2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPostBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first missing view. findChildViewById
    // searches only below rootView, so a rootView that is not a ViewGroup makes R.id.Hb the
    // reported id.
    missingId: {
      id = R.id.Hb;
      LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.re;
      RecyclerView rvUserMoments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUserMoments == null) {
        break missingId;
      }

      // There is no lookup here, because the root is this view. The cast throws ClassCastException
      // if the root is not a SmartRefreshLayout.
      SmartRefreshLayout srlUserMoment = (SmartRefreshLayout) rootView;

      id = R.id.xh;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      return new FragmentUserPostBinding((SmartRefreshLayout) rootView, llEmpty, rvUserMoments,
          srlUserMoment, tvAdd);
    }
    // getResourceName gives the package:type/entry form, so a missing R.id.re is reported as that
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
