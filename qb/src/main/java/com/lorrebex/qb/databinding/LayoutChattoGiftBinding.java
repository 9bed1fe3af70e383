/*
 * Holds typed references to every view with an ID in the gift panel layout, whose root is a
 * FrameLayout. Both inflate overloads create the view tree and pass it to bind, which fetches the
 * children one by one in a fixed order. The first absent ID stops the search and is reported in a
 * NullPointerException, while success yields an object whose fields stay fixed for its lifetime.
 * Every reference is resolved up front, so a caller holding an instance can use any field without
 * null checks.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.lorrebex.qb.R;
import com.lorrebex.qb.features.ad.GiftAdBannerView;
import com.lorrebex.qb.widget.ChatRelationShipProgress;
import com.lorrebex.qb.widget.CircleProgressView;
import com.lorrebex.qb.widget.SvgaView;

public final class LayoutChattoGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flBagTip;

  @NonNull
  public final FrameLayout flGift;

  @NonNull
  public final FrameLayout flGiftBag;

  @NonNull
  public final LinearLayout flGiftContainer;

  @NonNull
  public final FrameLayout flGiftContent;

  /**
   * Not found by ID: bind fills it with the root itself, so it is the same object getRoot returns
   * and never a child.
   */
  @NonNull
  public final FrameLayout flGiftLayout;

  @NonNull
  public final FrameLayout flGiftRelation;

  @NonNull
  public final GiftAdBannerView giftBannerAd;

  @NonNull
  public final ChatRelationShipProgress grpGiftRelationShip;

  @NonNull
  public final CircleProgressView isvGift;

  @NonNull
  public final ImageView ivGiftBag;

  @NonNull
  public final ImageView ivGiftEmpty;

  @NonNull
  public final LinearLayout layoutGiftContent;

  @NonNull
  public final LinearLayout llGiftSendLayout;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final SvgaView sivGiftPreview;

  @NonNull
  public final TextView tvGiftDiamondBottom;

  @NonNull
  public final TextView tvGiftRelationShip;

  @NonNull
  public final TextView tvGiftSend;

  @NonNull
  public final TextView tvGiftSum;

  @NonNull
  public final TextView tvRelationShipTip;

  @NonNull
  public final RtlViewPager vpGift;

  /**
   * Declared as a plain View, so the layout may put any widget type under this ID without the
   * binding failing a cast.
   */
  @NonNull
  public final View vwGiftMask;

  /**
   * Private: instances come only from bind, after every lookup has returned a non-null view, which
   * is what makes the NonNull annotations hold.
   */
  private LayoutChattoGiftBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout flBagTip,
      @NonNull FrameLayout flGift, @NonNull FrameLayout flGiftBag,
      @NonNull LinearLayout flGiftContainer, @NonNull FrameLayout flGiftContent,
      @NonNull FrameLayout flGiftLayout, @NonNull FrameLayout flGiftRelation,
      @NonNull GiftAdBannerView giftBannerAd, @NonNull ChatRelationShipProgress grpGiftRelationShip,
      @NonNull CircleProgressView isvGift, @NonNull ImageView ivGiftBag,
      @NonNull ImageView ivGiftEmpty, @NonNull LinearLayout layoutGiftContent,
      @NonNull LinearLayout llGiftSendLayout, @NonNull RecyclerView rvTabs,
      @NonNull SvgaView sivGiftPreview, @NonNull TextView tvGiftDiamondBottom,
      @NonNull TextView tvGiftRelationShip, @NonNull TextView tvGiftSend,
      @NonNull TextView tvGiftSum, @NonNull TextView tvRelationShipTip,
      @NonNull RtlViewPager vpGift, @NonNull View vwGiftMask) {
    this.rootView = rootView;
    this.flBagTip = flBagTip;
    this.flGift = flGift;
    this.flGiftBag = flGiftBag;
    this.flGiftContainer = flGiftContainer;
    this.flGiftContent = flGiftContent;
    this.flGiftLayout = flGiftLayout;
    this.flGiftRelation = flGiftRelation;
    this.giftBannerAd = giftBannerAd;
    this.grpGiftRelationShip = grpGiftRelationShip;
    this.isvGift = isvGift;
    this.ivGiftBag = ivGiftBag;
    this.ivGiftEmpty = ivGiftEmpty;
    this.layoutGiftContent = layoutGiftContent;
    this.llGiftSendLayout = llGiftSendLayout;
    this.rvTabs = rvTabs;
    this.sivGiftPreview = sivGiftPreview;
    this.tvGiftDiamondBottom = tvGiftDiamondBottom;
    this.tvGiftRelationShip = tvGiftRelationShip;
    this.tvGiftSend = tvGiftSend;
    this.tvGiftSum = tvGiftSum;
    this.tvRelationShipTip = tvRelationShipTip;
    this.vpGift = vpGift;
    this.vwGiftMask = vwGiftMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout parameters against and
   * the view stays detached, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static LayoutChattoGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChattoGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the new root instead of the
    // parent. The root is then added by hand, which is why attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_chatto_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as one included in a larger screen.
   * Each lookup uses ViewBindings.findChildViewById, which searches below rootView and not
   * rootView itself.
   */
  @NonNull
  public static LayoutChattoGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it names the view that failed,
      // and the lookups after it never run. If flBagTip and rvTabs were both missing, only
      // flBagTip would be reported.
      id = R.id.flBagTip;
      LinearLayout flBagTip = ViewBindings.findChildViewById(rootView, id);
      if (flBagTip == null) {
        break missingId;
      }

      id = R.id.flGift;
      FrameLayout flGift = ViewBindings.findChildViewById(rootView, id);
      if (flGift == null) {
        break missingId;
      }

      id = R.id.flGiftBag;
      FrameLayout flGiftBag = ViewBindings.findChildViewById(rootView, id);
      if (flGiftBag == null) {
        break missingId;
      }

      id = R.id.flGiftContainer;
      LinearLayout flGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGiftContainer == null) {
        break missingId;
      }

      id = R.id.flGiftContent;
      FrameLayout flGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (flGiftContent == null) {
        break missingId;
      }

      // The root view itself is the gift layout
      FrameLayout flGiftLayout = (FrameLayout) rootView;

      id = R.id.flGiftRelation;
      FrameLayout flGiftRelation = ViewBindings.findChildViewById(rootView, id);
      if (flGiftRelation == null) {
        break missingId;
      }

      id = R.id.giftBannerAd;
      GiftAdBannerView giftBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (giftBannerAd == null) {
        break missingId;
      }

      id = R.id.grpGiftRelationShip;
      // findChildViewById is generic, so a view of another class under this ID is not caught by
      // the null check and fails with a ClassCastException at this assignment instead.
      ChatRelationShipProgress grpGiftRelationShip = ViewBindings.findChildViewById(rootView, id);
      if (grpGiftRelationShip == null) {
        break missingId;
      }

      id = R.id.isvGift;
      CircleProgressView isvGift = ViewBindings.findChildViewById(rootView, id);
      if (isvGift == null) {
        break missingId;
      }

      id = R.id.ivGiftBag;
      ImageView ivGiftBag = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBag == null) {
        break missingId;
      }

      id = R.id.ivGiftEmpty;
      ImageView ivGiftEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftEmpty == null) {
        break missingId;
      }

      id = R.id.layoutGiftContent;
      LinearLayout layoutGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftContent == null) {
        break missingId;
      }

      id = R.id.llGiftSendLayout;
      LinearLayout llGiftSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGiftSendLayout == null) {
        break missingId;
      }

      id = R.id.rvTabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.sivGiftPreview;
      SvgaView sivGiftPreview = ViewBindings.findChildViewById(rootView, id);
      if (sivGiftPreview == null) {
        break missingId;
      }

      id = R.id.tvGiftDiamondBottom;
      TextView tvGiftDiamondBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDiamondBottom == null) {
        break missingId;
      }

      id = R.id.tvGiftRelationShip;
      TextView tvGiftRelationShip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftRelationShip == null) {
        break missingId;
      }

      id = R.id.tvGiftSend;
      TextView tvGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSend == null) {
        break missingId;
      }

      id = R.id.tvGiftSum;
      TextView tvGiftSum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSum == null) {
        break missingId;
      }

      id = R.id.tvRelationShipTip;
      TextView tvRelationShipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationShipTip == null) {
        break missingId;
      }

      id = R.id.vpGift;
      RtlViewPager vpGift = ViewBindings.findChildViewById(rootView, id);
      if (vpGift == null) {
        break missingId;
      }

      id = R.id.vwGiftMask;
      View vwGiftMask = ViewBindings.findChildViewById(rootView, id);
      if (vwGiftMask == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws a ClassCastException. All twenty-three
      // view references, flGiftLayout included, are passed in constructor parameter order, so a
      // new field must be added to both the constructor and this call.
      return new LayoutChattoGiftBinding((FrameLayout) rootView, flBagTip, flGift, flGiftBag,
          flGiftContainer, flGiftContent, flGiftLayout, flGiftRelation, giftBannerAd,
          grpGiftRelationShip, isvGift, ivGiftBag, ivGiftEmpty, layoutGiftContent, llGiftSendLayout,
          rvTabs, sivGiftPreview, tvGiftDiamondBottom, tvGiftRelationShip, tvGiftSend, tvGiftSum,
          tvRelationShipTip, vpGift, vwGiftMask);
    }
    // The block is left only through a break, so id here is the first missing ID, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
