/*
 * Inflates layout_register_birthday and binds its ConstraintLayout root to three children found by
 * id: a DateTimePicker, an ImageView and a TextView. Every inflate call ends in bind, and bind
 * returns only after all three lookups succeed, so the public fields are never null.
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

import com.lorrebex.libs.tools.datetimepicker.DateTimePicker;
import com.lorrebex.qb.R;

public final class LayoutRegisterBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateTimePicker dtpRegisterBirthday;

  @NonNull
  public final ImageView ivBirthdayNext;

  @NonNull
  public final TextView tvRegisterBirthdayTitle;

  private LayoutRegisterBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateTimePicker dtpRegisterBirthday, @NonNull ImageView ivBirthdayNext,
      @NonNull TextView tvRegisterBirthdayTitle) {
    this.rootView = rootView;
    this.dtpRegisterBirthday = dtpRegisterBirthday;
    this.ivBirthdayNext = ivBirthdayNext;
    this.tvRegisterBirthdayTitle = tvRegisterBirthdayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching; the caller places getRoot() into
    // a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false and then calling addView gives the same attached
    // result as passing true, but this way the layout root is returned rather than the parent.
    View root = inflater.inflate(R.layout.layout_register_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterBirthdayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dtp_register_birthday;
      // Lookups run in a fixed order, so when several children are absent, only the first in this
      // order is reported.
      DateTimePicker dtpRegisterBirthday = ViewBindings.findChildViewById(rootView, id);
      if (dtpRegisterBirthday == null) {
        break missingId;
      }

      id = R.id.iv_birthday_next;
      ImageView ivBirthdayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayNext == null) {
        break missingId;
      }

      id = R.id.tv_register_birthday_title;
      TextView tvRegisterBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterBirthdayTitle == null) {
        break missingId;
      }

      // Example: a root holding all three ids builds the binding here, while a root lacking only
      // iv_birthday_next never gets this far and the message names iv_birthday_next.
      return new LayoutRegisterBirthdayBinding((ConstraintLayout) rootView, dtpRegisterBirthday,
          ivBirthdayNext, tvRegisterBirthdayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
