/*
 * Binds the dialog_block_user layout, a LinearLayout root holding a CommonToolBar and a TextView,
 * to typed fields. The inflate overloads inflate the layout and hand its root to bind. bind looks
 * up both children by id and builds the instance only when both exist, so its fields are never
 * null.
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

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class DialogBlockUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvBlock;

  private DialogBlockUserBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolbar,
      @NonNull TextView tvBlock) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvBlock = tvBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_block_user, parent, false);
    // Attaching is done here rather than by the inflater. A null parent with attachToParent true
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockUserBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      // Both children were found at this point. rootView must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DialogBlockUserBinding((LinearLayout) rootView, toolbar, tvBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
