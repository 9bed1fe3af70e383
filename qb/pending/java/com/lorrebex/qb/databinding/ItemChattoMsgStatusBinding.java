/*
 * Gives typed access to the item_chatto_msg_status layout, whose FrameLayout root doubles as
 * flComMsgReadStatus and contains three required descendants: an ImageView, a LinearLayout and a
 * TextView. The inflate overloads build the tree and hand its root to bind. bind casts the root,
 * looks up the three descendants in order and creates the binding only if all are found.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class ItemChattoMsgStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flComMsgReadStatus;

  @NonNull
  public final ImageView ivVipLabel;

  @NonNull
  public final LinearLayout llComMsgReadStatusTip;

  @NonNull
  public final TextView tvComMsgReadStatus;

  /**
   * Private, so bind is the only way in; rootView and flComMsgReadStatus are given the same
   * object.
   */
  private ItemChattoMsgStatusBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flComMsgReadStatus, @NonNull ImageView ivVipLabel,
      @NonNull LinearLayout llComMsgReadStatusTip, @NonNull TextView tvComMsgReadStatus) {
    this.rootView = rootView;
    this.flComMsgReadStatus = flComMsgReadStatus;
    this.ivVipLabel = ivVipLabel;
    this.llComMsgReadStatusTip = llComMsgReadStatusTip;
    this.tvComMsgReadStatus = tvComMsgReadStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoMsgStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoMsgStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so a supplied parent only sets layout params and
    // the addView below attaches at most once.
    View root = inflater.inflate(R.layout.item_chatto_msg_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoMsgStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, since findChildViewById searches only inside the
      // root and would not return the root itself.
      FrameLayout flComMsgReadStatus = (FrameLayout) rootView;

      id = R.id.iv_vip_label;
      ImageView ivVipLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipLabel == null) {
        break missingId;
      }

      id = R.id.ll_com_msg_read_status_tip;
      LinearLayout llComMsgReadStatusTip =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llComMsgReadStatusTip == null) {
        break missingId;
      }

      id = R.id.tv_com_msg_read_status;
      TextView tvComMsgReadStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComMsgReadStatus == null) {
        break missingId;
      }

      return new ItemChattoMsgStatusBinding((FrameLayout) rootView, flComMsgReadStatus, ivVipLabel,
          llComMsgReadStatusTip, tvComMsgReadStatus);
    }
    // For example, if ll_com_msg_read_status_tip were missing, ivVipLabel would already be found,
    // id would hold that ID, and the message would end with its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
