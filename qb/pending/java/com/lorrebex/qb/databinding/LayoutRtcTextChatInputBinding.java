package com.lorrebex.qb.databinding;

import C1.a_2;
import C1.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.LayoutIds;
import com.lorrebex.qb.ViewIds;

/**
 * Binding for the layout_rtc_text_chat_input layout. bind either returns all three views or
 * throws.
 */
public final class LayoutRtcTextChatInputBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final ImageView ivTranslator;

  private LayoutRtcTextChatInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull AppCompatImageView ivSend,
      @NonNull ImageView ivTranslator) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivSend = ivSend;
    this.ivTranslator = ivTranslator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRtcTextChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRtcTextChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The root is attached below when attachToParent
    // is true, and parent must not be null then.
    View root = inflater.inflate(LayoutIds.layout_rtc_text_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRtcTextChatInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the view currently being looked up, so a break reports exactly the first
    // missing one.
    missingId: {
      id = ViewIds.et_input;
      EditText etInput = b_2.a(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = ViewIds.iv_send;
      AppCompatImageView ivSend = b_2.a(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = ViewIds.iv_translator;
      ImageView ivTranslator = b_2.a(rootView, id);
      if (ivTranslator == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout, or ClassCastException
      // is thrown.
      return new LayoutRtcTextChatInputBinding((ConstraintLayout) rootView, etInput, ivSend,
          ivTranslator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
