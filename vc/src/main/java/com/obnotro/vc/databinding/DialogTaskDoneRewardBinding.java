/*
 * Connects one inflated dialog layout to typed references for its root FrameLayout and three
 * TextViews. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * child by ID in a fixed order and calls the constructor only when all three exist. Callers then
 * read the public final fields, and getRoot returns the same FrameLayout that bind received.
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
 * Holds the views of one inflated dialog layout. Each field is fixed at construction and is never
 * reassigned.
 */
public final class DialogTaskDoneRewardBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are stored in field order. Each parameter is matched by name, so callers must pass
   * views in this exact order.
   */
  public DialogTaskDoneRewardBinding(@NonNull FrameLayout rootView, @NonNull TextView actionText,
      @NonNull TextView rewardText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.rewardText = rewardText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    @NonNull
    public static DialogTaskDoneRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root comes back detached, and any layout params it
        // gets are not derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskDoneRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here so that bind always receives the layout's own root, and attaching
        // is left to the next step. When attachToParent is true, parent must be non-null or
        // addView fails.
        View root = inflater.inflate(R.layout.dialog_task_done_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskDoneRewardBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        missingId: {
            id = R.id.action_text;
            // findChildViewById searches beneath the root, so an ID carried by the root itself is
            // not matched.
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.reward_text;
            TextView rewardText = ViewBindings.findChildViewById(rootView, id);
            if (rewardText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a FrameLayout; any other root type
            // throws ClassCastException.
            return new DialogTaskDoneRewardBinding((FrameLayout) rootView, actionText, rewardText, titleText);
        }
        // getResourceName turns the numeric ID into its package:type/name form. For example, a
        // missing title_text gives a message ending in id/title_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
