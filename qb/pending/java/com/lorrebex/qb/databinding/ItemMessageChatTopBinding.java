/*
 * Wraps the item_message_chat_top layout, a LinearLayout root holding two image views and two text
 * views, so callers reach those children through final fields instead of repeated lookups. The
 * constructor is private, so every instance is built by bind, either directly or through one of
 * the two inflate methods. bind resolves all four children once and throws if any is absent, so a
 * returned binding always has every field set. The fields never change after construction, so a
 * binding stays tied to the view tree it was built from.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.andr.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMessageChatTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWlm;

  @NonNull
  public final ImageView ivWsm;

  @NonNull
  public final TextView tvUnreadWlm;

  @NonNull
  public final TextView tvUnreadWsm;

  private ItemMessageChatTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWlm,
      @NonNull ImageView ivWsm, @NonNull TextView tvUnreadWlm, @NonNull TextView tvUnreadWsm) {
    this.rootView = rootView;
    this.ivWlm = ivWlm;
    this.ivWsm = ivWsm;
    this.tvUnreadWlm = tvUnreadWlm;
    this.tvUnreadWsm = tvUnreadWsm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageChatTopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes with no container to resolve against, so
    // use the three-argument form when the view will sit in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageChatTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attachment is done by hand
    // below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_message_chat_top, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageChatTopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its ID.
    int id;
    // Each successful lookup falls through to the next, and a break leaves id holding the ID that
    // failed; for example, with iv_wsm absent, the block stops right after iv_wlm and the message
    // names iv_wsm.
    missingId: {
      id = R.id.iv_wlm;
      ImageView ivWlm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWlm == null) {
        break missingId;
      }

      id = R.id.iv_wsm;
      ImageView ivWsm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWsm == null) {
        break missingId;
      }

      id = R.id.tv_unread_wlm;
      TextView tvUnreadWlm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadWlm == null) {
        break missingId;
      }

      id = R.id.tv_unread_wsm;
      TextView tvUnreadWsm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadWsm == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ItemMessageChatTopBinding((LinearLayout) rootView, ivWlm, ivWsm, tvUnreadWlm,
          tvUnreadWsm);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/tv_unread_wlm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
