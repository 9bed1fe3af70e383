/*
 * Binds the layout_speed_dating_float layout, a FrameLayout root holding an avatar list view, a
 * marquee text view and a title text view, to final fields. Both inflate overloads inflate
 * detached and pass the root to bind. bind checks avatar_scroll, tv_speed_dating_matching and
 * tv_speed_dating_title in that order, and throws for the first one it cannot find.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;
import com.lorrebex.qb.features.home.match.speed_dating.SpeedDatingAvatarListView;
import com.lorrebex.qb.widget.MarqueeTextView;

public final class LayoutSpeedDatingFloatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view found under avatar_scroll is assigned to this type in bind, so a different class
   * there fails with ClassCastException during binding.
   */
  @NonNull
  public final SpeedDatingAvatarListView avatarScroll;

  @NonNull
  public final MarqueeTextView tvSpeedDatingMatching;

  @NonNull
  public final TextView tvSpeedDatingTitle;

  private LayoutSpeedDatingFloatBinding(@NonNull FrameLayout rootView,
      @NonNull SpeedDatingAvatarListView avatarScroll,
      @NonNull MarqueeTextView tvSpeedDatingMatching, @NonNull TextView tvSpeedDatingTitle) {
    this.rootView = rootView;
    this.avatarScroll = avatarScroll;
    this.tvSpeedDatingMatching = tvSpeedDatingMatching;
    this.tvSpeedDatingTitle = tvSpeedDatingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedDatingFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedDatingFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_speed_dating_float, parent, false);
    // Adds the root manually; passing true with a null parent throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedDatingFloatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.avatar_scroll;
      SpeedDatingAvatarListView avatarScroll = ViewBindings.findChildViewById(rootView, id);
      if (avatarScroll == null) {
        break missingId;
      }

      id = R.id.tv_speed_dating_matching;
      MarqueeTextView tvSpeedDatingMatching = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDatingMatching == null) {
        break missingId;
      }

      id = R.id.tv_speed_dating_title;
      TextView tvSpeedDatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDatingTitle == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root must be a FrameLayout or this cast
      // throws.
      return new LayoutSpeedDatingFloatBinding((FrameLayout) rootView, avatarScroll,
          tvSpeedDatingMatching, tvSpeedDatingTitle);
    }
    // Names the first id not found. With avatar_scroll missing, the other two ids are never
    // checked, and avatar_scroll is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
