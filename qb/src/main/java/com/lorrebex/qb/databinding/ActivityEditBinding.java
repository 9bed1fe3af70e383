/*
 * Wraps the layout R.layout.activityEdit, whose root must be a FrameLayout, and gives callers
 * typed references to thirty of its child views. Both inflate overloads end in bind, and a caller
 * can also call bind directly on a view it already has. bind looks up each child by id in a fixed
 * order and builds the object only when all of them are present; otherwise it throws, naming the
 * first id it could not find. Every field is final, so a binding stays tied to the one view tree
 * it was built from.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.lorrebex.qb.R;

public final class ActivityEditBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot with its concrete FrameLayout
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public child field is non-null by construction, because bind throws before reaching the
   * constructor if any lookup returned null.
   */
  @NonNull
  public final ScrollView content;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final FlexboxLayout flAboutMe;

  @NonNull
  public final FrameLayout flHeight;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final FlexboxLayout flInterests;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FrameLayout flWeight;

  @NonNull
  public final ImageView ivAudioInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoInfo;

  @NonNull
  public final LinearLayout llAudioInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvAudioInfo;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvInterests;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhotoTips;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvTitleAudio;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final TextView tvTitleVideo;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself does nothing but store the references.
   */
  private ActivityEditBinding(@NonNull FrameLayout rootView, @NonNull ScrollView content,
      @NonNull EditText etInfo, @NonNull FlexboxLayout flAboutMe, @NonNull FrameLayout flHeight,
      @NonNull FrameLayout flInfo, @NonNull FlexboxLayout flInterests, @NonNull FrameLayout flTop,
      @NonNull FrameLayout flWeight, @NonNull ImageView ivAudioInfo, @NonNull ImageView ivBack,
      @NonNull ImageView ivVideoInfo, @NonNull LinearLayout llAudioInfo,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAboutMe, @NonNull TextView tvAudioInfo,
      @NonNull TextView tvBirthday, @NonNull TextView tvDone, @NonNull TextView tvGender,
      @NonNull TextView tvHeight, @NonNull TextView tvHeightUnit, @NonNull TextView tvInterests,
      @NonNull TextView tvLimit, @NonNull TextView tvNickname, @NonNull TextView tvPhotoTips,
      @NonNull TextView tvSchool, @NonNull TextView tvTitleAudio, @NonNull TextView tvTitleInfo,
      @NonNull TextView tvTitleVideo, @NonNull TextView tvWeight, @NonNull TextView tvWeightUnit) {
    this.rootView = rootView;
    this.content = content;
    this.etInfo = etInfo;
    this.flAboutMe = flAboutMe;
    this.flHeight = flHeight;
    this.flInfo = flInfo;
    this.flInterests = flInterests;
    this.flTop = flTop;
    this.flWeight = flWeight;
    this.ivAudioInfo = ivAudioInfo;
    this.ivBack = ivBack;
    this.ivVideoInfo = ivVideoInfo;
    this.llAudioInfo = llAudioInfo;
    this.recyclerView = recyclerView;
    this.tvAboutMe = tvAboutMe;
    this.tvAudioInfo = tvAudioInfo;
    this.tvBirthday = tvBirthday;
    this.tvDone = tvDone;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvHeightUnit = tvHeightUnit;
    this.tvInterests = tvInterests;
    this.tvLimit = tvLimit;
    this.tvNickname = tvNickname;
    this.tvPhotoTips = tvPhotoTips;
    this.tvSchool = tvSchool;
    this.tvTitleAudio = tvTitleAudio;
    this.tvTitleInfo = tvTitleInfo;
    this.tvTitleVideo = tvTitleVideo;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
  }

  /**
   * Returns the same view that was passed to bind, narrowed from View to FrameLayout through a
   * covariant return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent, so nothing is attached and no
   * parent is available to build LayoutParams from the root's layout attributes.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so the inflater returns the layout root itself
   * rather than parent, and that root is what bind needs. A non-null parent still supplies the
   * LayoutParams, and attaching is then done separately with addView. parent may be null only when
   * attachToParent is false, because addView is called on it otherwise.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activityEdit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, so when several ids are missing only the
   * first in that order is reported; for example, a layout lacking both content and etInfo reports
   * content. rootView must also be a FrameLayout because of the cast before the constructor.
   */
  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id set.
    int id;
    // The labelled block can only be left by the return on success or by a break; every break
    // jumps straight to the error path after the block, with id still holding the failed lookup's
    // id.
    missingId: {
      id = R.id.content;
      // findChildViewById returns null when no view with this id is found under rootView. If a
      // view is found but is not a ScrollView, the generic result is cast at this assignment and
      // throws ClassCastException instead of reaching the null check.
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.etInfo;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.flAboutMe;
      FlexboxLayout flAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (flAboutMe == null) {
        break missingId;
      }

      id = R.id.flHeight;
      FrameLayout flHeight = ViewBindings.findChildViewById(rootView, id);
      if (flHeight == null) {
        break missingId;
      }

      id = R.id.flInfo;
      FrameLayout flInfo = ViewBindings.findChildViewById(rootView, id);
      if (flInfo == null) {
        break missingId;
      }

      id = R.id.flInterests;
      FlexboxLayout flInterests = ViewBindings.findChildViewById(rootView, id);
      if (flInterests == null) {
        break missingId;
      }

      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.flWeight;
      FrameLayout flWeight = ViewBindings.findChildViewById(rootView, id);
      if (flWeight == null) {
        break missingId;
      }

      id = R.id.ivAudioInfo;
      ImageView ivAudioInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioInfo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivVideoInfo;
      ImageView ivVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoInfo == null) {
        break missingId;
      }

      id = R.id.llAudioInfo;
      LinearLayout llAudioInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAudioInfo == null) {
        break missingId;
      }

      // RecyclerView comes from androidx and is checked the same way; the lookup only locates the
      // view and sets nothing on it, such as an adapter or layout manager.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All remaining lookups expect TextView; a view with one of these ids that is some other
      // widget type fails at the assignment, not at the null check.
      id = R.id.tvAboutMe;
      TextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.tvAudioInfo;
      TextView tvAudioInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioInfo == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvHeightUnit;
      TextView tvHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnit == null) {
        break missingId;
      }

      id = R.id.tvInterests;
      TextView tvInterests = ViewBindings.findChildViewById(rootView, id);
      if (tvInterests == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPhotoTips;
      TextView tvPhotoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTips == null) {
        break missingId;
      }

      id = R.id.tvSchool;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tvTitleAudio;
      TextView tvTitleAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAudio == null) {
        break missingId;
      }

      id = R.id.tvTitleInfo;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.tvTitleVideo;
      TextView tvTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightUnit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeeded. The FrameLayout cast is the final check
      // and throws ClassCastException for a layout whose root has another type, even when every
      // child was found.
      return new ActivityEditBinding((FrameLayout) rootView, content, etInfo, flAboutMe, flHeight,
          flInfo, flInterests, flTop, flWeight, ivAudioInfo, ivBack, ivVideoInfo, llAudioInfo,
          recyclerView, tvAboutMe, tvAudioInfo, tvBirthday, tvDone, tvGender, tvHeight,
          tvHeightUnit, tvInterests, tvLimit, tvNickname, tvPhotoTips, tvSchool, tvTitleAudio,
          tvTitleInfo, tvTitleVideo, tvWeight, tvWeightUnit);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a partly filled binding; a
    // mismatch between the layout and these fields surfaces here, the first time bind runs on that
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
