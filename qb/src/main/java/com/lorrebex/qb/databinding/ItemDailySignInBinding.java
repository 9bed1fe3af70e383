/*
 * Binds a CardView-rooted layout into final fields: the root itself is exposed both by getRoot and
 * as cvDailySignMainBg, and seven children are looked up by id. The inflate overloads create the
 * layout and pass its root to bind. bind casts the root first, then checks each child in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Only bind calls the
 * private constructor, so a returned binding has no null field.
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

import com.lorrebex.qb.R;

public final class ItemDailySignInBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root card for both; a change
   * made through either one affects the single card.
   */
  @NonNull
  public final CardView cvDailySignMainBg;

  @NonNull
  public final ImageView ivDailySignLastDayBg;

  @NonNull
  public final ImageView ivDailySignTodayBg;

  @NonNull
  public final ImageView ivDailySignTodayStarsBg;

  @NonNull
  public final ImageView ivSignInStatus;

  @NonNull
  public final ImageView ivSignStars;

  @NonNull
  public final TextView tvDailySignDayNum;

  @NonNull
  public final TextView tvSignInStarNumber;

  private ItemDailySignInBinding(@NonNull CardView rootView,
      @NonNull CardView cvDailySignMainBg, @NonNull ImageView ivDailySignLastDayBg,
      @NonNull ImageView ivDailySignTodayBg, @NonNull ImageView ivDailySignTodayStarsBg,
      @NonNull ImageView ivSignInStatus, @NonNull ImageView ivSignStars,
      @NonNull TextView tvDailySignDayNum, @NonNull TextView tvSignInStarNumber) {
    this.rootView = rootView;
    this.cvDailySignMainBg = cvDailySignMainBg;
    this.ivDailySignLastDayBg = ivDailySignLastDayBg;
    this.ivDailySignTodayBg = ivDailySignTodayBg;
    this.ivDailySignTodayStarsBg = ivDailySignTodayStarsBg;
    this.ivSignInStatus = ivSignInStatus;
    this.ivSignStars = ivSignStars;
    this.tvDailySignDayNum = tvDailySignDayNum;
    this.tvSignInStarNumber = tvSignInStarNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.itemDailySignIn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The CardView cast happens before any lookup, so a root of another type throws a
   * ClassCastException at once, without the missing-view message; cvDailySignMainBg is never
   * searched for by id.
   */
  @NonNull
  public static ItemDailySignInBinding bind(@NonNull View rootView) {
    // The root card doubles as the main background view.
    CardView cvDailySignMainBg = (CardView) rootView;

    // id is updated before each of the seven lookups, so if ivDailySignLastDayBg and
    // ivDailySignTodayBg are found but ivDailySignTodayStarsBg is not, the break leaves id on that
    // view and the message names it.
    int id;
    missingId: {
      id = R.id.ivDailySignLastDayBg;
      ImageView ivDailySignLastDayBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySignLastDayBg == null) {
        break missingId;
      }

      id = R.id.ivDailySignTodayBg;
      ImageView ivDailySignTodayBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySignTodayBg == null) {
        break missingId;
      }

      id = R.id.ivDailySignTodayStarsBg;
      ImageView ivDailySignTodayStarsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySignTodayStarsBg == null) {
        break missingId;
      }

      id = R.id.ivSignInStatus;
      ImageView ivSignInStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInStatus == null) {
        break missingId;
      }

      id = R.id.ivSignStars;
      ImageView ivSignStars = ViewBindings.findChildViewById(rootView, id);
      if (ivSignStars == null) {
        break missingId;
      }

      id = R.id.tvDailySignDayNum;
      TextView tvDailySignDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySignDayNum == null) {
        break missingId;
      }

      id = R.id.tvSignInStarNumber;
      TextView tvSignInStarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInStarNumber == null) {
        break missingId;
      }

      // The root is cast again here; the first two constructor arguments are the same card.
      return new ItemDailySignInBinding((CardView) rootView, cvDailySignMainBg,
          ivDailySignLastDayBg, ivDailySignTodayBg, ivDailySignTodayStarsBg, ivSignInStatus,
          ivSignStars, tvDailySignDayNum, tvSignInStarNumber);
    }
    // Reached only through a break; getResourceName turns the unresolved id into package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
