/*
 * Wraps the item_swipe layout, whose root is a CardView holding fifteen required children: six
 * ImageViews, an SvgaView, four TextViews, a ViewPager2 and three plain Views. bind looks the
 * children up one by one in alphabetical id order and throws on the first gap. inflate only adds
 * the steps of building the tree and optionally attaching it. The instance then holds every child
 * in a public final field, so callers read them without further searches.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

public final class ItemSwipeBinding implements ViewBinding {
  /**
   * getRoot is typed CardView, so callers can use card methods on it without a cast. bind enforces
   * that type with its cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivSwipeLike;

  @NonNull
  public final ImageView ivSwipeNope;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final SvgaView svga;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTip;

  /**
   * viewBottom, viewLeft and viewRight are plain Views, so any view class with those ids passes
   * binding.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLeft;

  /**
   * This class assigns no adapter to the pager. That is left to whoever holds the binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewRight;

  /**
   * The sixteen arguments follow field declaration order. Many share a type, so swapping two would
   * still compile. Any addition must keep the call in bind in the same order.
   */
  private ItemSwipeBinding(@NonNull CardView rootView, @NonNull ImageView ivGender,
      @NonNull ImageView ivLevel, @NonNull ImageView ivSwipeLike, @NonNull ImageView ivSwipeNope,
      @NonNull ImageView ivVerify, @NonNull ImageView ivVip, @NonNull SvgaView svga,
      @NonNull TextView tvAge, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvTip, @NonNull View viewBottom, @NonNull View viewLeft,
      @NonNull ViewPager2 viewPager, @NonNull View viewRight) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.ivLevel = ivLevel;
    this.ivSwipeLike = ivSwipeLike;
    this.ivSwipeNope = ivSwipeNope;
    this.ivVerify = ivVerify;
    this.ivVip = ivVip;
    this.svga = svga;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTip = tvTip;
    this.viewBottom = viewBottom;
    this.viewLeft = viewLeft;
    this.viewPager = viewPager;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // passing parent lets the inflater build layout params for the CardView root, while attaching
    // stays with addView.
    View root = inflater.inflate(R.layout.item_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwipeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each of the fifteen lookups writes id first, so a break always leaves id naming the failed
      // child. For example, if only svga is absent, the six image lookups succeed, id becomes
      // R.id.svga, and the message names svga.
      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivSwipeLike;
      ImageView ivSwipeLike = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeLike == null) {
        break missingId;
      }

      id = R.id.ivSwipeNope;
      ImageView ivSwipeNope = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeNope == null) {
        break missingId;
      }

      id = R.id.ivVerify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.svga;
      SvgaView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      // The pager is searched after viewLeft and before viewRight. A layout missing both viewPager
      // and viewRight therefore reports viewPager.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Reaching this line proves all fifteen children were found. The CardView cast can still
      // throw if the root type differs.
      return new ItemSwipeBinding((CardView) rootView, ivGender, ivLevel, ivSwipeLike, ivSwipeNope,
          ivVerify, ivVip, svga, tvAge, tvName, tvNum, tvTip, viewBottom, viewLeft, viewPager,
          viewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
