/*
 * Binds the fragment_moments layout, whose root is a SmartRefreshLayout. It gives typed references
 * to an app bar, two lists, an empty-state binding, a CoordinatorLayout and a ViewStub. Both
 * inflate overloads end in bind, which resolves the ids in declaration order and builds the
 * instance only when all of them are present. refreshLayoutMoment is not looked up by id; it is
 * the root itself, so getRoot and refreshLayoutMoment return the same object.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout.SmartRefreshLayout;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.VP2RecyclerView;

public final class FragmentMomentsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbarTopic;

  /**
   * A nested LayoutEmptyBinding built from the no_result view during bind.
   */
  @NonNull
  public final LayoutEmptyBinding noResult;

  @NonNull
  public final RecyclerView recyclerMoments;

  @NonNull
  public final VP2RecyclerView recyclerSquareTopics;

  /**
   * Same object as the private rootView; the layout uses the refresh layout as its root, so there
   * is no separate view to look up.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutMoment;

  @NonNull
  public final CoordinatorLayout scrollView;

  /**
   * A ViewStub replaces itself in its parent when inflated. After that, this field still points at
   * the stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub viewStubLocation;

  private FragmentMomentsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appbarTopic, @NonNull LayoutEmptyBinding noResult,
      @NonNull RecyclerView recyclerMoments, @NonNull VP2RecyclerView recyclerSquareTopics,
      @NonNull SmartRefreshLayout refreshLayoutMoment, @NonNull CoordinatorLayout scrollView,
      @NonNull ViewStub viewStubLocation) {
    this.rootView = rootView;
    this.appbarTopic = appbarTopic;
    this.noResult = noResult;
    this.recyclerMoments = recyclerMoments;
    this.recyclerSquareTopics = recyclerSquareTopics;
    this.refreshLayoutMoment = refreshLayoutMoment;
    this.scrollView = scrollView;
    this.viewStubLocation = viewStubLocation;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With false passed here, parent only supplies layout params. addView below attaches when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out so the id of that view can be reported below.
    int id;
    // If appbar_topic is present and no_result is absent, id holds R.id.no_result at the break, so
    // the message names no_result and the remaining ids are not checked.
    missingId: {
      id = R.id.appbar_topic;
      AppBarLayout appbarTopic = ViewBindings.findChildViewById(rootView, id);
      if (appbarTopic == null) {
        break missingId;
      }

      id = R.id.no_result;
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_noResult = LayoutEmptyBinding.bind(noResult);

      id = R.id.recycler_moments;
      RecyclerView recyclerMoments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMoments == null) {
        break missingId;
      }

      id = R.id.recycler_square_topics;
      VP2RecyclerView recyclerSquareTopics = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSquareTopics == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root that is not a
      // SmartRefreshLayout therefore throws ClassCastException before scroll_view and
      // view_stub_location are ever looked up.
      SmartRefreshLayout refreshLayoutMoment = (SmartRefreshLayout) rootView;

      id = R.id.scroll_view;
      CoordinatorLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_stub_location;
      ViewStub viewStubLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewStubLocation == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and refreshLayoutMoment hold
      // the same object.
      return new FragmentMomentsBinding((SmartRefreshLayout) rootView, appbarTopic, binding_noResult,
          recyclerMoments, recyclerSquareTopics, refreshLayoutMoment, scrollView, viewStubLocation);
    }
    // Reached only by a break; getResourceName converts the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
