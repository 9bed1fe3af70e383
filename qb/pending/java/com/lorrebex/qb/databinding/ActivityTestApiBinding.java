/*
 * Binds a ScrollView-rooted layout to eighteen Button references. inflate creates the view tree
 * and passes it to bind. bind looks up the eighteen IDs one after another, stops at the first that
 * is absent and reports that ID's resource name in a NullPointerException. The constructor is
 * called only when every lookup succeeds, so a built instance holds non-null references in all of
 * its fields. The binding stores the views and attaches no listeners itself.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityTestApiBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ScrollView; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAbtest;

  @NonNull
  public final Button btnAccount;

  @NonNull
  public final Button btnActivity;

  @NonNull
  public final Button btnCloud;

  @NonNull
  public final Button btnCommon;

  @NonNull
  public final Button btnCommunity;

  @NonNull
  public final Button btnContentAduit;

  @NonNull
  public final Button btnControl;

  @NonNull
  public final Button btnCore;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final Button btnFeedbackSdk;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnStatics;

  @NonNull
  public final Button btnSubs;

  @NonNull
  public final Button btnTransaction;

  @NonNull
  public final Button btnTranslate;

  @NonNull
  public final Button btnUser;

  @NonNull
  public final Button btnVersion;

  /**
   * Private, so instances come only from bind, which passes the arguments in field order; swapping
   * two Button arguments would still compile but would store each button under the wrong field.
   */
  private ActivityTestApiBinding(@NonNull ScrollView rootView, @NonNull Button btnAbtest,
      @NonNull Button btnAccount, @NonNull Button btnActivity, @NonNull Button btnCloud,
      @NonNull Button btnCommon, @NonNull Button btnCommunity, @NonNull Button btnContentAduit,
      @NonNull Button btnControl, @NonNull Button btnCore, @NonNull Button btnFeedback,
      @NonNull Button btnFeedbackSdk, @NonNull Button btnPay, @NonNull Button btnStatics,
      @NonNull Button btnSubs, @NonNull Button btnTransaction, @NonNull Button btnTranslate,
      @NonNull Button btnUser, @NonNull Button btnVersion) {
    this.rootView = rootView;
    this.btnAbtest = btnAbtest;
    this.btnAccount = btnAccount;
    this.btnActivity = btnActivity;
    this.btnCloud = btnCloud;
    this.btnCommon = btnCommon;
    this.btnCommunity = btnCommunity;
    this.btnContentAduit = btnContentAduit;
    this.btnControl = btnControl;
    this.btnCore = btnCore;
    this.btnFeedback = btnFeedback;
    this.btnFeedbackSdk = btnFeedbackSdk;
    this.btnPay = btnPay;
    this.btnStatics = btnStatics;
    this.btnSubs = btnSubs;
    this.btnTransaction = btnTransaction;
    this.btnTranslate = btnTranslate;
    this.btnUser = btnUser;
    this.btnVersion = btnVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestApiBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not in any view hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below does it instead and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestApiBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so the first missing button in this sequence decides the
      // reported ID; for example, with btn_pay and btn_user both absent, the message names
      // btn_pay.
      id = R.id.btn_abtest;
      Button btnAbtest = ViewBindings.findChildViewById(rootView, R.id.btn_abtest);
      if (btnAbtest == null) {
        break missingId;
      }

      id = R.id.btn_account;
      Button btnAccount = ViewBindings.findChildViewById(rootView, R.id.btn_account);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btn_activity;
      Button btnActivity = ViewBindings.findChildViewById(rootView, R.id.btn_activity);
      if (btnActivity == null) {
        break missingId;
      }

      id = R.id.btn_cloud;
      Button btnCloud = ViewBindings.findChildViewById(rootView, R.id.btn_cloud);
      if (btnCloud == null) {
        break missingId;
      }

      id = R.id.btn_common;
      Button btnCommon = ViewBindings.findChildViewById(rootView, R.id.btn_common);
      if (btnCommon == null) {
        break missingId;
      }

      id = R.id.btn_community;
      Button btnCommunity = ViewBindings.findChildViewById(rootView, R.id.btn_community);
      if (btnCommunity == null) {
        break missingId;
      }

      // When a lookup fails, id keeps that lookup's ID, because the break skips every later
      // assignment.
      id = R.id.btn_content_aduit;
      Button btnContentAduit = ViewBindings.findChildViewById(rootView, R.id.btn_content_aduit);
      if (btnContentAduit == null) {
        break missingId;
      }

      id = R.id.btn_control;
      Button btnControl = ViewBindings.findChildViewById(rootView, R.id.btn_control);
      if (btnControl == null) {
        break missingId;
      }

      id = R.id.btn_core;
      Button btnCore = ViewBindings.findChildViewById(rootView, R.id.btn_core);
      if (btnCore == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      Button btnFeedback = ViewBindings.findChildViewById(rootView, R.id.btn_feedback);
      if (btnFeedback == null) {
        break missingId;
      }

      // Finding btn_feedback earlier says nothing about this view; each ID is searched for on its
      // own.
      id = R.id.btn_feedback_sdk;
      Button btnFeedbackSdk = ViewBindings.findChildViewById(rootView, R.id.btn_feedback_sdk);
      if (btnFeedbackSdk == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, R.id.btn_pay);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_statics;
      Button btnStatics = ViewBindings.findChildViewById(rootView, R.id.btn_statics);
      if (btnStatics == null) {
        break missingId;
      }

      id = R.id.btn_subs;
      Button btnSubs = ViewBindings.findChildViewById(rootView, R.id.btn_subs);
      if (btnSubs == null) {
        break missingId;
      }

      id = R.id.btn_transaction;
      Button btnTransaction = ViewBindings.findChildViewById(rootView, R.id.btn_transaction);
      if (btnTransaction == null) {
        break missingId;
      }

      id = R.id.btn_translate;
      Button btnTranslate = ViewBindings.findChildViewById(rootView, R.id.btn_translate);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.btn_user;
      Button btnUser = ViewBindings.findChildViewById(rootView, R.id.btn_user);
      if (btnUser == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all eighteen buttons were found.
      id = R.id.btn_version;
      Button btnVersion = ViewBindings.findChildViewById(rootView, R.id.btn_version);
      if (btnVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView; it runs only after all
      // lookups succeed, so a missing button is reported ahead of a wrong root type.
      return new ActivityTestApiBinding((ScrollView) rootView, btnAbtest, btnAccount, btnActivity,
          btnCloud, btnCommon, btnCommunity, btnContentAduit, btnControl, btnCore, btnFeedback,
          btnFeedbackSdk, btnPay, btnStatics, btnSubs, btnTransaction, btnTranslate, btnUser,
          btnVersion);
    }
    // getResourceName turns the numeric id into a readable package:type/name form for the message;
    // an id unknown to these resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
