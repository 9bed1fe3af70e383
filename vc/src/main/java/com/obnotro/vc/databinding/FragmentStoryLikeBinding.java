/*
 * Wraps a story like fragment's root FrameLayout, content LinearLayout and SlipMoreRecyclerView.
 * Its one inflate method builds the layout and fills the binding in a single step.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;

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

  @NonNull
  public static FragmentStoryLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params derived from a container, and it is not
    // attached here, so the caller must add it where needed.
    View root = inflater.inflate(R.layout.fragment_story_like, null, false);
    // Neither lookup is checked, so both IDs must exist for the fields to hold views. The root
    // must be a FrameLayout for the cast.
    return new FragmentStoryLikeBinding((FrameLayout) root, root.findViewById(R.id.content_layout), root.findViewById(R.id.like_list));
  }
}
