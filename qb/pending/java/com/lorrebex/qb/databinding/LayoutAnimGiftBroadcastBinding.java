/*
 * Wraps the views of the layout_anim_gift_broadcast layout. Either inflate overload builds the
 * view tree and hands its root to bind, which looks up the close image, the gift image and the
 * MarqueeTextView by id and stores them with the root in final fields. Callers then reach the
 * views through these fields and the root through getRoot. The constructor is private, so bind is
 * the only way to get an instance.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.MarqueeTextView;

/** Generated ViewBinding for {@code layout_anim_gift_broadcast.xml} */
public final class LayoutAnimGiftBroadcastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final MarqueeTextView tvText;

  private LayoutAnimGiftBroadcastBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivGift, @NonNull MarqueeTextView tvText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimGiftBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimGiftBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root gets layout params from it, but attaching stays false
    // here and is done by addView only when attachToParent is set, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_anim_gift_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimGiftBroadcastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_text;
      MarqueeTextView tvText = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutAnimGiftBroadcastBinding((FrameLayout) rootView, ivClose, ivGift, tvText);
    }
    // This line is reached only by a break, and id still holds the lookup that failed. For
    // example, if iv_close is found but iv_gift is not, the message ends with a name of the form
    // package:id/iv_gift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
