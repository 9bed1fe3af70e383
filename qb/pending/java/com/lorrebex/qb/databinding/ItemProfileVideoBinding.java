/*
 * Wraps the item_profile_video layout, whose root view is itself a VideoPlayView, in a typed
 * holder. Both inflate overloads end in bind, and bind can also be called on a view that was
 * inflated elsewhere. bind does not look up any child views: it checks for null, then casts the
 * root.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.VideoPlayView;

public final class ItemProfileVideoBinding implements ViewBinding {
  @NonNull
  private final VideoPlayView rootView;

  /**
   * This is the same object as rootView, because the layout is a single view that is exposed under
   * this name.
   */
  @NonNull
  public final VideoPlayView video;

  private ItemProfileVideoBinding(@NonNull VideoPlayView rootView,
      @NonNull VideoPlayView video) {
    this.rootView = rootView;
    this.video = video;
  }

  @Override
  @NonNull
  public VideoPlayView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_video, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it receives addView
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    VideoPlayView video = (VideoPlayView) rootView;

    return new ItemProfileVideoBinding((VideoPlayView) rootView, video);
  }
}
