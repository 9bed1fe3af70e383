/*
 * Binds the settings screen layout to typed view references. inflate builds the view tree from the
 * layout resource, adds it to a parent if asked, and passes the root to bind. bind looks up each
 * of the 31 child views by id and builds the binding only when every one is found. A caller either
 * inflates fresh or binds a view tree that is already inflated, then reads the public final fields
 * or getRoot. Each instance holds only references into one view tree and shares no state with
 * other instances.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SettingsButtonLayout;

/**
 * Holds, for one inflated settings layout, the root ConstraintLayout and a typed reference to each
 * child view the screen needs; instances come only from bind, reached directly or through either
 * inflate overload.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the tree that every other field was found under; it stays private and is exposed
   * through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is a view found under rootView by the id of the same name; bind
   * throws before construction if any lookup fails, so none of them is null in a built instance.
   */
  @NonNull
  public final SettingsButtonLayout sblAboutUs;

  @NonNull
  public final SettingsButtonLayout sblAcceptVideoCalls;

  @NonNull
  public final SettingsButtonLayout sblAcceptVoiceCalls;

  @NonNull
  public final SettingsButtonLayout sblBlacklist;

  @NonNull
  public final SettingsButtonLayout sblChildSafety;

  @NonNull
  public final SettingsButtonLayout sblCleanCache;

  @NonNull
  public final SettingsButtonLayout sblCupidMessaging;

  @NonNull
  public final SettingsButtonLayout sblEmail;

  @NonNull
  public final SettingsButtonLayout sblFeedback;

  @NonNull
  public final SettingsButtonLayout sblHeightWeight;

  @NonNull
  public final SettingsButtonLayout sblHelp;

  @NonNull
  public final SettingsButtonLayout sblInAppNotification;

  @NonNull
  public final SettingsButtonLayout sblLanguage;

  @NonNull
  public final SettingsButtonLayout sblNotification;

  @NonNull
  public final SettingsButtonLayout sblPhone;

  @NonNull
  public final SettingsButtonLayout sblPrivacyPolicy;

  @NonNull
  public final SettingsButtonLayout sblPushNotification;

  @NonNull
  public final SettingsButtonLayout sblSameGenderMessages;

  @NonNull
  public final SettingsButtonLayout sblShare;

  @NonNull
  public final SettingsButtonLayout sblTermsOfUse;

  @NonNull
  public final SettingsButtonLayout sblVideoEffects;

  @NonNull
  public final CommonToolBar toolbarSetting;

  @NonNull
  public final TextView tvCupidMessagingTips;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvDiscoveryText;

  @NonNull
  public final TextView tvFaceFiltersText;

  @NonNull
  public final TextView tvNotificationsText;

  @NonNull
  public final TextView tvSecurityText;

  @NonNull
  public final TextView tvSettingsLogout;

  @NonNull
  public final TextView tvSettingsMoreText;

  @NonNull
  public final TextView tvSocialPreferenceText;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument unchanged and
   * checks nothing itself, because bind has already rejected any missing view.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingsButtonLayout sblAboutUs, @NonNull SettingsButtonLayout sblAcceptVideoCalls,
      @NonNull SettingsButtonLayout sblAcceptVoiceCalls, @NonNull SettingsButtonLayout sblBlacklist,
      @NonNull SettingsButtonLayout sblChildSafety, @NonNull SettingsButtonLayout sblCleanCache,
      @NonNull SettingsButtonLayout sblCupidMessaging, @NonNull SettingsButtonLayout sblEmail,
      @NonNull SettingsButtonLayout sblFeedback, @NonNull SettingsButtonLayout sblHeightWeight,
      @NonNull SettingsButtonLayout sblHelp, @NonNull SettingsButtonLayout sblInAppNotification,
      @NonNull SettingsButtonLayout sblLanguage, @NonNull SettingsButtonLayout sblNotification,
      @NonNull SettingsButtonLayout sblPhone, @NonNull SettingsButtonLayout sblPrivacyPolicy,
      @NonNull SettingsButtonLayout sblPushNotification,
      @NonNull SettingsButtonLayout sblSameGenderMessages, @NonNull SettingsButtonLayout sblShare,
      @NonNull SettingsButtonLayout sblTermsOfUse, @NonNull SettingsButtonLayout sblVideoEffects,
      @NonNull CommonToolBar toolbarSetting, @NonNull TextView tvCupidMessagingTips,
      @NonNull TextView tvDeleteAccount, @NonNull TextView tvDiscoveryText,
      @NonNull TextView tvFaceFiltersText, @NonNull TextView tvNotificationsText,
      @NonNull TextView tvSecurityText, @NonNull TextView tvSettingsLogout,
      @NonNull TextView tvSettingsMoreText, @NonNull TextView tvSocialPreferenceText) {
    this.rootView = rootView;
    this.sblAboutUs = sblAboutUs;
    this.sblAcceptVideoCalls = sblAcceptVideoCalls;
    this.sblAcceptVoiceCalls = sblAcceptVoiceCalls;
    this.sblBlacklist = sblBlacklist;
    this.sblChildSafety = sblChildSafety;
    this.sblCleanCache = sblCleanCache;
    this.sblCupidMessaging = sblCupidMessaging;
    this.sblEmail = sblEmail;
    this.sblFeedback = sblFeedback;
    this.sblHeightWeight = sblHeightWeight;
    this.sblHelp = sblHelp;
    this.sblInAppNotification = sblInAppNotification;
    this.sblLanguage = sblLanguage;
    this.sblNotification = sblNotification;
    this.sblPhone = sblPhone;
    this.sblPrivacyPolicy = sblPrivacyPolicy;
    this.sblPushNotification = sblPushNotification;
    this.sblSameGenderMessages = sblSameGenderMessages;
    this.sblShare = sblShare;
    this.sblTermsOfUse = sblTermsOfUse;
    this.sblVideoEffects = sblVideoEffects;
    this.toolbarSetting = toolbarSetting;
    this.tvCupidMessagingTips = tvCupidMessagingTips;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDiscoveryText = tvDiscoveryText;
    this.tvFaceFiltersText = tvFaceFiltersText;
    this.tvNotificationsText = tvNotificationsText;
    this.tvSecurityText = tvSecurityText;
    this.tvSettingsLogout = tvSettingsLogout;
    this.tvSettingsMoreText = tvSettingsMoreText;
    this.tvSocialPreferenceText = tvSocialPreferenceText;
  }

  /**
   * Returns the very view bind received, cast to ConstraintLayout, so the caller gets the top of
   * the inflated tree rather than any child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching: the inflater then has no parent from which to build
   * layout parameters for the root, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since otherwise addView is called on it.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted, so the returned view is
    // the layout's own root rather than parent; a non-null parent still lets the inflater give
    // that root layout parameters suited to parent.
    View root = inflater.inflate(R.layout.activitySettings, parent, false);
    // Attaching is done by hand after inflation so that bind below still receives the layout root;
    // with attachToParent true and a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child view surfaces here as the exception from bind, at a point where root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, not only one made by inflate; rootView
   * itself must be a ConstraintLayout, and that cast happens only after every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the failed
    // lookup, which the code after the block then names.
    int id;
    // The labeled block is a single exit for failure: any lookup returning null breaks out and
    // skips the constructor, while full success returns from inside and never reaches the code
    // after the block.
    missingId: {
      // Lookups run in a fixed order and id is set just before each one, so the first absent view
      // decides the error and later views go unchecked; for example, if only tvSecurityText were
      // absent, the first 27 lookups succeed and id is left as R.id.tvSecurityText.
      id = R.id.sblAboutUs;
      // findChildViewById searches the views beneath rootView for the id and returns null when
      // none matches, which is why each result is tested before use.
      SettingsButtonLayout sblAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (sblAboutUs == null) {
        break missingId;
      }

      id = R.id.sblAcceptVideoCalls;
      SettingsButtonLayout sblAcceptVideoCalls = ViewBindings.findChildViewById(rootView, id);
      if (sblAcceptVideoCalls == null) {
        break missingId;
      }

      id = R.id.sblAcceptVoiceCalls;
      SettingsButtonLayout sblAcceptVoiceCalls = ViewBindings.findChildViewById(rootView, id);
      if (sblAcceptVoiceCalls == null) {
        break missingId;
      }

      id = R.id.sblBlacklist;
      SettingsButtonLayout sblBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (sblBlacklist == null) {
        break missingId;
      }

      id = R.id.sblChildSafety;
      SettingsButtonLayout sblChildSafety = ViewBindings.findChildViewById(rootView, id);
      if (sblChildSafety == null) {
        break missingId;
      }

      id = R.id.sblCleanCache;
      SettingsButtonLayout sblCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (sblCleanCache == null) {
        break missingId;
      }

      id = R.id.sblCupidMessaging;
      SettingsButtonLayout sblCupidMessaging = ViewBindings.findChildViewById(rootView, id);
      if (sblCupidMessaging == null) {
        break missingId;
      }

      id = R.id.sblEmail;
      SettingsButtonLayout sblEmail = ViewBindings.findChildViewById(rootView, id);
      if (sblEmail == null) {
        break missingId;
      }

      id = R.id.sblFeedback;
      SettingsButtonLayout sblFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sblFeedback == null) {
        break missingId;
      }

      id = R.id.sblHeightWeight;
      SettingsButtonLayout sblHeightWeight = ViewBindings.findChildViewById(rootView, id);
      if (sblHeightWeight == null) {
        break missingId;
      }

      id = R.id.sblHelp;
      SettingsButtonLayout sblHelp = ViewBindings.findChildViewById(rootView, id);
      if (sblHelp == null) {
        break missingId;
      }

      id = R.id.sblInAppNotification;
      SettingsButtonLayout sblInAppNotification = ViewBindings.findChildViewById(rootView, id);
      if (sblInAppNotification == null) {
        break missingId;
      }

      id = R.id.sblLanguage;
      SettingsButtonLayout sblLanguage = ViewBindings.findChildViewById(rootView, id);
      if (sblLanguage == null) {
        break missingId;
      }

      id = R.id.sblNotification;
      SettingsButtonLayout sblNotification = ViewBindings.findChildViewById(rootView, id);
      if (sblNotification == null) {
        break missingId;
      }

      id = R.id.sblPhone;
      SettingsButtonLayout sblPhone = ViewBindings.findChildViewById(rootView, id);
      if (sblPhone == null) {
        break missingId;
      }

      id = R.id.sblPrivacyPolicy;
      SettingsButtonLayout sblPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (sblPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.sblPushNotification;
      SettingsButtonLayout sblPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (sblPushNotification == null) {
        break missingId;
      }

      id = R.id.sblSameGenderMessages;
      SettingsButtonLayout sblSameGenderMessages = ViewBindings.findChildViewById(rootView, id);
      if (sblSameGenderMessages == null) {
        break missingId;
      }

      id = R.id.sblShare;
      SettingsButtonLayout sblShare = ViewBindings.findChildViewById(rootView, id);
      if (sblShare == null) {
        break missingId;
      }

      id = R.id.sblTermsOfUse;
      SettingsButtonLayout sblTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (sblTermsOfUse == null) {
        break missingId;
      }

      id = R.id.sblVideoEffects;
      SettingsButtonLayout sblVideoEffects = ViewBindings.findChildViewById(rootView, id);
      if (sblVideoEffects == null) {
        break missingId;
      }

      // The generic result is assigned to the declared type, so a view with this id that is not a
      // CommonToolBar throws ClassCastException here instead of taking the null branch.
      id = R.id.toolbarSetting;
      CommonToolBar toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }

      // The remaining lookups are all TextViews; a missing one still breaks out with id pointing
      // at it.
      id = R.id.tvCupidMessagingTips;
      TextView tvCupidMessagingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCupidMessagingTips == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvDiscoveryText;
      TextView tvDiscoveryText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoveryText == null) {
        break missingId;
      }

      id = R.id.tvFaceFiltersText;
      TextView tvFaceFiltersText = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceFiltersText == null) {
        break missingId;
      }

      id = R.id.tvNotificationsText;
      TextView tvNotificationsText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsText == null) {
        break missingId;
      }

      id = R.id.tvSecurityText;
      TextView tvSecurityText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityText == null) {
        break missingId;
      }

      id = R.id.tvSettingsLogout;
      TextView tvSettingsLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsLogout == null) {
        break missingId;
      }

      id = R.id.tvSettingsMoreText;
      TextView tvSettingsMoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsMoreText == null) {
        break missingId;
      }

      // Last required view: passing this check means all 31 lookups found a view.
      id = R.id.tvSocialPreferenceText;
      TextView tvSocialPreferenceText = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialPreferenceText == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the arguments follow the constructor's parameter
      // order, and rootView is cast here, throwing ClassCastException if it is not a
      // ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, sblAboutUs,
          sblAcceptVideoCalls, sblAcceptVoiceCalls, sblBlacklist, sblChildSafety, sblCleanCache,
          sblCupidMessaging, sblEmail, sblFeedback, sblHeightWeight, sblHelp, sblInAppNotification,
          sblLanguage, sblNotification, sblPhone, sblPrivacyPolicy, sblPushNotification,
          sblSameGenderMessages, sblShare, sblTermsOfUse, sblVideoEffects, toolbarSetting,
          tvCupidMessagingTips, tvDeleteAccount, tvDiscoveryText, tvFaceFiltersText,
          tvNotificationsText, tvSecurityText, tvSettingsLogout, tvSettingsMoreText,
          tvSocialPreferenceText);
    }
    // Turns the failing id into its resource name, in the form package:type/entry, so the message
    // says which view the layout lacks; getResourceName itself throws Resources.NotFoundException
    // for an id unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so the failure
    // shows up at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
