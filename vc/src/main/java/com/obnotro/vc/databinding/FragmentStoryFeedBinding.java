/*
 * Gives typed access to a story feed layout: a FrameLayout root with a content LinearLayout, a
 * SmartRefreshLayout, two tab TextViews, a ViewPager2 and a tips LinearLayout. inflate builds the
 * tree, and bind finds the six children in order, throwing a NullPointerException that names the
 * first missing one. The constructor stores each view and copies three of them into second names:
 * storyPager for viewPager, firstTabText for tabMyPop and secondTabText for tabPopLeftTextview.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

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
     * Alias of viewPager; both fields reference the ViewPager2 passed to the constructor.
     */
    @NonNull
    public final ViewPager2 storyPager;

    /**
     * Holds the same TextView object as tabMyPop.
     */
    @NonNull
    public final TextView firstTabText;

    /**
     * Holds the same TextView object as tabPopLeftTextview.
     */
    @NonNull
    public final TextView secondTabText;

    @NonNull
    public final LinearLayout tipsLayout;

  /**
   * The two tab TextViews are adjacent parameters of the same type. Passing them swapped compiles
   * but exchanges the tabs.
   */
  public FragmentStoryFeedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tabMyPop, @NonNull TextView tabPopLeftTextview,
      @NonNull ViewPager2 viewPager,
            @NonNull LinearLayout tipsLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.tabMyPop = tabMyPop;
    this.tabPopLeftTextview = tabPopLeftTextview;
    this.viewPager = viewPager;
        // The alias assignments reuse the parameters above, so no extra lookup is needed and each
        // pair of fields refers to one view.
        this.storyPager = viewPager;
        this.firstTabText = tabMyPop;
        this.secondTabText = tabPopLeftTextview;
        this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentStoryFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoryFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so bind gets the layout's own root. When attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_story_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoryFeedBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        missingId: {
            // The lookup order follows the constructor's parameters. If refresh_layout is absent,
            // content_layout is found first, id becomes R.id.refresh_layout, and the block breaks
            // before any later lookup.
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tab_my_pop;
            TextView tabMyPop = ViewBindings.findChildViewById(rootView, id);
            if (tabMyPop == null) {
                break missingId;
            }

            id = R.id.tab_pop_left_textview;
            TextView tabPopLeftTextview = ViewBindings.findChildViewById(rootView, id);
            if (tabPopLeftTextview == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tips_layout;
            LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipsLayout == null) {
                break missingId;
            }

            // tipsLayout comes last in both the lookups and the constructor. A layout root that is
            // not a FrameLayout fails the cast with ClassCastException.
            return new FragmentStoryFeedBinding((FrameLayout) rootView, contentLayout, refreshLayout, tabMyPop, tabPopLeftTextview, viewPager, tipsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
