/*
 * Binds the fragment_recommend layout, whose root is a ConstraintLayout, to typed view references.
 * The two inflate() overloads create the tree and delegate to bind(). bind() resolves twelve
 * children by ID in the order the fields are declared, so a returned binding always has every
 * field set. The binding keeps no state beyond these references and the root.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.qb.R;
import com.lorrebex.qb.features.boost.BoostProgressView;
import com.lorrebex.qb.features.gift_broadcast.GiftBroadcastView;
import com.lorrebex.qb.widget.LinearNestScrollView;
import com.lorrebex.qb.widget.SvgaView;

public final class FragmentRecommendBinding implements ViewBinding {
  /**
   * Returned by getRoot(); this is distinct from the scrollView field, which is a child found by
   * ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoostProgressView boostProgress;

  @NonNull
  public final FrameLayout flFirstTopUp;

  @NonNull
  public final GiftBroadcastView giftBroadcast;

  @NonNull
  public final ImageView ivBoost;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llPremiumStar;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final FrameLayout recommendContainer;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final RecyclerView rvPremiumStar;

  @NonNull
  public final LinearNestScrollView scrollView;

  @NonNull
  public final SvgaView svgaBoost;

  /**
   * Only bind() calls this, passing the cast root and the twelve views in field order.
   */
  private FragmentRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoostProgressView boostProgress, @NonNull FrameLayout flFirstTopUp,
      @NonNull GiftBroadcastView giftBroadcast, @NonNull ImageView ivBoost,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llPremiumStar,
      @NonNull LinearLayout llTab, @NonNull FrameLayout recommendContainer,
      @NonNull RecyclerView rvCountry, @NonNull RecyclerView rvPremiumStar,
      @NonNull LinearNestScrollView scrollView, @NonNull SvgaView svgaBoost) {
    this.rootView = rootView;
    this.boostProgress = boostProgress;
    this.flFirstTopUp = flFirstTopUp;
    this.giftBroadcast = giftBroadcast;
    this.ivBoost = ivBoost;
    this.ivFilter = ivFilter;
    this.llPremiumStar = llPremiumStar;
    this.llTab = llTab;
    this.recommendContainer = recommendContainer;
    this.rvCountry = rvCountry;
    this.rvPremiumStar = rvPremiumStar;
    this.scrollView = scrollView;
    this.svgaBoost = svgaBoost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent-derived layout params and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params; attachment is done below
    // so that the result is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    // parent.addView is called without a null check, so a true attachToParent needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the lookups search beneath it and the final cast needs a
   * ConstraintLayout, so it must be the root of this layout.
   */
  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that failed.
    // Only null triggers the break; a found view of the wrong class throws ClassCastException at
    // its assignment instead.
    missingId: {
      id = R.id.boost_progress;
      BoostProgressView boostProgress = ViewBindings.findChildViewById(rootView, id);
      if (boostProgress == null) {
        break missingId;
      }

      // ID names here mix camelCase and snake_case as written in the layout; field names are
      // camelCase either way, e.g. ll_premium_star becomes llPremiumStar.
      id = R.id.flFirstTopUp;
      FrameLayout flFirstTopUp = ViewBindings.findChildViewById(rootView, id);
      if (flFirstTopUp == null) {
        break missingId;
      }

      id = R.id.gift_broadcast;
      GiftBroadcastView giftBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (giftBroadcast == null) {
        break missingId;
      }

      id = R.id.ivBoost;
      ImageView ivBoost = ViewBindings.findChildViewById(rootView, id);
      if (ivBoost == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_premium_star;
      LinearLayout llPremiumStar = ViewBindings.findChildViewById(rootView, id);
      if (llPremiumStar == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.recommend_container;
      FrameLayout recommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendContainer == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.rv_premium_star;
      RecyclerView rvPremiumStar = ViewBindings.findChildViewById(rootView, id);
      if (rvPremiumStar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      LinearNestScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.svgaBoost;
      SvgaView svgaBoost = ViewBindings.findChildViewById(rootView, id);
      if (svgaBoost == null) {
        break missingId;
      }

      // Only reached when no lookup broke out, so none of these arguments is null.
      return new FragmentRecommendBinding((ConstraintLayout) rootView, boostProgress,
          flFirstTopUp, giftBroadcast, ivBoost, ivFilter, llPremiumStar, llTab, recommendContainer,
          rvCountry, rvPremiumStar, scrollView, svgaBoost);
    }
    // Example: if only rv_country is absent, the eight earlier lookups pass and the later ones
    // never run. id then holds R.id.rv_country, and the exception message ends with
    // :id/rv_country.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
