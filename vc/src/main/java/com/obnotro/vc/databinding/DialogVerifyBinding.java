/*
 * Connects a verify dialog layout to typed references for its root FrameLayout and two TextViews.
 * inflate builds the tree, and bind finds the message view and then the title view by ID before
 * calling the constructor. A missing view stops bind with a NullPointerException that carries that
 * view's resource name.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.video.andr.R;

/**
 * Binds a FrameLayout root with message and title TextViews. All three are fixed at construction.
 */
public final class DialogVerifyBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order is message first, then title. Swapping two TextView arguments would still
   * compile but mislabel the views.
   */
  public DialogVerifyBinding(@NonNull FrameLayout rootView, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned root is the layout's own FrameLayout. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return. id still holds the last ID
    // tried, which is the missing one.
    missingId: {
      id = R.id.verify_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.verify_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The cast needs the layout's root element to be a FrameLayout, or it throws
      // ClassCastException.
      return new DialogVerifyBinding((FrameLayout) rootView, messageText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
