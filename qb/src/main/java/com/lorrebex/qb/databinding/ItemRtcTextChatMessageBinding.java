/*
 * Binds the item_rtc_text_chat_message layout, a FrameLayout containing a LinearLayout, two
 * TextViews and a plain View with id view. Both inflate overloads pass the inflated root to bind,
 * which looks up ll_message, tv_origin, tv_translate and view in that order. bind either returns a
 * holder with all four views or throws a NullPointerException naming the first missing id.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.qb.R;

public final class ItemRtcTextChatMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Typed only as View, so any widget class with this id is accepted, and the lookup can fail only
   * when the id is absent.
   */
  @NonNull
  public final View view;

  private ItemRtcTextChatMessageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMessage, @NonNull TextView tvOrigin, @NonNull TextView tvTranslate,
      @NonNull View view) {
    this.rootView = rootView;
    this.llMessage = llMessage;
    this.tvOrigin = tvOrigin;
    this.tvTranslate = tvTranslate;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRtcTextChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRtcTextChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters during inflation even though attachment is done
    // separately by addView.
    View root = inflater.inflate(R.layout.item_rtc_text_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRtcTextChatMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The FrameLayout cast happens last, after all four views are found. A root of another class
      // throws ClassCastException here.
      return new ItemRtcTextChatMessageBinding((FrameLayout) rootView, llMessage, tvOrigin,
          tvTranslate, view);
    }
    // For example, if ll_message and tv_origin exist but tv_translate does not, the exception
    // message ends with the resource name of tv_translate, and view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
