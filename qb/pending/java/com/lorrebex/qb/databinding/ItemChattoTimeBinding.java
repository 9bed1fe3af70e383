/*
 * Binds the item_chatto_time layout, a FrameLayout root holding a time label, to typed fields. The
 * inflate overloads delegate to bind, which treats the root as flComTime and finds tvComTime by ID
 * beneath it. If that ID is absent, bind throws a NullPointerException carrying the resource name.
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

public final class ItemChattoTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flComTime;

  @NonNull
  public final TextView tvComTime;

  private ItemChattoTimeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flComTime,
      @NonNull TextView tvComTime) {
    this.rootView = rootView;
    this.flComTime = flComTime;
    this.tvComTime = tvComTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chatto_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed here: flComTime is the root cast to FrameLayout, so a root of another
      // type fails with ClassCastException before the ID search runs.
      FrameLayout flComTime = (FrameLayout) rootView;

      id = R.id.tv_com_time;
      TextView tvComTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComTime == null) {
        break missingId;
      }

      return new ItemChattoTimeBinding((FrameLayout) rootView, flComTime, tvComTime);
    }
    // Converts the failed numeric id into its full resource name in package:type/entry form, so
    // the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
