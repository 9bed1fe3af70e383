/*
 * Collects the ten child views of the leading login screen's ConstraintLayout root into final
 * fields. These include the Google and phone login controls, two last-login labels, a
 * ClickSpannableTextView for the privacy text, a contact text and tvOpenLanSelect. inflate creates
 * the tree and passes its root to bind. bind resolves each id in declaration order, builds the
 * binding only if all ten exist, and otherwise throws, naming the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.ClickSpannableTextView;
import com.lorrebex.qb.R;

public final class ActivityLeadingLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must hold a TextView or subclass under btn_login_google, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnLoginGoogle;

  @NonNull
  public final ImageView btnLoginPhone;

  @NonNull
  public final ClickSpannableTextView csTvPrivacyPolicy;

  @NonNull
  public final ImageView ivLoginGoogleIcon;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvLastLoginGoogle;

  @NonNull
  public final TextView tvLastLoginPhone;

  @NonNull
  public final TextView tvLoginGoogleText;

  @NonNull
  public final TextView tvOpenLanSelect;

  private ActivityLeadingLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLoginGoogle, @NonNull ImageView btnLoginPhone,
      @NonNull ClickSpannableTextView csTvPrivacyPolicy, @NonNull ImageView ivLoginGoogleIcon,
      @NonNull ImageView ivLoginLogo, @NonNull TextView tvContactUs,
      @NonNull TextView tvLastLoginGoogle, @NonNull TextView tvLastLoginPhone,
      @NonNull TextView tvLoginGoogleText, @NonNull TextView tvOpenLanSelect) {
    this.rootView = rootView;
    this.btnLoginGoogle = btnLoginGoogle;
    this.btnLoginPhone = btnLoginPhone;
    this.csTvPrivacyPolicy = csTvPrivacyPolicy;
    this.ivLoginGoogleIcon = ivLoginGoogleIcon;
    this.ivLoginLogo = ivLoginLogo;
    this.tvContactUs = tvContactUs;
    this.tvLastLoginGoogle = tvLastLoginGoogle;
    this.tvLastLoginPhone = tvLastLoginPhone;
    this.tvLoginGoogleText = tvLoginGoogleText;
    this.tvOpenLanSelect = tvOpenLanSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeadingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the returned root is detached, and its layout_
    // attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_leading_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeadingLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. If both btn_login_google and tv_contact_us are absent, only
    // btn_login_google is reported.
    missingId: {
      id = R.id.btn_login_google;
      TextView btnLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginGoogle == null) {
        break missingId;
      }

      id = R.id.btn_login_phone;
      ImageView btnLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginPhone == null) {
        break missingId;
      }

      id = R.id.cs_tv_privacy_policy;
      // The type on the left fixes what findChildViewById casts to. A plain TextView under
      // cs_tv_privacy_policy would fail here with ClassCastException instead of reaching the
      // missing-id path.
      ClickSpannableTextView csTvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (csTvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_login_google_icon;
      ImageView ivLoginGoogleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginGoogleIcon == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_last_login_google;
      TextView tvLastLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginGoogle == null) {
        break missingId;
      }

      id = R.id.tv_last_login_phone;
      TextView tvLastLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginPhone == null) {
        break missingId;
      }

      id = R.id.tv_login_google_text;
      TextView tvLoginGoogleText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGoogleText == null) {
        break missingId;
      }

      id = R.id.tv_open_lan_select;
      TextView tvOpenLanSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLanSelect == null) {
        break missingId;
      }

      // The cast of rootView comes last, after all ten children were found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityLeadingLoginBinding((ConstraintLayout) rootView, btnLoginGoogle,
          btnLoginPhone, csTvPrivacyPolicy, ivLoginGoogleIcon, ivLoginLogo, tvContactUs,
          tvLastLoginGoogle, tvLastLoginPhone, tvLoginGoogleText, tvOpenLanSelect);
    }
    // id still holds the value from the lookup that failed, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
