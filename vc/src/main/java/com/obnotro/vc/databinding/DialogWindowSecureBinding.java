/*
 * Connects a dialog layout to typed references for its root FrameLayout and its action, message
 * and title TextViews. Both inflate overloads end in bind, which looks up the three children in
 * that order and builds the binding only when all are found. Otherwise bind throws a
 * NullPointerException carrying the missing view's resource name. The result is immutable, and
 * getRoot hands back the FrameLayout.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binds a FrameLayout root with action, message and title TextViews. All are fixed at
 * construction.
 */
public final class DialogWindowSecureBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * All three trailing parameters are TextViews, so a wrong order compiles silently. Keep the
   * action, message, title order.
   */
  public DialogWindowSecureBinding(@NonNull FrameLayout rootView, @NonNull TextView actionText,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    @NonNull
    public static DialogWindowSecureBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates with no parent, so the root is returned detached and without layout
        // params derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWindowSecureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and adding afterwards keeps root as the layout's own view.
        // addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_window_secure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWindowSecureBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        missingId: {
            id = R.id.action_text;
            // The lookup searches the root's descendants. For example, if message_text were
            // absent, id would hold R.id.message_text when the block breaks, and the exception
            // would name it.
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // This throws ClassCastException if the layout root is not a FrameLayout.
            return new DialogWindowSecureBinding((FrameLayout) rootView, actionText, messageText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
