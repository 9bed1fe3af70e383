/*
 * Maps the view tree of layout R.layout.l2, rooted at a ScrollView, onto 33 public fields by id,
 * so callers get typed views without searching the tree. inflate builds the tree and hands its
 * root to bind. bind looks each id up in a fixed order, wraps the included R.id.Rb subtree in a
 * LayoutIndexBinding, and only then calls the private constructor. All lookups are required: the
 * first missing one ends bind with a NullPointerException naming that id, so a partly filled
 * binding is never returned.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.lorrebex.libs.view.TopDrawableTextView;
import com.lorrebex.qb.R;
import com.lorrebex.qb.features.user.UserProfileGiftIndexView;
import com.lorrebex.qb.widget.OnlineView;
import com.lorrebex.qb.widget.SvgaView;

public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * This field is private, so getRoot is the only accessor, and it returns exactly the object bind
   * cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FlexboxLayout flAboutMe;

  @NonNull
  public final FrameLayout flCar;

  @NonNull
  public final FlexboxLayout flInterests;

  @NonNull
  public final UserProfileGiftIndexView giftIndex;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivCar;

  /**
   * It is declared as SvgaView, not ImageView, so the layout must use that class for R.id.V4; the
   * cast in bind enforces this at runtime.
   */
  @NonNull
  public final SvgaView ivCardFrame;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivNeedVipUnlock;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoiceLoading;

  @NonNull
  public final LinearLayout llBasic;

  /**
   * This holds a binding for an included sub-layout rather than a View, so the children of that
   * sub-layout are reached through LayoutIndexBinding's fields.
   */
  @NonNull
  public final LayoutIndexBinding llIndex;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TopDrawableTextView tvConstellation;

  @NonNull
  public final TextView tvGiftReceived;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInterests;

  @NonNull
  public final TopDrawableTextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TopDrawableTextView tvSchool;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final OnlineView viewOnline;

  @NonNull
  public final ViewPager2 viewpagerGiftReceived;

  @NonNull
  public final ViewPager2 viewpagerPhoto;

  private FragmentUserProfileBinding(@NonNull ScrollView rootView,
      @NonNull FlexboxLayout flAboutMe, @NonNull FrameLayout flCar,
      @NonNull FlexboxLayout flInterests, @NonNull UserProfileGiftIndexView giftIndex,
      @NonNull ImageView ivAuth, @NonNull ImageView ivCar, @NonNull SvgaView ivCardFrame,
      @NonNull ImageView ivGender, @NonNull ImageView ivLevel, @NonNull ImageView ivLike,
      @NonNull ImageView ivNeedVipUnlock, @NonNull ImageView ivVip, @NonNull ImageView ivVoice,
      @NonNull ImageView ivVoiceLoading, @NonNull LinearLayout llBasic,
      @NonNull LayoutIndexBinding llIndex, @NonNull LinearLayout llVoice,
      @NonNull TextView tvAboutMe, @NonNull TextView tvAge, @NonNull TextView tvBasic,
      @NonNull TopDrawableTextView tvConstellation, @NonNull TextView tvGiftReceived,
      @NonNull TextView tvHeight, @NonNull TextView tvId, @NonNull TextView tvInterests,
      @NonNull TopDrawableTextView tvIntro, @NonNull TextView tvName,
      @NonNull TopDrawableTextView tvSchool, @NonNull TextView tvSecond, @NonNull TextView tvWeight,
      @NonNull OnlineView viewOnline, @NonNull ViewPager2 viewpagerGiftReceived,
      @NonNull ViewPager2 viewpagerPhoto) {
    this.rootView = rootView;
    this.flAboutMe = flAboutMe;
    this.flCar = flCar;
    this.flInterests = flInterests;
    this.giftIndex = giftIndex;
    this.ivAuth = ivAuth;
    this.ivCar = ivCar;
    this.ivCardFrame = ivCardFrame;
    this.ivGender = ivGender;
    this.ivLevel = ivLevel;
    this.ivLike = ivLike;
    this.ivNeedVipUnlock = ivNeedVipUnlock;
    this.ivVip = ivVip;
    this.ivVoice = ivVoice;
    this.ivVoiceLoading = ivVoiceLoading;
    this.llBasic = llBasic;
    this.llIndex = llIndex;
    this.llVoice = llVoice;
    this.tvAboutMe = tvAboutMe;
    this.tvAge = tvAge;
    this.tvBasic = tvBasic;
    this.tvConstellation = tvConstellation;
    this.tvGiftReceived = tvGiftReceived;
    this.tvHeight = tvHeight;
    this.tvId = tvId;
    this.tvInterests = tvInterests;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvSchool = tvSchool;
    this.tvSecond = tvSecond;
    this.tvWeight = tvWeight;
    this.viewOnline = viewOnline;
    this.viewpagerGiftReceived = viewpagerGiftReceived;
    this.viewpagerPhoto = viewpagerPhoto;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The declared return type is ScrollView, narrower than the View that ViewBinding requires, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent: the root gets no container layout params and
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new root rather than parent, and parent
    // only shapes the root's layout params. The manual addView then attaches it while bind still
    // receives the right view. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.l2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups follow field order, and a missing view breaks out to the throw below. A view that
    // has the right id but the wrong class instead throws ClassCastException from its cast.
    // findChildViewById searches only below rootView, never rootView itself.
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById returns null for every id, so this first
      // id, R.id.Y1, is the one reported.
      id = R.id.Y1;
      FlexboxLayout flAboutMe = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAboutMe == null) {
        break missingId;
      }

      id = R.id.k2;
      FrameLayout flCar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCar == null) {
        break missingId;
      }

      id = R.id.H2;
      FlexboxLayout flInterests = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flInterests == null) {
        break missingId;
      }

      id = R.id.C3;
      // Custom classes such as UserProfileGiftIndexView, SvgaView and OnlineView must match what
      // the layout declares for their ids. Otherwise the cast fails even though a view with the id
      // exists.
      UserProfileGiftIndexView giftIndex =
          (UserProfileGiftIndexView) ViewBindings.findChildViewById(rootView, id);
      if (giftIndex == null) {
        break missingId;
      }

      id = R.id.z4;
      ImageView ivAuth = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.T4;
      ImageView ivCar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.V4;
      SvgaView ivCardFrame = (SvgaView) ViewBindings.findChildViewById(rootView, id);
      if (ivCardFrame == null) {
        break missingId;
      }

      id = R.id.h6;
      ImageView ivGender = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.U6;
      ImageView ivLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.a7;
      ImageView ivLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.M7;
      ImageView ivNeedVipUnlock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNeedVipUnlock == null) {
        break missingId;
      }

      id = R.id.na;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.wa;
      ImageView ivVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ya;
      ImageView ivVoiceLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceLoading == null) {
        break missingId;
      }

      id = R.id.ub;
      LinearLayout llBasic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBasic == null) {
        break missingId;
      }

      id = R.id.Rb;
      // This is fetched as a plain View because it serves only as the root handed to
      // LayoutIndexBinding.bind; its concrete type is left to that class.
      View llIndex = ViewBindings.findChildViewById(rootView, id);
      if (llIndex == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception from LayoutIndexBinding.bind is
      // raised ahead of the checks on later ids such as R.id.Sc.
      LayoutIndexBinding binding_llIndex = LayoutIndexBinding.bind(llIndex);

      id = R.id.Sc;
      LinearLayout llVoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.th;
      TextView tvAboutMe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.Ah;
      TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.Rh;
      TextView tvBasic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBasic == null) {
        break missingId;
      }

      id = R.id.Wi;
      // TopDrawableTextView is required for three ids (Wi, Sl and Wp). The other text fields are
      // cast only to TextView, so any TextView subclass satisfies those casts.
      TopDrawableTextView tvConstellation =
          (TopDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.ql;
      TextView tvGiftReceived = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftReceived == null) {
        break missingId;
      }

      id = R.id.El;
      TextView tvHeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.Kl;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.Ql;
      TextView tvInterests = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInterests == null) {
        break missingId;
      }

      id = R.id.Sl;
      TopDrawableTextView tvIntro =
          (TopDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.Cn;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.Wp;
      TopDrawableTextView tvSchool =
          (TopDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.Yp;
      TextView tvSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.gt;
      TextView tvWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.Et;
      OnlineView viewOnline = (OnlineView) ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      id = R.id.Zt;
      // The two ViewPager2 fields come from distinct ids, Zt and bu. Swapping these ids would
      // compile and bind without error, but would point each field at the other pager.
      ViewPager2 viewpagerGiftReceived = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpagerGiftReceived == null) {
        break missingId;
      }

      id = R.id.bu;
      ViewPager2 viewpagerPhoto = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPhoto == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as TextView or ImageView, so a swap would compile and silently tie a field to
      // the wrong view. The root is cast to ScrollView only here, after every lookup has passed.
      return new FragmentUserProfileBinding((ScrollView) rootView, flAboutMe, flCar, flInterests,
          giftIndex, ivAuth, ivCar, ivCardFrame, ivGender, ivLevel, ivLike, ivNeedVipUnlock, ivVip,
          ivVoice, ivVoiceLoading, llBasic, binding_llIndex, llVoice, tvAboutMe, tvAge, tvBasic,
          tvConstellation, tvGiftReceived, tvHeight, tvId, tvInterests, tvIntro, tvName, tvSchool,
          tvSecond, tvWeight, viewOnline, viewpagerGiftReceived, viewpagerPhoto);
    }
    // Resources.getResourceName turns the int into its package:type/entry name, so a missing
    // R.id.Cn is reported by entry name rather than a bare number. An id unknown to the resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
