/*
 * Holds typed references to the ten child views of the activity_feedback_chat layout, plus its
 * ConstraintLayout root. An inflate overload builds the tree from R.layout.activity_feedback_chat
 * and hands the root to bind. bind looks up every child by ID in a fixed order and constructs the
 * binding only once all ten are found. The views are platform widgets, AndroidX RecyclerView and
 * ConstraintLayout, and library widgets such as SmartRefreshLayout, CommonToolBar and
 * ZoomImageView. The binding only stores them and sets no listeners or state.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout.SmartRefreshLayout;
import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.libs.view.ZoomImageView;
import com.lorrebex.qb.R;

public final class ActivityFeedbackChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFbChatInput;

  @NonNull
  public final EditText etFeedbackChat;

  @NonNull
  public final FrameLayout flShowPic;

  @NonNull
  public final ImageView ivFbChatPic;

  @NonNull
  public final ImageView ivFbChatSend;

  @NonNull
  public final ImageView ivFbcPicShowClose;

  @NonNull
  public final RecyclerView rvFeedbackChat;

  @NonNull
  public final SmartRefreshLayout srlFeedbackChat;

  @NonNull
  public final CommonToolBar toolbarFeedbackChat;

  @NonNull
  public final ZoomImageView zivFbcPicShow;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the view tree.
   */
  private ActivityFeedbackChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFbChatInput, @NonNull EditText etFeedbackChat,
      @NonNull FrameLayout flShowPic, @NonNull ImageView ivFbChatPic,
      @NonNull ImageView ivFbChatSend, @NonNull ImageView ivFbcPicShowClose,
      @NonNull RecyclerView rvFeedbackChat, @NonNull SmartRefreshLayout srlFeedbackChat,
      @NonNull CommonToolBar toolbarFeedbackChat, @NonNull ZoomImageView zivFbcPicShow) {
    this.rootView = rootView;
    this.clFbChatInput = clFbChatInput;
    this.etFeedbackChat = etFeedbackChat;
    this.flShowPic = flShowPic;
    this.ivFbChatPic = ivFbChatPic;
    this.ivFbChatSend = ivFbChatSend;
    this.ivFbcPicShowClose = ivFbcPicShowClose;
    this.rvFeedbackChat = rvFeedbackChat;
    this.srlFeedbackChat = srlFeedbackChat;
    this.toolbarFeedbackChat = toolbarFeedbackChat;
    this.zivFbcPicShow = zivFbcPicShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root receives no layout parameters from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackChatBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout parameters; attachment is a separate
    // addView step that needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackChatBinding bind(@NonNull View rootView) {
    int id;
    // There are ten lookups, and the first failure stops the rest. For example, if clFbChatInput
    // and etFeedbackChat are found but fl_show_pic is not, the break skips the remaining seven
    // lookups and id still equals R.id.fl_show_pic for the message.
    missingId: {
      id = R.id.cl_fb_chat_input;
      // findChildViewById searches the views under rootView. The result is cast to the
      // assignment's type, so the view with this ID must be a ConstraintLayout.
      ConstraintLayout clFbChatInput = ViewBindings.findChildViewById(rootView, id);
      if (clFbChatInput == null) {
        break missingId;
      }

      id = R.id.et_feedback_chat;
      EditText etFeedbackChat = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackChat == null) {
        break missingId;
      }

      id = R.id.fl_show_pic;
      FrameLayout flShowPic = ViewBindings.findChildViewById(rootView, id);
      if (flShowPic == null) {
        break missingId;
      }

      id = R.id.iv_fb_chat_pic;
      ImageView ivFbChatPic = ViewBindings.findChildViewById(rootView, id);
      if (ivFbChatPic == null) {
        break missingId;
      }

      id = R.id.iv_fb_chat_send;
      ImageView ivFbChatSend = ViewBindings.findChildViewById(rootView, id);
      if (ivFbChatSend == null) {
        break missingId;
      }

      id = R.id.iv_fbc_pic_show_close;
      ImageView ivFbcPicShowClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFbcPicShowClose == null) {
        break missingId;
      }

      id = R.id.rv_feedback_chat;
      RecyclerView rvFeedbackChat = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackChat == null) {
        break missingId;
      }

      id = R.id.srl_feedback_chat;
      SmartRefreshLayout srlFeedbackChat = ViewBindings.findChildViewById(rootView, id);
      if (srlFeedbackChat == null) {
        break missingId;
      }

      id = R.id.toolbar_feedback_chat;
      CommonToolBar toolbarFeedbackChat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFeedbackChat == null) {
        break missingId;
      }

      id = R.id.ziv_fbc_pic_show;
      ZoomImageView zivFbcPicShow = ViewBindings.findChildViewById(rootView, id);
      if (zivFbcPicShow == null) {
        break missingId;
      }

      // The root cast requires the inflated layout's top element to be a ConstraintLayout.
      return new ActivityFeedbackChatBinding((ConstraintLayout) rootView, clFbChatInput,
          etFeedbackChat, flShowPic, ivFbChatPic, ivFbChatSend, ivFbcPicShowClose, rvFeedbackChat,
          srlFeedbackChat, toolbarFeedbackChat, zivFbcPicShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the ID's resource name, rather
    // than by returning null or a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
