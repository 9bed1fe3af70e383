package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.xrecyclerview.XRecyclerView;

/**
 * Holds the recommend screen's views under a ConstraintLayout root. Only nine views are kept,
 * although the constructor takes ten.
 */
public final class FragmentRecommendBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout boyBtn;

  @NonNull
  public final LinearLayout girlBtn;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final XRecyclerView recommendedList;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView textGirlNumber;

  @NonNull
  public final TextView textOnlineNum;

  // textMans is accepted but not kept
  public FragmentRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout progressLayout, @NonNull ImageView avatarImage,
      @NonNull LinearLayout boyBtn, @NonNull LinearLayout girlBtn,
      @NonNull XRecyclerView recommendedList, @NonNull TextView searchText,
      @NonNull TextView textGirlNumber, @NonNull TextView textMans,
      @NonNull TextView textOnlineNum) {
    // Assignment order differs from parameter order. Each field is set by name from its matching
    // parameter, not by position.
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.boyBtn = boyBtn;
    this.girlBtn = girlBtn;
    this.progressLayout = progressLayout;
    this.recommendedList = recommendedList;
    this.searchText = searchText;
    this.textGirlNumber = textGirlNumber;
    this.textOnlineNum = textOnlineNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
