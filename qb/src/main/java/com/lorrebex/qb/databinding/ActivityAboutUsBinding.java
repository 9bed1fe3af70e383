/*
 * Holds typed references to the views of the activity_about_us layout under a ConstraintLayout
 * root: a logo image, four SettingsButtonLayout rows, a CommonToolBar and two text views. inflate
 * creates the layout and passes its root to bind. bind looks up each child by id in a fixed order
 * and either builds the binding or throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SettingsButtonLayout;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAboutUsLogo;

  @NonNull
  public final SettingsButtonLayout sblAboutUsChildSafety;

  @NonNull
  public final SettingsButtonLayout sblAboutUsPrivacyPolicy;

  @NonNull
  public final SettingsButtonLayout sblAboutUsTermsOfUse;

  @NonNull
  public final SettingsButtonLayout sblVersionUpdate;

  @NonNull
  public final CommonToolBar toolbarAboutUs;

  @NonNull
  public final TextView tvAboutUsAppName;

  @NonNull
  public final TextView tvAboutUsVersionName;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAboutUsLogo, @NonNull SettingsButtonLayout sblAboutUsChildSafety,
      @NonNull SettingsButtonLayout sblAboutUsPrivacyPolicy,
      @NonNull SettingsButtonLayout sblAboutUsTermsOfUse,
      @NonNull SettingsButtonLayout sblVersionUpdate, @NonNull CommonToolBar toolbarAboutUs,
      @NonNull TextView tvAboutUsAppName, @NonNull TextView tvAboutUsVersionName) {
    this.rootView = rootView;
    this.ivAboutUsLogo = ivAboutUsLogo;
    this.sblAboutUsChildSafety = sblAboutUsChildSafety;
    this.sblAboutUsPrivacyPolicy = sblAboutUsPrivacyPolicy;
    this.sblAboutUsTermsOfUse = sblAboutUsTermsOfUse;
    this.sblVersionUpdate = sblVersionUpdate;
    this.toolbarAboutUs = toolbarAboutUs;
    this.tvAboutUsAppName = tvAboutUsAppName;
    this.tvAboutUsVersionName = tvAboutUsVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout params on the root element are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so the binding wraps
    // the layout's own root in both cases. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the constructor, so a binding
    // is only built when all eight views are present.
    missingId: {
      id = R.id.iv_about_us_logo;
      ImageView ivAboutUsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUsLogo == null) {
        break missingId;
      }

      id = R.id.sbl_about_us_child_safety;
      SettingsButtonLayout sblAboutUsChildSafety = ViewBindings.findChildViewById(rootView, id);
      if (sblAboutUsChildSafety == null) {
        break missingId;
      }

      id = R.id.sbl_about_us_privacy_policy;
      SettingsButtonLayout sblAboutUsPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (sblAboutUsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.sbl_about_us_terms_of_use;
      SettingsButtonLayout sblAboutUsTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (sblAboutUsTermsOfUse == null) {
        break missingId;
      }

      id = R.id.sbl_version_update;
      SettingsButtonLayout sblVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (sblVersionUpdate == null) {
        break missingId;
      }

      id = R.id.toolbar_about_us;
      CommonToolBar toolbarAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_about_us_app_name;
      TextView tvAboutUsAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsAppName == null) {
        break missingId;
      }

      id = R.id.tv_about_us_version_name;
      TextView tvAboutUsVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsVersionName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, ivAboutUsLogo,
          sblAboutUsChildSafety, sblAboutUsPrivacyPolicy, sblAboutUsTermsOfUse, sblVersionUpdate,
          toolbarAboutUs, tvAboutUsAppName, tvAboutUsVersionName);
    }
    // getResourceName turns the integer id left by the failed lookup into a readable type/name
    // form, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
