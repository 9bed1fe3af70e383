/*
 * Binds the dialog_recommend_filter layout to twenty-three typed fields: two nested
 * ConstraintLayout sections, five FrameLayout rows, seven image toggles plus close and done icons,
 * two custom seek bars and six text labels. inflate builds the tree from resources and feeds its
 * root to bind, while bind alone serves trees already inflated from that layout. bind checks each
 * required id in declaration order and, only when all are present and of the expected classes,
 * builds the holder; the first missing id is reported in a NullPointerException. getRoot returns
 * the ConstraintLayout root, and fields are fixed once set.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.DoubleSeekBar;
import com.lorrebex.qb.widget.SingleSeekBar;

public final class DialogRecommendFilterBinding implements ViewBinding {
  /**
   * The dialog's outer ConstraintLayout; kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root, distinct from rootView; bind finds it among the
   * root's descendants, never by matching the root itself.
   */
  @NonNull
  public final ConstraintLayout clAgeDistance;

  @NonNull
  public final ConstraintLayout clFilterItem;

  /**
   * First of five FrameLayout fields running to itemVip; each must be a FrameLayout or subclass in
   * the layout, or the cast in bind fails.
   */
  @NonNull
  public final FrameLayout itemHideAge;

  @NonNull
  public final FrameLayout itemMultiplePhotos;

  @NonNull
  public final FrameLayout itemPost;

  @NonNull
  public final FrameLayout itemVerified;

  @NonNull
  public final FrameLayout itemVip;

  /**
   * Two ImageView fields for the close and done icons, looked up by iv_close and iv_done.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDone;

  /**
   * First of the ImageView switch fields; each is checked only for presence and ImageView type,
   * and any state it shows is set by callers.
   */
  @NonNull
  public final ImageView ivHideAgeSwitch;

  @NonNull
  public final ImageView ivMultiplePhotosSwitch;

  @NonNull
  public final ImageView ivPostSwitch;

  /**
   * Declared as AppCompatImageView, narrower than its sibling switches, so the view at
   * iv_smart_match_switch must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivSmartMatchSwitch;

  @NonNull
  public final ImageView ivVerifiedSwitch;

  @NonNull
  public final ImageView ivVipSwitch;

  /**
   * Typed as the project's DoubleSeekBar; any other class at seekbar_age makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final DoubleSeekBar seekbarAge;

  /**
   * Typed as the project's SingleSeekBar, with the same cast requirement at seekbar_distance.
   */
  @NonNull
  public final SingleSeekBar seekbarDistance;

  /**
   * First of six AppCompatTextView labels; a plain TextView at any of these ids would fail the
   * cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvAgeTitle;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDistanceTitle;

  @NonNull
  public final AppCompatTextView tvPrivacyService;

  @NonNull
  public final AppCompatTextView tvSmartMatchTitle;

  /**
   * Private, with twenty-four parameters, many sharing a type; because bind passes them
   * positionally, swapping two arguments of the same type would still compile but wire the wrong
   * views to the fields.
   */
  private DialogRecommendFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAgeDistance, @NonNull ConstraintLayout clFilterItem,
      @NonNull FrameLayout itemHideAge, @NonNull FrameLayout itemMultiplePhotos,
      @NonNull FrameLayout itemPost, @NonNull FrameLayout itemVerified,
      @NonNull FrameLayout itemVip, @NonNull ImageView ivClose, @NonNull ImageView ivDone,
      @NonNull ImageView ivHideAgeSwitch, @NonNull ImageView ivMultiplePhotosSwitch,
      @NonNull ImageView ivPostSwitch, @NonNull AppCompatImageView ivSmartMatchSwitch,
      @NonNull ImageView ivVerifiedSwitch, @NonNull ImageView ivVipSwitch,
      @NonNull DoubleSeekBar seekbarAge, @NonNull SingleSeekBar seekbarDistance,
      @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvAgeTitle,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvDistanceTitle,
      @NonNull AppCompatTextView tvPrivacyService, @NonNull AppCompatTextView tvSmartMatchTitle) {
    this.rootView = rootView;
    this.clAgeDistance = clAgeDistance;
    this.clFilterItem = clFilterItem;
    this.itemHideAge = itemHideAge;
    this.itemMultiplePhotos = itemMultiplePhotos;
    this.itemPost = itemPost;
    this.itemVerified = itemVerified;
    this.itemVip = itemVip;
    this.ivClose = ivClose;
    this.ivDone = ivDone;
    this.ivHideAgeSwitch = ivHideAgeSwitch;
    this.ivMultiplePhotosSwitch = ivMultiplePhotosSwitch;
    this.ivPostSwitch = ivPostSwitch;
    this.ivSmartMatchSwitch = ivSmartMatchSwitch;
    this.ivVerifiedSwitch = ivVerifiedSwitch;
    this.ivVipSwitch = ivVipSwitch;
    this.seekbarAge = seekbarAge;
    this.seekbarDistance = seekbarDistance;
    this.tvAge = tvAge;
    this.tvAgeTitle = tvAgeTitle;
    this.tvDistance = tvDistance;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvPrivacyService = tvPrivacyService;
    this.tvSmartMatchTitle = tvSmartMatchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are generated for the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned view is the layout root, not the parent; a
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_recommend_filter, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it naming the first missing view;
    // lookups follow field order, so a missing cl_age_distance is reported even if later ids are
    // also absent.
    missingId: {
      id = R.id.cl_age_distance;
      ConstraintLayout clAgeDistance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAgeDistance == null) {
        break missingId;
      }

      id = R.id.cl_filter_item;
      ConstraintLayout clFilterItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFilterItem == null) {
        break missingId;
      }

      id = R.id.item_hide_age;
      FrameLayout itemHideAge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemHideAge == null) {
        break missingId;
      }

      id = R.id.item_multiple_photos;
      FrameLayout itemMultiplePhotos = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemMultiplePhotos == null) {
        break missingId;
      }

      id = R.id.item_post;
      FrameLayout itemPost = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemPost == null) {
        break missingId;
      }

      id = R.id.item_verified;
      FrameLayout itemVerified = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemVerified == null) {
        break missingId;
      }

      id = R.id.item_vip;
      FrameLayout itemVip = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemVip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_hide_age_switch;
      ImageView ivHideAgeSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHideAgeSwitch == null) {
        break missingId;
      }

      id = R.id.iv_multiple_photos_switch;
      ImageView ivMultiplePhotosSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMultiplePhotosSwitch == null) {
        break missingId;
      }

      id = R.id.iv_post_switch;
      ImageView ivPostSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPostSwitch == null) {
        break missingId;
      }

      id = R.id.iv_smart_match_switch;
      // Cast to AppCompatImageView, unlike the neighbouring switches, so the inflated class at
      // this id matters.
      AppCompatImageView ivSmartMatchSwitch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSmartMatchSwitch == null) {
        break missingId;
      }

      id = R.id.iv_verified_switch;
      ImageView ivVerifiedSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVerifiedSwitch == null) {
        break missingId;
      }

      id = R.id.iv_vip_switch;
      ImageView ivVipSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipSwitch == null) {
        break missingId;
      }

      id = R.id.seekbar_age;
      // Throws ClassCastException if the view found at seekbar_age is not a DoubleSeekBar.
      DoubleSeekBar seekbarAge = (DoubleSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbarAge == null) {
        break missingId;
      }

      id = R.id.seekbar_distance;
      // Throws ClassCastException if the view at seekbar_distance is not a SingleSeekBar.
      SingleSeekBar seekbarDistance = (SingleSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbarDistance == null) {
        break missingId;
      }

      id = R.id.tv_age;
      // From here on every label is cast to AppCompatTextView, so the inflated widgets at these
      // ids must be that class or a subclass.
      AppCompatTextView tvAge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_age_title;
      AppCompatTextView tvAgeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_title;
      AppCompatTextView tvDistanceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_service;
      AppCompatTextView tvPrivacyService = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyService == null) {
        break missingId;
      }

      id = R.id.tv_smart_match_title;
      AppCompatTextView tvSmartMatchTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmartMatchTitle == null) {
        break missingId;
      }

      // Argument order mirrors the constructor parameters one for one; the root cast to
      // ConstraintLayout throws ClassCastException if the layout root is another class.
      return new DialogRecommendFilterBinding((ConstraintLayout) rootView, clAgeDistance,
          clFilterItem, itemHideAge, itemMultiplePhotos, itemPost, itemVerified, itemVip, ivClose,
          ivDone, ivHideAgeSwitch, ivMultiplePhotosSwitch, ivPostSwitch, ivSmartMatchSwitch,
          ivVerifiedSwitch, ivVipSwitch, seekbarAge, seekbarDistance, tvAge, tvAgeTitle, tvDistance,
          tvDistanceTitle, tvPrivacyService, tvSmartMatchTitle);
    }
    // Builds the message from the full resource name of the first missing id, for example one
    // ending in id/tv_distance, so the failure points straight at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
