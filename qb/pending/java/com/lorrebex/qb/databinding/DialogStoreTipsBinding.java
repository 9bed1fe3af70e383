/*
 * Gives typed access to the dialog_store_tips layout: its root LinearLayout, a TextView and two
 * TopDrawableTextView children, each held as a non-null field. The inflate overloads build the
 * view tree and pass it to bind. Callers that already hold a tree call bind directly. bind looks
 * up every child and creates the object only when all three are found.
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

import com.lorrebex.libs.view.TopDrawableTextView;
import com.lorrebex.qb.R;

public final class DialogStoreTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TopDrawableTextView tv1;

  @NonNull
  public final TopDrawableTextView tv2;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every field
   * comes from a lookup that returned non-null.
   */
  private DialogStoreTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TopDrawableTextView tv1, @NonNull TopDrawableTextView tv2) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater layout params to use. Passing false keeps the attaching
    // step here, so when attachToParent is true parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_store_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreTipsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so a break leaves it naming the first view not found.
    // If btn_ok is present but tv1 is not, the message names tv1 and tv2 is never searched.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv1;
      TopDrawableTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TopDrawableTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the given root is not a LinearLayout.
      return new DialogStoreTipsBinding((LinearLayout) rootView, btnOk, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
