/*
 * Binds activity_gift_send, whose FrameLayout root holds one included layout. Instead of exposing
 * the raw child view, bind wraps it in a LayoutChattoGiftBinding. Callers reach the included
 * layout's views through that nested binding.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;

public final class ActivityGiftSendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached as
   * flGiftLayoutContainer's own fields.
   */
  @NonNull
  public final LayoutChattoGiftBinding flGiftLayoutContainer;

  private ActivityGiftSendBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutChattoGiftBinding flGiftLayoutContainer) {
    this.rootView = rootView;
    this.flGiftLayoutContainer = flGiftLayoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftSendBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gift_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_gift_layout_container;
      // Looked up as a plain View because only its presence is checked here;
      // LayoutChattoGiftBinding.bind then works with this view to reach its children.
      View flGiftLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGiftLayoutContainer == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a view that was found.
      LayoutChattoGiftBinding binding_flGiftLayoutContainer = LayoutChattoGiftBinding.bind(flGiftLayoutContainer);

      // Casting the root requires the layout's top element to be a FrameLayout.
      return new ActivityGiftSendBinding((FrameLayout) rootView, binding_flGiftLayoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
