/*
 * Binds a layout whose root is a BlockTouchLayout holding one required ImageView, ivCheck. Both
 * inflate overloads build the view tree and pass it to bind, as a caller with an existing view
 * can. bind looks up the child, throws a NullPointerException naming the ID if it is absent, and
 * otherwise wraps root and child in a holder whose fields never change.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.BlockTouchLayout;

public final class LayoutChattoRecordCheckBinding implements ViewBinding {
  @NonNull
  private final BlockTouchLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  private LayoutChattoRecordCheckBinding(@NonNull BlockTouchLayout rootView,
      @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public BlockTouchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChattoRecordCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChattoRecordCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it, and
    // attaching is done by the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layoutChattoRecordCheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChattoRecordCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      return new LayoutChattoRecordCheckBinding((BlockTouchLayout) rootView, ivCheck);
    }
    // Reached only through the break, so id still holds the ID whose lookup failed (here
    // R.id.ivCheck), and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
