/*
 * Binds the three views of the layout_rtc_text_chat_input layout, the input field, the send image
 * and the translator image, to final fields under a ConstraintLayout root. The inflate overloads
 * inflate the layout and hand it to bind, which checks each id in turn and throws on the first one
 * it cannot find.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class LayoutRtcTextChatInputBinding implements ViewBinding {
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
    // Uses no parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRtcTextChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout root is returned. When asked, the root is
    // added to the parent below, which then must not be null.
    View root = inflater.inflate(R.layout.layout_rtc_text_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRtcTextChatInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break jumps straight to the throw, and id names the lookup that failed; with et_input and
    // iv_send both absent, et_input is reported.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_send;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_translator;
      ImageView ivTranslator = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslator == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a non-ConstraintLayout root
      // throws ClassCastException here.
      return new LayoutRtcTextChatInputBinding((ConstraintLayout) rootView, etInput, ivSend,
          ivTranslator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
