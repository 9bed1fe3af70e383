/*
 * Binds the item_feedback_chat_info layout, a LinearLayout root holding a RecyclerView and a
 * TextView. Both inflate overloads lead to bind, which finds rvFbcPics first and then tvFbcContent
 * among the root's descendants. bind builds the holder only when both are found; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.R;

public final class ItemFeedbackChatInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFbcPics;

  @NonNull
  public final TextView tvFbcContent;

  private ItemFeedbackChatInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFbcPics, @NonNull TextView tvFbcContent) {
    this.rootView = rootView;
    this.rvFbcPics = rvFbcPics;
    this.tvFbcContent = tvFbcContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned root is the LinearLayout and not the parent; attaching by
    // hand needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_chat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackChatInfoBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up so a missing one can be reported.
    int id;
    // A miss on rvFbcPics breaks out before tvFbcContent is searched for, so at most one id is
    // reported.
    missingId: {
      id = R.id.rvFbcPics;
      RecyclerView rvFbcPics = ViewBindings.findChildViewById(rootView, id);
      if (rvFbcPics == null) {
        break missingId;
      }

      id = R.id.tvFbcContent;
      TextView tvFbcContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFbcContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemFeedbackChatInfoBinding((LinearLayout) rootView, rvFbcPics, tvFbcContent);
    }
    // Turns the int id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
