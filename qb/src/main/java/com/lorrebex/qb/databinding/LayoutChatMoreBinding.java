/*
 * Binds layout_chat_more, a LinearLayout root holding a ViewPager2 and a second LinearLayout,
 * llDot. inflate builds the tree, and bind resolves both children by id before constructing the
 * instance, so callers work with them through the two fields.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrebex.qb.R;

/** Generated ViewBinding for {@code layout_chat_more.xml} */
public final class LayoutChatMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final ViewPager2 vpMoreLayout;

  private LayoutChatMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDot,
      @NonNull ViewPager2 vpMoreLayout) {
    this.rootView = rootView;
    this.llDot = llDot;
    this.vpMoreLayout = vpMoreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching means bind always receives the layout's own root. Attaching
    // happens below, and only when it is requested.
    View root = inflater.inflate(R.layout.layout_chat_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // ll_dot is looked up before vp_more_layout, so if both are absent only ll_dot is reported.
    missingId: {
      id = R.id.ll_dot;
      LinearLayout llDot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.vp_more_layout;
      ViewPager2 vpMoreLayout = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpMoreLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout, even when
      // both children were found.
      return new LayoutChatMoreBinding((LinearLayout) rootView, llDot, vpMoreLayout);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
