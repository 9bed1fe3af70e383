package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the story feed's refresh layout, tab TextViews and ViewPager2 under a FrameLayout root.
 */
public final class FragmentStoryFeedBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tabMyPop;

  @NonNull
  public final TextView tabPopLeftTextview;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The two tab TextViews are adjacent parameters of the same type. Passing them swapped compiles
   * but exchanges the tabs.
   */
  public FragmentStoryFeedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tabMyPop, @NonNull TextView tabPopLeftTextview,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.tabMyPop = tabMyPop;
    this.tabPopLeftTextview = tabPopLeftTextview;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
