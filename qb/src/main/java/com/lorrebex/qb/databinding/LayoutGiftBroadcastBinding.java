/*
 * Wraps the layout_gift_broadcast layout, a LinearLayout root with a help text, a lock text and a
 * ViewFlipper. Both inflate overloads inflate the resource and end in bind. bind resolves the
 * three children in the order tvHelp, tvLock, viewFlipper, stops at the first one it cannot find,
 * and otherwise builds the holder through the private constructor. A returned holder therefore
 * always has all three views.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class LayoutGiftBroadcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final ViewFlipper viewFlipper;

  private LayoutGiftBroadcastBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHelp,
      @NonNull TextView tvLock, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.tvHelp = tvHelp;
    this.tvLock = tvLock;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, leaving the caller to add the returned root. The root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachment out of the inflater makes it return the LinearLayout root rather than
    // parent. The root is then attached only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gift_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftBroadcastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in order, and each break leaves id at the failing view. For example, if tvHelp
    // and tvLock are found but viewFlipper is not, the message names viewFlipper. If tvHelp is
    // missing, the later two are never searched.
    missingId: {
      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvLock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      // The generic result is cast to ViewFlipper on assignment, so a view with this id but of
      // another class throws ClassCastException here.
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is cast last, after all lookups, so a non-LinearLayout root still throws
      // ClassCastException only once every child is found.
      return new LayoutGiftBroadcastBinding((LinearLayout) rootView, tvHelp, tvLock, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
