/*
 * Wraps the item_feedback_chat_staff layout: a LinearLayout root with an avatar ImageView and a
 * reply TextView. inflate creates the tree and passes its root to bind. bind looks up
 * ivFbcStaffAvatar and then tvFbcStaffReply, calling the private constructor only when both exist.
 * A missing view stops binding with a NullPointerException carrying its resource name.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class ItemFeedbackChatStaffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFbcStaffAvatar;

  @NonNull
  public final TextView tvFbcStaffReply;

  private ItemFeedbackChatStaffBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFbcStaffAvatar, @NonNull TextView tvFbcStaffReply) {
    this.rootView = rootView;
    this.ivFbcStaffAvatar = ivFbcStaffAvatar;
    this.tvFbcStaffReply = tvFbcStaffReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackChatStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackChatStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the LinearLayout itself; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_feedback_chat_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackChatStaffBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up so a missing one can be reported.
    int id;
    // id tracks the current lookup. If the avatar is absent, the message names ivFbcStaffAvatar
    // and tvFbcStaffReply is never looked up.
    missingId: {
      id = R.id.ivFbcStaffAvatar;
      ImageView ivFbcStaffAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFbcStaffAvatar == null) {
        break missingId;
      }

      id = R.id.tvFbcStaffReply;
      TextView tvFbcStaffReply = ViewBindings.findChildViewById(rootView, id);
      if (tvFbcStaffReply == null) {
        break missingId;
      }

      // Both children are non-null at this point. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemFeedbackChatStaffBinding((LinearLayout) rootView, ivFbcStaffAvatar,
          tvFbcStaffReply);
    }
    // getResourceName converts the failed int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
