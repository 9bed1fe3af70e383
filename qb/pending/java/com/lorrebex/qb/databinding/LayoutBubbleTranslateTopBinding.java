/*
 * Holds the views of layout_bubble_translate_top: a LinearLayout root and its bubble_text
 * TextView. This is the same shape as the bottom-bubble binding, but tied to a different layout
 * resource. Callers use inflate, or call bind on a root that is already inflated, and then read
 * bubbleText and getRoot.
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

/** Generated ViewBinding for {@code layout_bubble_translate_top.xml} */
public final class LayoutBubbleTranslateTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bubbleText;

  private LayoutBubbleTranslateTopBinding(@NonNull LinearLayout rootView,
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
  public static LayoutBubbleTranslateTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBubbleTranslateTopBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false keeps root as the layout's own top view. The
    // one-argument inflate passes a null parent, so no parent layout params are applied to the
    // root.
    View root = inflater.inflate(R.layout.layout_bubble_translate_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBubbleTranslateTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bubble_text;
      TextView bubbleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      return new LayoutBubbleTranslateTopBinding((LinearLayout) rootView, bubbleText);
    }
    // Since bubble_text is the only lookup, this message can only ever name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
