/*
 * Gives typed access to the dialog_today_mood layout: a ConstraintLayout root holding two nested
 * ConstraintLayouts, three ImageViews, a CommonToolBar and four TextViews, all as final non-null
 * fields. The inflate overloads build the tree and hand it to bind, and bind can also be called on
 * an existing tree. bind performs ten lookups in declaration order and builds the instance only if
 * all of them succeed. Otherwise it throws, naming the first ID it could not resolve.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class DialogTodayMoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ConstraintLayout clDisturb;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  /**
   * The constructor is private, so every instance comes from bind, with all ten views already
   * checked as non-null.
   */
  private DialogTodayMoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChat, @NonNull ConstraintLayout clDisturb,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView ivVip,
      @NonNull CommonToolBar toolbar, @NonNull TextView tv11, @NonNull TextView tv12,
      @NonNull TextView tv21, @NonNull TextView tv22) {
    this.rootView = rootView;
    this.clChat = clChat;
    this.clDisturb = clDisturb;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivVip = ivVip;
    this.toolbar = toolbar;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv21 = tv21;
    this.tv22 = tv22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTodayMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument inflate with no parent and no attaching, so
    // the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTodayMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached by the inflater. The addView below
    // attaches it only when attachToParent is true, which makes parent required in that case.
    View root = inflater.inflate(R.layout.dialog_today_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTodayMoodBinding bind(@NonNull View rootView) {
    int id;
    // The search order sets which ID the error reports. If only tv22 is absent, nine lookups
    // succeed, the tenth breaks with id still set to tv22, and that name goes into the message.
    missingId: {
      id = R.id.cl_chat;
      ConstraintLayout clChat = ViewBindings.findChildViewById(rootView, id);
      if (clChat == null) {
        break missingId;
      }

      id = R.id.cl_disturb;
      ConstraintLayout clDisturb = ViewBindings.findChildViewById(rootView, id);
      if (clDisturb == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view under the toolbar ID that is not a CommonToolBar throws
      // ClassCastException here rather than returning null. The same holds for every typed lookup
      // in this method.
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new DialogTodayMoodBinding((ConstraintLayout) rootView, clChat, clDisturb, iv1, iv2,
          ivVip, toolbar, tv11, tv12, tv21, tv22);
    }
    // The message is built from the resource name of the last ID searched, which is the one that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
