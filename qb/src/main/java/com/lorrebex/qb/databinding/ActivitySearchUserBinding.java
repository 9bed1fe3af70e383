/*
 * Binds the search-user screen: inflate builds the layout and hands its root to bind, which finds
 * each required child by id and fails at the first missing one. Two children are included layouts,
 * so their root views are wrapped by calling those classes' own bind methods. All fields are final
 * and set once by the private constructor. The root must be a LinearLayout, returned by getRoot.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class ActivitySearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClean;

  /**
   * A nested binding rather than a plain view, so the included layout's children are reached
   * through it.
   */
  @NonNull
  public final LayoutCommonNoResultBinding noResult;

  @NonNull
  public final ItemSearchUserBinding searchLayout;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvSearchCancel;

  private ActivitySearchUserBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchClean, @NonNull LayoutCommonNoResultBinding noResult,
      @NonNull ItemSearchUserBinding searchLayout, @NonNull CommonToolBar toolbar,
      @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivSearchClean = ivSearchClean;
    this.noResult = noResult;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // Attaching, when asked, is done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is assigned before every lookup, so a break leaves it naming the first missing view in
    // this order; for example, an absent et_search is reported even if toolbar is also absent.
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_clean;
      ImageView ivSearchClean = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClean == null) {
        break missingId;
      }

      id = R.id.no_result;
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include's root is found, so any failure inside it
      // surfaces before the views after it are looked up.
      LayoutCommonNoResultBinding binding_noResult = LayoutCommonNoResultBinding.bind(noResult);

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      ItemSearchUserBinding binding_searchLayout = ItemSearchUserBinding.bind(searchLayout);

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here, only after every lookup has succeeded.
      return new ActivitySearchUserBinding((LinearLayout) rootView, clSearch, etSearch,
          ivSearchClean, binding_noResult, binding_searchLayout, toolbar, tvSearchCancel);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
