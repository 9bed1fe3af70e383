/*
 * Binds the my-decoration screen, holding eighteen child views of a ConstraintLayout root. They
 * include an AvatarView, three SvgaView widgets, image and text views, a horizontal tab strip, a
 * toolbar and a ViewPager2. inflate hands the fresh tree to bind, which resolves each id in
 * alphabetical field order and builds the holder only when every one is present. A single missing
 * id aborts the whole binding with an exception naming that id. The fields are final, so the
 * holder keeps pointing at the same views for its lifetime.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;
import com.lorrebex.qb.widget.SvgaView;

public final class ActivityMyDecorationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarMyDecoration;

  @NonNull
  public final ImageView ivMyCardFrame;

  /**
   * Typed SvgaView despite its iv prefix; the field type follows the cast in bind, not the name.
   */
  @NonNull
  public final SvgaView ivMyCardFrameEffect;

  @NonNull
  public final ImageView ivMyDecorationHelp;

  @NonNull
  public final ImageView ivMyDecorationPlay;

  @NonNull
  public final SvgaView ivMyDress;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SvgaView msvCar;

  /**
   * An ImageView despite its sv prefix, as the cast in bind shows.
   */
  @NonNull
  public final ImageView svGotoStore;

  @NonNull
  public final TextView tabMyBubble;

  @NonNull
  public final TextView tabMyCardFrame;

  @NonNull
  public final TextView tabMyHeadWear;

  @NonNull
  public final TextView tabMyVehicle;

  /**
   * The container whose children include the tab TextViews, going by the field names alone; bind
   * only checks that it exists.
   */
  @NonNull
  public final HorizontalScrollView tabScrollView;

  @NonNull
  public final CommonToolBar toolbarMyDecoration;

  @NonNull
  public final TextView tvBtnWearTakeoff;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 vpMyDecorationItems;

  /**
   * Stores the already checked views; being private, it can be reached only through bind, which
   * guarantees none is null.
   */
  private ActivityMyDecorationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarMyDecoration, @NonNull ImageView ivMyCardFrame,
      @NonNull SvgaView ivMyCardFrameEffect, @NonNull ImageView ivMyDecorationHelp,
      @NonNull ImageView ivMyDecorationPlay, @NonNull SvgaView ivMyDress,
      @NonNull LinearLayout llContent, @NonNull SvgaView msvCar, @NonNull ImageView svGotoStore,
      @NonNull TextView tabMyBubble, @NonNull TextView tabMyCardFrame,
      @NonNull TextView tabMyHeadWear, @NonNull TextView tabMyVehicle,
      @NonNull HorizontalScrollView tabScrollView, @NonNull CommonToolBar toolbarMyDecoration,
      @NonNull TextView tvBtnWearTakeoff, @NonNull TextView tvTime,
      @NonNull ViewPager2 vpMyDecorationItems) {
    this.rootView = rootView;
    this.avatarMyDecoration = avatarMyDecoration;
    this.ivMyCardFrame = ivMyCardFrame;
    this.ivMyCardFrameEffect = ivMyCardFrameEffect;
    this.ivMyDecorationHelp = ivMyDecorationHelp;
    this.ivMyDecorationPlay = ivMyDecorationPlay;
    this.ivMyDress = ivMyDress;
    this.llContent = llContent;
    this.msvCar = msvCar;
    this.svGotoStore = svGotoStore;
    this.tabMyBubble = tabMyBubble;
    this.tabMyCardFrame = tabMyCardFrame;
    this.tabMyHeadWear = tabMyHeadWear;
    this.tabMyVehicle = tabMyVehicle;
    this.tabScrollView = tabScrollView;
    this.toolbarMyDecoration = toolbarMyDecoration;
    this.tvBtnWearTakeoff = tvBtnWearTakeoff;
    this.tvTime = tvTime;
    this.vpMyDecorationItems = vpMyDecorationItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. With attachToRoot true, inflate would return the parent, and
    // bind needs this layout's own root.
    View root = inflater.inflate(R.layout.activity_my_decoration, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDecorationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path: break jumps past the return
    // to the throw, and id keeps the failing value.
    missingId:
    {
      id = R.id.avatar_my_decoration;
      // findChildViewById searches below rootView, so an id set on the root itself would not be
      // found.
      AvatarView avatarMyDecoration = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarMyDecoration == null) {
        break missingId;
      }

      id = R.id.iv_my_card_frame;
      ImageView ivMyCardFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyCardFrame == null) {
        break missingId;
      }

      id = R.id.iv_my_card_frame_effect;
      // A view under this id that is not an SvgaView fails the cast with ClassCastException, not
      // the missing-view error.
      SvgaView ivMyCardFrameEffect = (SvgaView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyCardFrameEffect == null) {
        break missingId;
      }

      id = R.id.iv_my_decoration_help;
      ImageView ivMyDecorationHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyDecorationHelp == null) {
        break missingId;
      }

      id = R.id.iv_my_decoration_play;
      ImageView ivMyDecorationPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyDecorationPlay == null) {
        break missingId;
      }

      id = R.id.iv_my_dress;
      SvgaView ivMyDress = (SvgaView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyDress == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.msv_car;
      SvgaView msvCar = (SvgaView) ViewBindings.findChildViewById(rootView, id);
      if (msvCar == null) {
        break missingId;
      }

      id = R.id.sv_goto_store;
      // Cast to ImageView, matching the field type rather than the sv prefix in its name.
      ImageView svGotoStore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (svGotoStore == null) {
        break missingId;
      }

      // The four tab lookups run in alphabetical order: bubble, card frame, head wear, vehicle. If
      // two are missing, only the earlier is reported.
      id = R.id.tab_my_bubble;
      TextView tabMyBubble = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabMyBubble == null) {
        break missingId;
      }

      id = R.id.tab_my_card_frame;
      TextView tabMyCardFrame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabMyCardFrame == null) {
        break missingId;
      }

      id = R.id.tab_my_head_wear;
      TextView tabMyHeadWear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabMyHeadWear == null) {
        break missingId;
      }

      id = R.id.tab_my_vehicle;
      TextView tabMyVehicle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabMyVehicle == null) {
        break missingId;
      }

      id = R.id.tab_scroll_view;
      HorizontalScrollView tabScrollView =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_my_decoration;
      CommonToolBar toolbarMyDecoration =
          (CommonToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyDecoration == null) {
        break missingId;
      }

      id = R.id.tv_btn_wear_takeoff;
      TextView tvBtnWearTakeoff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnWearTakeoff == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup; a failure here means all seventeen earlier views were found.
      id = R.id.vp_my_decoration_items;
      ViewPager2 vpMyDecorationItems = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpMyDecorationItems == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, which shares the field order.
      return new ActivityMyDecorationBinding((ConstraintLayout) rootView, avatarMyDecoration,
          ivMyCardFrame, ivMyCardFrameEffect, ivMyDecorationHelp, ivMyDecorationPlay, ivMyDress,
          llContent, msvCar, svGotoStore, tabMyBubble, tabMyCardFrame, tabMyHeadWear, tabMyVehicle,
          tabScrollView, toolbarMyDecoration, tvBtnWearTakeoff, tvTime, vpMyDecorationItems);
    }
    // For example, if tv_time is absent, id holds R.id.tv_time and the message ends with a name of
    // the form package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
