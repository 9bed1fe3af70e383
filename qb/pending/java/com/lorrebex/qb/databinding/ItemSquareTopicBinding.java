/*
 * Binds the square topic item layout, a ConstraintLayout whose only tracked child is one TextView.
 * inflate and bind share the lookup, so both report a missing child the same way.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class ItemSquareTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemSquareTopic;

  /**
   * Private, so instances come only from bind, which has already checked that both views are
   * present.
   */
  private ItemSquareTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemSquareTopic) {
    this.rootView = rootView;
    this.tvItemSquareTopic = tvItemSquareTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_square_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If findChildViewById returns null for this id, the break leaves id set to it, and the
      // NullPointerException text names the tvItemSquareTopic resource.
      id = R.id.tvItemSquareTopic;
      TextView tvItemSquareTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSquareTopic == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a missing child is reported before a
      // wrong root type would be.
      return new ItemSquareTopicBinding((ConstraintLayout) rootView, tvItemSquareTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
