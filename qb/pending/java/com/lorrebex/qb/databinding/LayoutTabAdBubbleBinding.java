/*
 * Binds the tab ad bubble layout, a LinearLayout root holding an SvgaView and a TextView. inflate
 * builds the view tree and attaches it to a parent only when asked. It then calls bind, which
 * looks up both children by id and stores them with the root, throwing if either is absent.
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

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

public final class LayoutTabAdBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SvgaView svga;

  @NonNull
  public final TextView tvAd;

  private LayoutTabAdBubbleBinding(@NonNull LinearLayout rootView, @NonNull SvgaView svga,
      @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.svga = svga;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabAdBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabAdBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it; with
    // false, the parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_tab_ad_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabAdBubbleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The SvgaView is checked first, so when both views are missing the error names svga.
      id = R.id.svga;
      SvgaView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      return new LayoutTabAdBubbleBinding((LinearLayout) rootView, svga, tvAd);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
