/*
 * Gives typed access to the dialog_speed_dating_reject layout: a LinearLayout root and three
 * TextViews. inflate builds the tree and hands its root to bind. bind requires all three children
 * before constructing the holder, and otherwise throws a NullPointerException naming the first id
 * it could not find.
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

import com.lorrebex.qb.R;

public final class DialogSpeedDatingRejectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView yes;

  private DialogSpeedDatingRejectBinding(@NonNull LinearLayout rootView, @NonNull TextView no,
      @NonNull TextView tvTitle, @NonNull TextView yes) {
    this.rootView = rootView;
    this.no = no;
    this.tvTitle = tvTitle;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedDatingRejectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout attributes get no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedDatingRejectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root. A true attachToParent with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_speed_dating_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedDatingRejectBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one leaves the block and is reported by id.
    int id;
    missingId: {
      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Throws ClassCastException when the root of the inflated layout is not a LinearLayout.
      return new DialogSpeedDatingRejectBinding((LinearLayout) rootView, no, tvTitle, yes);
    }
    // If no and tv_title resolve but yes does not, id is R.id.yes at this point and its name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
