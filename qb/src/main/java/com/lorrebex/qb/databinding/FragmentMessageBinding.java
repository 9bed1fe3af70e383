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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.features.home.match.speed_dating.SpeedDatingFloatView;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.Banner;
import com.lorrebex.qb.widget.EmptyStateRecyclerView;

/**
 * Typed handles to the views of the fragment_message layout. noResult is exposed as a nested
 * binding, not as a raw view.
 */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clWlm;

  @NonNull
  public final ConstraintLayout clWsm;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flFirstTopUp;

  @NonNull
  public final FrameLayout flNotification;

  @NonNull
  public final ImageView ivNotificationClose;

  @NonNull
  public final ImageView ivRtmLoading;

  @NonNull
  public final ImageView ivSearchClean;

  @NonNull
  public final ImageView ivTabAddFriend;

  @NonNull
  public final ImageView ivTabSearch;

  @NonNull
  public final View ivUnreadWlm;

  @NonNull
  public final View ivUnreadWsm;

  @NonNull
  public final ImageView ivWlm;

  @NonNull
  public final ImageView ivWsm;

  @NonNull
  public final LinearLayout llRtmConnected;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LayoutEmptyBinding noResult;

  @NonNull
  public final EmptyStateRecyclerView rv;

  @NonNull
  public final SpeedDatingFloatView speedDatingFloat;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvTabCall;

  @NonNull
  public final TextView tvTabClose;

  @NonNull
  public final TextView tvTabMessage;

  /**
   * Private; built only by bind(), after every view is found. The argument order must match the
   * call in bind(), because many parameters share a type.
   */
  private FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clWlm, @NonNull ConstraintLayout clWsm, @NonNull EditText etSearch,
      @NonNull FrameLayout flFirstTopUp, @NonNull FrameLayout flNotification,
      @NonNull ImageView ivNotificationClose, @NonNull ImageView ivRtmLoading,
      @NonNull ImageView ivSearchClean, @NonNull ImageView ivTabAddFriend,
      @NonNull ImageView ivTabSearch, @NonNull View ivUnreadWlm, @NonNull View ivUnreadWsm,
      @NonNull ImageView ivWlm, @NonNull ImageView ivWsm, @NonNull LinearLayout llRtmConnected,
      @NonNull LinearLayout llTop, @NonNull LayoutEmptyBinding noResult,
      @NonNull EmptyStateRecyclerView rv, @NonNull SpeedDatingFloatView speedDatingFloat,
      @NonNull TextView tvSearchCancel, @NonNull TextView tvTabCall, @NonNull TextView tvTabClose,
      @NonNull TextView tvTabMessage) {
    this.rootView = rootView;
    this.banner = banner;
    this.clSearch = clSearch;
    this.clTop = clTop;
    this.clWlm = clWlm;
    this.clWsm = clWsm;
    this.etSearch = etSearch;
    this.flFirstTopUp = flFirstTopUp;
    this.flNotification = flNotification;
    this.ivNotificationClose = ivNotificationClose;
    this.ivRtmLoading = ivRtmLoading;
    this.ivSearchClean = ivSearchClean;
    this.ivTabAddFriend = ivTabAddFriend;
    this.ivTabSearch = ivTabSearch;
    this.ivUnreadWlm = ivUnreadWlm;
    this.ivUnreadWsm = ivUnreadWsm;
    this.ivWlm = ivWlm;
    this.ivWsm = ivWsm;
    this.llRtmConnected = llRtmConnected;
    this.llTop = llTop;
    this.noResult = noResult;
    this.rv = rv;
    this.speedDatingFloat = speedDatingFloat;
    this.tvSearchCancel = tvSearchCancel;
    this.tvTabCall = tvTabCall;
    this.tvTabClose = tvTabClose;
    this.tvTabMessage = tvTabMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so no layout params from a container.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws. The parent is always
   * passed for layout params with attach false, so the method still returns the root itself.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view in order and fails on the first missing one, naming its resource.
   * The root must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_wlm;
      ConstraintLayout clWlm = ViewBindings.findChildViewById(rootView, id);
      if (clWlm == null) {
        break missingId;
      }

      id = R.id.cl_wsm;
      ConstraintLayout clWsm = ViewBindings.findChildViewById(rootView, id);
      if (clWsm == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_first_top_up;
      FrameLayout flFirstTopUp = ViewBindings.findChildViewById(rootView, id);
      if (flFirstTopUp == null) {
        break missingId;
      }

      id = R.id.fl_notification;
      FrameLayout flNotification = ViewBindings.findChildViewById(rootView, id);
      if (flNotification == null) {
        break missingId;
      }

      id = R.id.iv_notification_close;
      ImageView ivNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationClose == null) {
        break missingId;
      }

      id = R.id.iv_rtm_loading;
      ImageView ivRtmLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivRtmLoading == null) {
        break missingId;
      }

      id = R.id.iv_search_clean;
      ImageView ivSearchClean = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClean == null) {
        break missingId;
      }

      id = R.id.iv_tab_add_friend;
      ImageView ivTabAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivTabAddFriend == null) {
        break missingId;
      }

      id = R.id.iv_tab_search;
      ImageView ivTabSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTabSearch == null) {
        break missingId;
      }

      // Looked up as a plain View, so the layout may use any view class for this id. The same
      // holds for ivUnreadWsm.
      id = R.id.iv_unread_wlm;
      View ivUnreadWlm = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadWlm == null) {
        break missingId;
      }

      id = R.id.iv_unread_wsm;
      View ivUnreadWsm = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadWsm == null) {
        break missingId;
      }

      id = R.id.iv_wlm;
      ImageView ivWlm = ViewBindings.findChildViewById(rootView, id);
      if (ivWlm == null) {
        break missingId;
      }

      id = R.id.iv_wsm;
      ImageView ivWsm = ViewBindings.findChildViewById(rootView, id);
      if (ivWsm == null) {
        break missingId;
      }

      id = R.id.ll_rtm_connected;
      LinearLayout llRtmConnected = ViewBindings.findChildViewById(rootView, id);
      if (llRtmConnected == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // This id marks an included layout. Its root is found here and then bound on its own.
      id = R.id.no_result;
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // LayoutEmptyBinding.bind checks the included layout's own children. A miss there fails
      // inside that call, not through the missing-id path of this method.
      LayoutEmptyBinding binding_noResult = LayoutEmptyBinding.bind(noResult);

      id = R.id.rv;
      EmptyStateRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.speed_dating_float;
      SpeedDatingFloatView speedDatingFloat = ViewBindings.findChildViewById(rootView, id);
      if (speedDatingFloat == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.tv_tab_call;
      TextView tvTabCall = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCall == null) {
        break missingId;
      }

      id = R.id.tv_tab_close;
      TextView tvTabClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTabClose == null) {
        break missingId;
      }

      id = R.id.tv_tab_message;
      TextView tvTabMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMessage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. binding_noResult is passed in place of the raw
      // noResult view.
      return new FragmentMessageBinding((ConstraintLayout) rootView, banner, clSearch, clTop, clWlm,
          clWsm, etSearch, flFirstTopUp, flNotification, ivNotificationClose, ivRtmLoading,
          ivSearchClean, ivTabAddFriend, ivTabSearch, ivUnreadWlm, ivUnreadWsm, ivWlm, ivWsm,
          llRtmConnected, llTop, binding_noResult, rv, speedDatingFloat, tvSearchCancel, tvTabCall,
          tvTabClose, tvTabMessage);
    }
    // Turns the last id tried into a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
