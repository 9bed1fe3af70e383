/*
 * Turns the activity_debug_settings layout into one object that holds a typed reference to every
 * widget in it, so callers use fields instead of repeated findViewById calls. Callers start with
 * either inflate overload, which inflates the layout and hands its root to bind; bind can also be
 * called alone on a view that was already inflated. bind looks up each child id in a fixed order,
 * stops at the first one it cannot find and throws a NullPointerException naming that id. Only
 * when every lookup succeeds does it call the private constructor, which stores each reference in
 * a final field. After that, getRoot returns the same root view for as long as the binding lives.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SettingsButtonLayout;

/**
 * Holds the root plus one final field per widget id. None of the fields is ever reassigned, so a
 * binding stays tied to the single view tree it was built from; binding a second inflation needs a
 * new instance from bind.
 */
public final class ActivityDebugSettingsBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout because bind casts the view it is given to that class.
   * This field is private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCrash;

  @NonNull
  public final Button btnAllSubs;

  @NonNull
  public final Button btnBoostTargetId;

  @NonNull
  public final Button btnDebugBuyChannel;

  @NonNull
  public final Button btnDebugIntimacyFakeEachMessage;

  @NonNull
  public final Button btnDebugSwipeForcePaid;

  @NonNull
  public final Button btnDebugSwipeForceUnpaid;

  @NonNull
  public final Button btnDebugSwipeWeekRepeatOneLike;

  @NonNull
  public final Button btnPushTest;

  /**
   * Declared as an EditText even though its name starts with btn. bind looks it up into an
   * EditText local, so the widget with this id in the layout must be an EditText or a subclass of
   * it, or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final EditText btnPushTest206;

  @NonNull
  public final Button btnPushTest213;

  @NonNull
  public final Button btnPushTest214;

  @NonNull
  public final Button btnPushTest219;

  @NonNull
  public final Button btnSameCityTargetId;

  @NonNull
  public final Button btnSpeedDatingDebugToggle;

  @NonNull
  public final Button btnTestAd;

  @NonNull
  public final Button btnTestChannelBonusAuto;

  @NonNull
  public final Button countryAr;

  @NonNull
  public final Button countryBr;

  @NonNull
  public final Button countryCa;

  @NonNull
  public final Button countryCl;

  @NonNull
  public final Button countryCo;

  @NonNull
  public final Button countryDe;

  @NonNull
  public final Button countryEs;

  /**
   * The only text-entry field among the country widgets; the neighbouring country fields are all
   * Buttons.
   */
  @NonNull
  public final EditText countryEt;

  @NonNull
  public final Button countryMx;

  @NonNull
  public final Button countryOk;

  @NonNull
  public final Button countryPh;

  @NonNull
  public final Button countryReset;

  @NonNull
  public final Button countryUk;

  @NonNull
  public final Button countryUs;

  @NonNull
  public final Button countryUy;

  @NonNull
  public final EditText etBoostTargetId;

  @NonNull
  public final EditText etHelloGiftId;

  @NonNull
  public final EditText etLikeId;

  @NonNull
  public final EditText etMomentLatitude;

  @NonNull
  public final EditText etMomentLongitude;

  @NonNull
  public final EditText etMomentPushTest;

  /**
   * Declared as a Button despite the et prefix that the EditText fields in this class share. Code
   * that reads it must treat it as a Button, not as a text field.
   */
  @NonNull
  public final Button etProfile;

  @NonNull
  public final EditText etProfileId;

  @NonNull
  public final EditText etSameCityTargetId;

  @NonNull
  public final EditText etSpeedDatingDebugUserId;

  @NonNull
  public final EditText etViptype;

  @NonNull
  public final FrameLayout flAddDiamonds;

  @NonNull
  public final FrameLayout flLike;

  /**
   * Typed as LinearLayout while the other fl-prefixed containers here are FrameLayouts. Any cast
   * or layout-param code written against it must use LinearLayout.
   */
  @NonNull
  public final LinearLayout flPushTest;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final FrameLayout flReset;

  @NonNull
  public final FrameLayout flSendHelloGift;

  @NonNull
  public final FrameLayout flVipType;

  @NonNull
  public final FrameLayout flWebview;

  /**
   * Scrolling container. Being in the same layout, the country buttons may sit inside it, but each
   * of them is still bound directly by id.
   */
  @NonNull
  public final HorizontalScrollView hsCountry;

  @NonNull
  public final LinearLayout llMomentLocal;

  /**
   * A CheckBox, so it carries checked state through the standard CompoundButton API, not through a
   * click alone.
   */
  @NonNull
  public final CheckBox sbMomentLocal;

  /**
   * Uses the app's own SettingsButtonLayout type, as do the four test fields that follow. bind
   * looks up each of them into a local of that exact type.
   */
  @NonNull
  public final SettingsButtonLayout switchVip;

  @NonNull
  public final SettingsButtonLayout testMeeteStar;

  @NonNull
  public final SettingsButtonLayout testRedeem;

  @NonNull
  public final SettingsButtonLayout testVip;

  @NonNull
  public final SettingsButtonLayout testVip2;

  /**
   * Custom toolbar class from a shared library module. It is looked up like any other child, and a
   * missing toolbar aborts binding just as a missing button would.
   */
  @NonNull
  public final CommonToolBar toolbarSetting;

  @NonNull
  public final TextView tv937;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final Button tvInvite;

  @NonNull
  public final Button tvRedeem;

  @NonNull
  public final TextView tvResetId;

  @NonNull
  public final TextView tvRestrictAudit;

  @NonNull
  public final TextView tvRestrictVersion;

  @NonNull
  public final Button tvRoot;

  @NonNull
  public final Button tvSim;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only way to build an instance, and a binding therefore exists only if
   * every lookup succeeded. Many parameters share a type, Button in most cases, so swapping two of
   * them at the call in bind would still compile and would silently wire the wrong widget to a
   * field. The argument order there must match this parameter list one for one.
   */
  private ActivityDebugSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCrash,
      @NonNull Button btnAllSubs, @NonNull Button btnBoostTargetId,
      @NonNull Button btnDebugBuyChannel, @NonNull Button btnDebugIntimacyFakeEachMessage,
      @NonNull Button btnDebugSwipeForcePaid, @NonNull Button btnDebugSwipeForceUnpaid,
      @NonNull Button btnDebugSwipeWeekRepeatOneLike, @NonNull Button btnPushTest,
      @NonNull EditText btnPushTest206, @NonNull Button btnPushTest213,
      @NonNull Button btnPushTest214, @NonNull Button btnPushTest219,
      @NonNull Button btnSameCityTargetId, @NonNull Button btnSpeedDatingDebugToggle,
      @NonNull Button btnTestAd, @NonNull Button btnTestChannelBonusAuto, @NonNull Button countryAr,
      @NonNull Button countryBr, @NonNull Button countryCa, @NonNull Button countryCl,
      @NonNull Button countryCo, @NonNull Button countryDe, @NonNull Button countryEs,
      @NonNull EditText countryEt, @NonNull Button countryMx, @NonNull Button countryOk,
      @NonNull Button countryPh, @NonNull Button countryReset, @NonNull Button countryUk,
      @NonNull Button countryUs, @NonNull Button countryUy, @NonNull EditText etBoostTargetId,
      @NonNull EditText etHelloGiftId, @NonNull EditText etLikeId,
      @NonNull EditText etMomentLatitude, @NonNull EditText etMomentLongitude,
      @NonNull EditText etMomentPushTest, @NonNull Button etProfile, @NonNull EditText etProfileId,
      @NonNull EditText etSameCityTargetId, @NonNull EditText etSpeedDatingDebugUserId,
      @NonNull EditText etViptype, @NonNull FrameLayout flAddDiamonds, @NonNull FrameLayout flLike,
      @NonNull LinearLayout flPushTest, @NonNull FrameLayout flRank,
      @NonNull FrameLayout flReset, @NonNull FrameLayout flSendHelloGift,
      @NonNull FrameLayout flVipType, @NonNull FrameLayout flWebview,
      @NonNull HorizontalScrollView hsCountry, @NonNull LinearLayout llMomentLocal,
      @NonNull CheckBox sbMomentLocal, @NonNull SettingsButtonLayout switchVip,
      @NonNull SettingsButtonLayout testMeeteStar, @NonNull SettingsButtonLayout testRedeem,
      @NonNull SettingsButtonLayout testVip, @NonNull SettingsButtonLayout testVip2,
      @NonNull CommonToolBar toolbarSetting, @NonNull TextView tv937,
      @NonNull TextView tvCountry, @NonNull TextView tvInfo, @NonNull Button tvInvite,
      @NonNull Button tvRedeem, @NonNull TextView tvResetId, @NonNull TextView tvRestrictAudit,
      @NonNull TextView tvRestrictVersion, @NonNull Button tvRoot, @NonNull Button tvSim,
      @NonNull TextView tvVersion) {
    // Plain field assignments with no checks. The non-null guarantee comes entirely from bind,
    // which never reaches the constructor with a null lookup result.
    this.rootView = rootView;
    this.btCrash = btCrash;
    this.btnAllSubs = btnAllSubs;
    this.btnBoostTargetId = btnBoostTargetId;
    this.btnDebugBuyChannel = btnDebugBuyChannel;
    this.btnDebugIntimacyFakeEachMessage = btnDebugIntimacyFakeEachMessage;
    this.btnDebugSwipeForcePaid = btnDebugSwipeForcePaid;
    this.btnDebugSwipeForceUnpaid = btnDebugSwipeForceUnpaid;
    this.btnDebugSwipeWeekRepeatOneLike = btnDebugSwipeWeekRepeatOneLike;
    this.btnPushTest = btnPushTest;
    this.btnPushTest206 = btnPushTest206;
    this.btnPushTest213 = btnPushTest213;
    this.btnPushTest214 = btnPushTest214;
    this.btnPushTest219 = btnPushTest219;
    this.btnSameCityTargetId = btnSameCityTargetId;
    this.btnSpeedDatingDebugToggle = btnSpeedDatingDebugToggle;
    this.btnTestAd = btnTestAd;
    this.btnTestChannelBonusAuto = btnTestChannelBonusAuto;
    this.countryAr = countryAr;
    this.countryBr = countryBr;
    this.countryCa = countryCa;
    this.countryCl = countryCl;
    this.countryCo = countryCo;
    this.countryDe = countryDe;
    this.countryEs = countryEs;
    this.countryEt = countryEt;
    this.countryMx = countryMx;
    this.countryOk = countryOk;
    this.countryPh = countryPh;
    this.countryReset = countryReset;
    this.countryUk = countryUk;
    this.countryUs = countryUs;
    this.countryUy = countryUy;
    this.etBoostTargetId = etBoostTargetId;
    this.etHelloGiftId = etHelloGiftId;
    this.etLikeId = etLikeId;
    this.etMomentLatitude = etMomentLatitude;
    this.etMomentLongitude = etMomentLongitude;
    this.etMomentPushTest = etMomentPushTest;
    this.etProfile = etProfile;
    this.etProfileId = etProfileId;
    this.etSameCityTargetId = etSameCityTargetId;
    this.etSpeedDatingDebugUserId = etSpeedDatingDebugUserId;
    this.etViptype = etViptype;
    this.flAddDiamonds = flAddDiamonds;
    this.flLike = flLike;
    this.flPushTest = flPushTest;
    this.flRank = flRank;
    this.flReset = flReset;
    this.flSendHelloGift = flSendHelloGift;
    this.flVipType = flVipType;
    this.flWebview = flWebview;
    this.hsCountry = hsCountry;
    this.llMomentLocal = llMomentLocal;
    this.sbMomentLocal = sbMomentLocal;
    this.switchVip = switchVip;
    this.testMeeteStar = testMeeteStar;
    this.testRedeem = testRedeem;
    this.testVip = testVip;
    this.testVip2 = testVip2;
    this.toolbarSetting = toolbarSetting;
    this.tv937 = tv937;
    this.tvCountry = tvCountry;
    this.tvInfo = tvInfo;
    this.tvInvite = tvInvite;
    this.tvRedeem = tvRedeem;
    this.tvResetId = tvResetId;
    this.tvRestrictAudit = tvRestrictAudit;
    this.tvRestrictVersion = tvRestrictVersion;
    this.tvRoot = tvRoot;
    this.tvSim = tvSim;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which is the view the inflate overloads created. This is
    // the view an activity would pass to setContentView.
    return rootView;
  }

  /**
   * Convenience overload with no parent: the layout is inflated detached, so the root's layout_
   * attributes from XML are not turned into LayoutParams until some container adds the view.
   */
  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null as the parent and false for attaching, so the three-argument overload skips
    // addView and cannot reach the null-parent case there.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is handed to the inflater so that the root's layout attributes are
   * resolved against it. Attaching is then done as a separate step.
   */
  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search the wrong tree and cast the parent to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_debug_settings, parent, false);
    // Attaching only after inflation keeps root pointing at the layout's own top view. If
    // attachToParent is true while parent is null, addView throws a NullPointerException before
    // any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a layout that is missing a widget is already in
    // the parent's hierarchy when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, which the error message after the block depends on.
    int id;
    // Each lookup either succeeds and falls through to the next, or breaks out of this block.
    // Reaching the return at the end of the block means every one of the widgets was found.
    missingId: {
      // Lookups run in the field declaration order, so when several ids are missing only the first
      // in that order is reported. For example, if btCrash is found but btnAllSubs is not, the
      // break at the second check leaves id equal to R.id.btnAllSubs.
      id = R.id.btCrash;
      // The result type is inferred from the local's declared type, so a widget of an incompatible
      // class fails at this assignment with a ClassCastException instead of a null check.
      Button btCrash = ViewBindings.findChildViewById(rootView, id);
      if (btCrash == null) {
        break missingId;
      }

      id = R.id.btnAllSubs;
      Button btnAllSubs = ViewBindings.findChildViewById(rootView, id);
      if (btnAllSubs == null) {
        break missingId;
      }

      id = R.id.btnBoostTargetId;
      Button btnBoostTargetId = ViewBindings.findChildViewById(rootView, id);
      if (btnBoostTargetId == null) {
        break missingId;
      }

      id = R.id.btnDebugBuyChannel;
      Button btnDebugBuyChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnDebugBuyChannel == null) {
        break missingId;
      }

      id = R.id.btnDebugIntimacyFakeEachMessage;
      Button btnDebugIntimacyFakeEachMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnDebugIntimacyFakeEachMessage == null) {
        break missingId;
      }

      id = R.id.btnDebugSwipeForcePaid;
      Button btnDebugSwipeForcePaid = ViewBindings.findChildViewById(rootView, id);
      if (btnDebugSwipeForcePaid == null) {
        break missingId;
      }

      id = R.id.btnDebugSwipeForceUnpaid;
      Button btnDebugSwipeForceUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (btnDebugSwipeForceUnpaid == null) {
        break missingId;
      }

      id = R.id.btnDebugSwipeWeekRepeatOneLike;
      Button btnDebugSwipeWeekRepeatOneLike = ViewBindings.findChildViewById(rootView, id);
      if (btnDebugSwipeWeekRepeatOneLike == null) {
        break missingId;
      }

      id = R.id.btnPushTest;
      Button btnPushTest = ViewBindings.findChildViewById(rootView, id);
      if (btnPushTest == null) {
        break missingId;
      }

      // The local is an EditText to match the field type, despite the btn prefix. The layout's
      // widget with this id must be compatible with EditText for this assignment to succeed.
      id = R.id.btnPushTest206;
      EditText btnPushTest206 = ViewBindings.findChildViewById(rootView, id);
      if (btnPushTest206 == null) {
        break missingId;
      }

      id = R.id.btnPushTest213;
      Button btnPushTest213 = ViewBindings.findChildViewById(rootView, id);
      if (btnPushTest213 == null) {
        break missingId;
      }

      id = R.id.btnPushTest214;
      Button btnPushTest214 = ViewBindings.findChildViewById(rootView, id);
      if (btnPushTest214 == null) {
        break missingId;
      }

      id = R.id.btnPushTest219;
      Button btnPushTest219 = ViewBindings.findChildViewById(rootView, id);
      if (btnPushTest219 == null) {
        break missingId;
      }

      id = R.id.btnSameCityTargetId;
      Button btnSameCityTargetId = ViewBindings.findChildViewById(rootView, id);
      if (btnSameCityTargetId == null) {
        break missingId;
      }

      id = R.id.btnSpeedDatingDebugToggle;
      Button btnSpeedDatingDebugToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedDatingDebugToggle == null) {
        break missingId;
      }

      id = R.id.btnTestAd;
      Button btnTestAd = ViewBindings.findChildViewById(rootView, id);
      if (btnTestAd == null) {
        break missingId;
      }

      id = R.id.btnTestChannelBonusAuto;
      Button btnTestChannelBonusAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnTestChannelBonusAuto == null) {
        break missingId;
      }

      id = R.id.countryAr;
      Button countryAr = ViewBindings.findChildViewById(rootView, id);
      if (countryAr == null) {
        break missingId;
      }

      id = R.id.countryBr;
      Button countryBr = ViewBindings.findChildViewById(rootView, id);
      if (countryBr == null) {
        break missingId;
      }

      id = R.id.countryCa;
      Button countryCa = ViewBindings.findChildViewById(rootView, id);
      if (countryCa == null) {
        break missingId;
      }

      id = R.id.countryCl;
      Button countryCl = ViewBindings.findChildViewById(rootView, id);
      if (countryCl == null) {
        break missingId;
      }

      id = R.id.countryCo;
      Button countryCo = ViewBindings.findChildViewById(rootView, id);
      if (countryCo == null) {
        break missingId;
      }

      id = R.id.countryDe;
      Button countryDe = ViewBindings.findChildViewById(rootView, id);
      if (countryDe == null) {
        break missingId;
      }

      id = R.id.countryEs;
      Button countryEs = ViewBindings.findChildViewById(rootView, id);
      if (countryEs == null) {
        break missingId;
      }

      // The one EditText in the run of country lookups. It is found the same way as the Buttons
      // around it.
      id = R.id.countryEt;
      EditText countryEt = ViewBindings.findChildViewById(rootView, id);
      if (countryEt == null) {
        break missingId;
      }

      id = R.id.countryMx;
      Button countryMx = ViewBindings.findChildViewById(rootView, id);
      if (countryMx == null) {
        break missingId;
      }

      id = R.id.countryOk;
      Button countryOk = ViewBindings.findChildViewById(rootView, id);
      if (countryOk == null) {
        break missingId;
      }

      id = R.id.countryPh;
      Button countryPh = ViewBindings.findChildViewById(rootView, id);
      if (countryPh == null) {
        break missingId;
      }

      id = R.id.countryReset;
      Button countryReset = ViewBindings.findChildViewById(rootView, id);
      if (countryReset == null) {
        break missingId;
      }

      id = R.id.countryUk;
      Button countryUk = ViewBindings.findChildViewById(rootView, id);
      if (countryUk == null) {
        break missingId;
      }

      id = R.id.countryUs;
      Button countryUs = ViewBindings.findChildViewById(rootView, id);
      if (countryUs == null) {
        break missingId;
      }

      id = R.id.countryUy;
      Button countryUy = ViewBindings.findChildViewById(rootView, id);
      if (countryUy == null) {
        break missingId;
      }

      id = R.id.etBoostTargetId;
      EditText etBoostTargetId = ViewBindings.findChildViewById(rootView, id);
      if (etBoostTargetId == null) {
        break missingId;
      }

      id = R.id.etHelloGiftId;
      EditText etHelloGiftId = ViewBindings.findChildViewById(rootView, id);
      if (etHelloGiftId == null) {
        break missingId;
      }

      id = R.id.etLikeId;
      EditText etLikeId = ViewBindings.findChildViewById(rootView, id);
      if (etLikeId == null) {
        break missingId;
      }

      id = R.id.etMomentLatitude;
      EditText etMomentLatitude = ViewBindings.findChildViewById(rootView, id);
      if (etMomentLatitude == null) {
        break missingId;
      }

      id = R.id.etMomentLongitude;
      EditText etMomentLongitude = ViewBindings.findChildViewById(rootView, id);
      if (etMomentLongitude == null) {
        break missingId;
      }

      id = R.id.etMomentPushTest;
      EditText etMomentPushTest = ViewBindings.findChildViewById(rootView, id);
      if (etMomentPushTest == null) {
        break missingId;
      }

      // The local is a Button, matching the field, so the layout must declare a Button-compatible
      // widget under this id.
      id = R.id.etProfile;
      Button etProfile = ViewBindings.findChildViewById(rootView, id);
      if (etProfile == null) {
        break missingId;
      }

      id = R.id.etProfileId;
      EditText etProfileId = ViewBindings.findChildViewById(rootView, id);
      if (etProfileId == null) {
        break missingId;
      }

      id = R.id.etSameCityTargetId;
      EditText etSameCityTargetId = ViewBindings.findChildViewById(rootView, id);
      if (etSameCityTargetId == null) {
        break missingId;
      }

      id = R.id.etSpeedDatingDebugUserId;
      EditText etSpeedDatingDebugUserId = ViewBindings.findChildViewById(rootView, id);
      if (etSpeedDatingDebugUserId == null) {
        break missingId;
      }

      id = R.id.etViptype;
      EditText etViptype = ViewBindings.findChildViewById(rootView, id);
      if (etViptype == null) {
        break missingId;
      }

      id = R.id.flAddDiamonds;
      FrameLayout flAddDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (flAddDiamonds == null) {
        break missingId;
      }

      id = R.id.flLike;
      FrameLayout flLike = ViewBindings.findChildViewById(rootView, id);
      if (flLike == null) {
        break missingId;
      }

      // The local type is LinearLayout, so a FrameLayout under this id would fail here with a
      // ClassCastException even though it would not be null.
      id = R.id.flPushTest;
      LinearLayout flPushTest = ViewBindings.findChildViewById(rootView, id);
      if (flPushTest == null) {
        break missingId;
      }

      id = R.id.flRank;
      FrameLayout flRank = ViewBindings.findChildViewById(rootView, id);
      if (flRank == null) {
        break missingId;
      }

      id = R.id.flReset;
      FrameLayout flReset = ViewBindings.findChildViewById(rootView, id);
      if (flReset == null) {
        break missingId;
      }

      id = R.id.flSendHelloGift;
      FrameLayout flSendHelloGift = ViewBindings.findChildViewById(rootView, id);
      if (flSendHelloGift == null) {
        break missingId;
      }

      id = R.id.flVipType;
      FrameLayout flVipType = ViewBindings.findChildViewById(rootView, id);
      if (flVipType == null) {
        break missingId;
      }

      id = R.id.flWebview;
      FrameLayout flWebview = ViewBindings.findChildViewById(rootView, id);
      if (flWebview == null) {
        break missingId;
      }

      id = R.id.hsCountry;
      HorizontalScrollView hsCountry = ViewBindings.findChildViewById(rootView, id);
      if (hsCountry == null) {
        break missingId;
      }

      id = R.id.llMomentLocal;
      LinearLayout llMomentLocal = ViewBindings.findChildViewById(rootView, id);
      if (llMomentLocal == null) {
        break missingId;
      }

      // The local is a CheckBox, so any widget bound to this id must be a CheckBox or a subclass
      // of it.
      id = R.id.sbMomentLocal;
      CheckBox sbMomentLocal = ViewBindings.findChildViewById(rootView, id);
      if (sbMomentLocal == null) {
        break missingId;
      }

      id = R.id.switchVip;
      SettingsButtonLayout switchVip = ViewBindings.findChildViewById(rootView, id);
      if (switchVip == null) {
        break missingId;
      }

      id = R.id.testMeeteStar;
      SettingsButtonLayout testMeeteStar = ViewBindings.findChildViewById(rootView, id);
      if (testMeeteStar == null) {
        break missingId;
      }

      id = R.id.testRedeem;
      SettingsButtonLayout testRedeem = ViewBindings.findChildViewById(rootView, id);
      if (testRedeem == null) {
        break missingId;
      }

      id = R.id.testVip;
      SettingsButtonLayout testVip = ViewBindings.findChildViewById(rootView, id);
      if (testVip == null) {
        break missingId;
      }

      id = R.id.testVip2;
      SettingsButtonLayout testVip2 = ViewBindings.findChildViewById(rootView, id);
      if (testVip2 == null) {
        break missingId;
      }

      // The custom toolbar is required like every other child. A layout that omits it breaks out
      // here and reports this id.
      id = R.id.toolbarSetting;
      CommonToolBar toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }

      id = R.id.tv937;
      TextView tv937 = ViewBindings.findChildViewById(rootView, id);
      if (tv937 == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      Button tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvRedeem;
      Button tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tvResetId;
      TextView tvResetId = ViewBindings.findChildViewById(rootView, id);
      if (tvResetId == null) {
        break missingId;
      }

      id = R.id.tvRestrictAudit;
      TextView tvRestrictAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictAudit == null) {
        break missingId;
      }

      id = R.id.tvRestrictVersion;
      TextView tvRestrictVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictVersion == null) {
        break missingId;
      }

      id = R.id.tvRoot;
      Button tvRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvRoot == null) {
        break missingId;
      }

      id = R.id.tvSim;
      Button tvSim = ViewBindings.findChildViewById(rootView, id);
      if (tvSim == null) {
        break missingId;
      }

      // Last lookup in the block. Passing this check is the only route to the constructor call
      // below.
      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has passed. A missing
      // child is therefore reported as a NullPointerException before a wrong root type can surface
      // as a ClassCastException.
      return new ActivityDebugSettingsBinding((ConstraintLayout) rootView, btCrash, btnAllSubs,
          btnBoostTargetId, btnDebugBuyChannel, btnDebugIntimacyFakeEachMessage,
          btnDebugSwipeForcePaid, btnDebugSwipeForceUnpaid, btnDebugSwipeWeekRepeatOneLike,
          btnPushTest, btnPushTest206, btnPushTest213, btnPushTest214, btnPushTest219,
          btnSameCityTargetId, btnSpeedDatingDebugToggle, btnTestAd, btnTestChannelBonusAuto,
          countryAr, countryBr, countryCa, countryCl, countryCo, countryDe, countryEs, countryEt,
          countryMx, countryOk, countryPh, countryReset, countryUk, countryUs, countryUy,
          etBoostTargetId, etHelloGiftId, etLikeId, etMomentLatitude, etMomentLongitude,
          etMomentPushTest, etProfile, etProfileId, etSameCityTargetId, etSpeedDatingDebugUserId,
          etViptype, flAddDiamonds, flLike, flPushTest, flRank, flReset, flSendHelloGift,
          flVipType, flWebview, hsCountry, llMomentLocal, sbMomentLocal, switchVip, testMeeteStar,
          testRedeem, testVip, testVip2, toolbarSetting, tv937, tvCountry, tvInfo, tvInvite,
          tvRedeem, tvResetId, tvRestrictAudit, tvRestrictVersion, tvRoot, tvSim, tvVersion);
    }
    // Only reached through a break, so id is the first id in lookup order that returned null.
    // getResourceName turns it into the full package:type/entry form, for example ending in
    // id/btnAllSubs for the trace above, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing widget becomes a NullPointerException with a readable message at bind time, not a
    // later null dereference on a public field, and no binding object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
