/*
 * Inflates or wraps the my-level screen layout and hands back one object with a typed reference to
 * each of its sixteen required views. Both inflate overloads end in bind, which looks each view up
 * by ID under the given root and passes them to the private constructor. The lookups run in a
 * fixed order, and the first one that finds nothing ends the whole bind. It then throws a
 * NullPointerException that names the missing ID, so no binding ever exists with a null field.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

/**
 * Holds the level screen's root and sixteen child views: an avatar, an icon, a progress bar, three
 * lists, a toolbar and eight text views. Callers use these fields in place of repeated
 * findViewById calls.
 */
public final class ActivityMyLevelBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarLevelSelf;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final ProgressBar progressLevelXp;

  @NonNull
  public final RecyclerView rvHowUpgrade;

  @NonNull
  public final RecyclerView rvLevelHeadWear;

  @NonNull
  public final RecyclerView rvLevelMedals;

  @NonNull
  public final CommonToolBar toolbarMyLevel;

  @NonNull
  public final TextView tvHowUpgrade;

  @NonNull
  public final TextView tvLevelChangeHeadWear;

  @NonNull
  public final TextView tvLevelHeadWearContent;

  @NonNull
  public final TextView tvLevelHeadWearTitle;

  @NonNull
  public final TextView tvLevelMedalsContent;

  @NonNull
  public final TextView tvLevelMedalsTitle;

  @NonNull
  public final TextView tvLevelSelf;

  @NonNull
  public final TextView tvLevelXp;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each public
   * field is non-null for the life of the binding.
   */
  private ActivityMyLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarLevelSelf, @NonNull ImageView ivLevelIcon,
      @NonNull ProgressBar progressLevelXp, @NonNull RecyclerView rvHowUpgrade,
      @NonNull RecyclerView rvLevelHeadWear, @NonNull RecyclerView rvLevelMedals,
      @NonNull CommonToolBar toolbarMyLevel, @NonNull TextView tvHowUpgrade,
      @NonNull TextView tvLevelChangeHeadWear, @NonNull TextView tvLevelHeadWearContent,
      @NonNull TextView tvLevelHeadWearTitle, @NonNull TextView tvLevelMedalsContent,
      @NonNull TextView tvLevelMedalsTitle, @NonNull TextView tvLevelSelf,
      @NonNull TextView tvLevelXp) {
    this.rootView = rootView;
    this.avatarLevelSelf = avatarLevelSelf;
    this.ivLevelIcon = ivLevelIcon;
    this.progressLevelXp = progressLevelXp;
    this.rvHowUpgrade = rvHowUpgrade;
    this.rvLevelHeadWear = rvLevelHeadWear;
    this.rvLevelMedals = rvLevelMedals;
    this.toolbarMyLevel = toolbarMyLevel;
    this.tvHowUpgrade = tvHowUpgrade;
    this.tvLevelChangeHeadWear = tvLevelChangeHeadWear;
    this.tvLevelHeadWearContent = tvLevelHeadWearContent;
    this.tvLevelHeadWearTitle = tvLevelHeadWearTitle;
    this.tvLevelMedalsContent = tvLevelMedalsContent;
    this.tvLevelMedalsTitle = tvLevelMedalsTitle;
    this.tvLevelSelf = tvLevelSelf;
    this.tvLevelXp = tvLevelXp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout params are not resolved against any
   * parent.
   */
  @NonNull
  public static ActivityMyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLevelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, LayoutInflater would return
    // the parent instead of the layout's own root, and bind would then search the wrong view.
    // Passing parent still lets the root get layout params from it.
    View root = inflater.inflate(R.layout.activity_my_level, parent, false);
    // The root is added only after inflation, so the value handed to bind is always the layout's
    // root view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a view that is already inflated. rootView must be a ConstraintLayout, or the
   * cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityMyLevelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its ID can be reported.
    int id;
    // A labeled block stands in for sixteen separate throw statements. Any failed lookup breaks
    // out with id still set, and falling past the block always means a view is missing.
    missingId: {
      // The ID is stored before each search so that, after a break, id names exactly the lookup
      // that failed. If several views are missing, the first one in this order is the one
      // reported.
      id = R.id.avatar_level_self;
      AvatarView avatarLevelSelf = ViewBindings.findChildViewById(rootView, id);
      if (avatarLevelSelf == null) {
        break missingId;
      }

      id = R.id.iv_level_icon;
      ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.progress_level_xp;
      ProgressBar progressLevelXp = ViewBindings.findChildViewById(rootView, id);
      if (progressLevelXp == null) {
        break missingId;
      }

      id = R.id.rv_how_upgrade;
      RecyclerView rvHowUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rvHowUpgrade == null) {
        break missingId;
      }

      id = R.id.rv_level_head_wear;
      RecyclerView rvLevelHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (rvLevelHeadWear == null) {
        break missingId;
      }

      id = R.id.rv_level_medals;
      RecyclerView rvLevelMedals = ViewBindings.findChildViewById(rootView, id);
      if (rvLevelMedals == null) {
        break missingId;
      }

      id = R.id.toolbar_my_level;
      CommonToolBar toolbarMyLevel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyLevel == null) {
        break missingId;
      }

      id = R.id.tv_how_upgrade;
      TextView tvHowUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvHowUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_level_change_head_wear;
      TextView tvLevelChangeHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelChangeHeadWear == null) {
        break missingId;
      }

      id = R.id.tv_level_head_wear_content;
      TextView tvLevelHeadWearContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelHeadWearContent == null) {
        break missingId;
      }

      id = R.id.tv_level_head_wear_title;
      TextView tvLevelHeadWearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelHeadWearTitle == null) {
        break missingId;
      }

      id = R.id.tv_level_medals_content;
      TextView tvLevelMedalsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMedalsContent == null) {
        break missingId;
      }

      id = R.id.tv_level_medals_title;
      TextView tvLevelMedalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMedalsTitle == null) {
        break missingId;
      }

      id = R.id.tv_level_self;
      TextView tvLevelSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelSelf == null) {
        break missingId;
      }

      id = R.id.tv_level_xp;
      TextView tvLevelXp = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelXp == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ActivityMyLevelBinding((ConstraintLayout) rootView, avatarLevelSelf, ivLevelIcon,
          progressLevelXp, rvHowUpgrade, rvLevelHeadWear, rvLevelMedals, toolbarMyLevel,
          tvHowUpgrade, tvLevelChangeHeadWear, tvLevelHeadWearContent, tvLevelHeadWearTitle,
          tvLevelMedalsContent, tvLevelMedalsTitle, tvLevelSelf, tvLevelXp);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name. For example, a
    // layout without tv_level_xp yields a message ending in "id/tv_level_xp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
