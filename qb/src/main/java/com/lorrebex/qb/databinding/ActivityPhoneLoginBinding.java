/*
 * Binds the phone login layout. inflate builds the ConstraintLayout tree and passes it to bind,
 * which finds nine required children by id and hands them to the private constructor, so the
 * public fields are set once and are never null. A missing child stops bind with an exception
 * naming its resource, and nothing is returned. Callers reach the root only through getRoot.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final FrameLayout flPhoneRegionCode;

  @NonNull
  public final ImageView ivClearPhoneNumber;

  @NonNull
  public final ImageView ivLoginPhoneBack;

  @NonNull
  public final ImageView ivSendSmsVCode;

  @NonNull
  public final TextView tvLoginTextEnter;

  @NonNull
  public final TextView tvLoginTextEnterTips;

  @NonNull
  public final TextView tvLoginTextPhoneNumber;

  @NonNull
  public final TextView tvPhoneRegionCode;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPhoneNumber, @NonNull FrameLayout flPhoneRegionCode,
      @NonNull ImageView ivClearPhoneNumber, @NonNull ImageView ivLoginPhoneBack,
      @NonNull ImageView ivSendSmsVCode, @NonNull TextView tvLoginTextEnter,
      @NonNull TextView tvLoginTextEnterTips, @NonNull TextView tvLoginTextPhoneNumber,
      @NonNull TextView tvPhoneRegionCode) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.flPhoneRegionCode = flPhoneRegionCode;
    this.ivClearPhoneNumber = ivClearPhoneNumber;
    this.ivLoginPhoneBack = ivLoginPhoneBack;
    this.ivSendSmsVCode = ivSendSmsVCode;
    this.tvLoginTextEnter = tvLoginTextEnter;
    this.tvLoginTextEnterTips = tvLoginTextEnterTips;
    this.tvLoginTextPhoneNumber = tvLoginTextPhoneNumber;
    this.tvPhoneRegionCode = tvPhoneRegionCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the returned root has no parent and no layout
    // params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the inflated layout itself. Attaching is
    // done below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while root may already sit inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // Lookups run in field order. For example, if etPhoneNumber and flPhoneRegionCode are found
    // but ivClearPhoneNumber is not, id equals R.id.ivClearPhoneNumber at the break.
    missingId: {
      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.flPhoneRegionCode;
      FrameLayout flPhoneRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (flPhoneRegionCode == null) {
        break missingId;
      }

      id = R.id.ivClearPhoneNumber;
      ImageView ivClearPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivLoginPhoneBack;
      ImageView ivLoginPhoneBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginPhoneBack == null) {
        break missingId;
      }

      id = R.id.ivSendSmsVCode;
      ImageView ivSendSmsVCode = ViewBindings.findChildViewById(rootView, id);
      if (ivSendSmsVCode == null) {
        break missingId;
      }

      id = R.id.tvLoginTextEnter;
      TextView tvLoginTextEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTextEnter == null) {
        break missingId;
      }

      id = R.id.tvLoginTextEnterTips;
      TextView tvLoginTextEnterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTextEnterTips == null) {
        break missingId;
      }

      id = R.id.tvLoginTextPhoneNumber;
      TextView tvLoginTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneRegionCode;
      TextView tvPhoneRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneRegionCode == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast still throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, etPhoneNumber,
          flPhoneRegionCode, ivClearPhoneNumber, ivLoginPhoneBack, ivSendSmsVCode,
          tvLoginTextEnter, tvLoginTextEnterTips, tvLoginTextPhoneNumber, tvPhoneRegionCode);
    }
    // Reached only through a break; the resource name of the failing id makes the message identify
    // the view even though id is just an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
