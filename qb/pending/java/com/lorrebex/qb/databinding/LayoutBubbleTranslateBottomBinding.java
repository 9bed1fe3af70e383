/*
 * Binds a layout whose root is a LinearLayout holding one required TextView, bubble_text. Either
 * inflate overload creates the tree and passes it to bind, which finds the text view, casts the
 * root and returns an instance whose fields never change.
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

/** Generated ViewBinding for {@code layout_bubble_translate_bottom.xml} */
public final class LayoutBubbleTranslateBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bubbleText;

  private LayoutBubbleTranslateBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bubbleText) {
    this.rootView = rootView;
    this.bubbleText = bubbleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBubbleTranslateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBubbleTranslateBottomBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bubble_translate_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBubbleTranslateBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bubble_text;
      TextView bubbleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. bubble_text is the
      // only required child, so reaching this line means its lookup succeeded.
      return new LayoutBubbleTranslateBottomBinding((LinearLayout) rootView, bubbleText);
    }
    // A missing bubble_text is reported as a NullPointerException that carries its resource name,
    // rather than by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
