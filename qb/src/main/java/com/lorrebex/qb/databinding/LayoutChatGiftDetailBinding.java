/*
 * Binds layout_chat_gift_detail, whose FrameLayout root holds an ImageView and an SvgaView, a
 * LinearLayout price container and three text views. inflate creates the tree, and bind finds all
 * six children by id in a fixed order, throwing if any is absent, then builds the instance. Every
 * one of the six is required, so removing any of them from the layout makes bind throw, even if
 * the screen never shows that view.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

/** Generated ViewBinding for {@code layout_chat_gift_detail.xml} */
public final class LayoutChatGiftDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivShowGiftIcon;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final SvgaView msvShowGiftIcon;

  @NonNull
  public final TextView tvShowGiftPrice;

  @NonNull
  public final TextView tvVerifyAccountDesc;

  @NonNull
  public final TextView tvVerifyAccountHighlight;

  /**
   * Stores the views exactly as bind found them. The fields are final, so a binding never points
   * at views from a different inflation.
   */
  private LayoutChatGiftDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivShowGiftIcon, @NonNull LinearLayout llPriceContainer,
      @NonNull SvgaView msvShowGiftIcon, @NonNull TextView tvShowGiftPrice,
      @NonNull TextView tvVerifyAccountDesc, @NonNull TextView tvVerifyAccountHighlight) {
    this.rootView = rootView;
    this.ivShowGiftIcon = ivShowGiftIcon;
    this.llPriceContainer = llPriceContainer;
    this.msvShowGiftIcon = msvShowGiftIcon;
    this.tvShowGiftPrice = tvShowGiftPrice;
    this.tvVerifyAccountDesc = tvVerifyAccountDesc;
    this.tvVerifyAccountHighlight = tvVerifyAccountHighlight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root. With the one-argument
    // overload, parent is null and the root's layout attributes have no parent to resolve against.
    View root = inflater.inflate(R.layout.layout_chat_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatGiftDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_show_gift_icon;
      ImageView ivShowGiftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShowGiftIcon == null) {
        break missingId;
      }

      id = R.id.ll_price_container;
      LinearLayout llPriceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.msv_show_gift_icon;
      // The cast checks the runtime type. If msv_show_gift_icon is a different view class, this
      // throws ClassCastException instead of taking the missing-id path.
      SvgaView msvShowGiftIcon = (SvgaView) ViewBindings.findChildViewById(rootView, id);
      if (msvShowGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_show_gift_price;
      TextView tvShowGiftPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_verify_account_desc;
      TextView tvVerifyAccountDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyAccountDesc == null) {
        break missingId;
      }

      id = R.id.tv_verify_account_highlight;
      TextView tvVerifyAccountHighlight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyAccountHighlight == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new LayoutChatGiftDetailBinding((FrameLayout) rootView, ivShowGiftIcon,
          llPriceContainer, msvShowGiftIcon, tvShowGiftPrice, tvVerifyAccountDesc,
          tvVerifyAccountHighlight);
    }
    // For example, if tv_verify_account_desc is missing, five lookups pass, id holds that id, and
    // the message names it. A later missing id, such as tv_verify_account_highlight, would then go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
