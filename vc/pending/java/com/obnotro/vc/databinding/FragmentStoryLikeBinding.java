package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.SlipMoreRecyclerView;

/**
 * Binds a FrameLayout root holding a content LinearLayout and the like list.
 */
public final class FragmentStoryLikeBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SlipMoreRecyclerView likeList;

  public FragmentStoryLikeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull SlipMoreRecyclerView likeList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.likeList = likeList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
