/*
 * Gives typed access to the item_chatto_female_point_tip layout through public final fields. Both
 * inflate overloads produce the root view and pass it to bind. bind resolves six descendant views
 * by resource ID and uses the RelativeLayout root itself as rlChatFemalePointTip. The private
 * constructor only stores what bind found, so a binding exists only when every required view was
 * present, and every field points into the one tree returned by getRoot.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class ItemChattoFemalePointTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llComFemalePointTip;

  @NonNull
  public final LinearLayout llVerifyAccountTips;

  @NonNull
  public final RelativeLayout rlChatFemalePointTip;

  @NonNull
  public final TextView tvComFemaleCardTip;

  @NonNull
  public final TextView tvComFemalePointTip;

  @NonNull
  public final TextView tvComOverTimeTip;

  @NonNull
  public final TextView tvVerifyAccount;

  /**
   * Private, so instances come only from bind after all lookups succeed; rootView and
   * rlChatFemalePointTip receive the same object.
   */
  private ItemChattoFemalePointTipBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llComFemalePointTip, @NonNull LinearLayout llVerifyAccountTips,
      @NonNull RelativeLayout rlChatFemalePointTip, @NonNull TextView tvComFemaleCardTip,
      @NonNull TextView tvComFemalePointTip, @NonNull TextView tvComOverTimeTip,
      @NonNull TextView tvVerifyAccount) {
    this.rootView = rootView;
    this.llComFemalePointTip = llComFemalePointTip;
    this.llVerifyAccountTips = llVerifyAccountTips;
    this.rlChatFemalePointTip = rlChatFemalePointTip;
    this.tvComFemaleCardTip = tvComFemaleCardTip;
    this.tvComFemalePointTip = tvComFemalePointTip;
    this.tvComOverTimeTip = tvComOverTimeTip;
    this.tvVerifyAccount = tvVerifyAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoFemalePointTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoFemalePointTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater does not attach, and the parent, if given, only provides layout
    // params; the explicit addView below attaches when asked.
    View root = inflater.inflate(R.layout.item_chatto_female_point_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoFemalePointTipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the absent view, which the code after the block turns into the error message.
    missingId: {
      id = R.id.ll_com_female_point_tip;
      LinearLayout llComFemalePointTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llComFemalePointTip == null) {
        break missingId;
      }

      id = R.id.ll_verify_account_tips;
      LinearLayout llVerifyAccountTips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVerifyAccountTips == null) {
        break missingId;
      }

      // The root is the container itself and is cast, not looked up, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      RelativeLayout rlChatFemalePointTip = (RelativeLayout) rootView;

      id = R.id.tv_com_female_card_tip;
      TextView tvComFemaleCardTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComFemaleCardTip == null) {
        break missingId;
      }

      id = R.id.tv_com_female_point_tip;
      TextView tvComFemalePointTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComFemalePointTip == null) {
        break missingId;
      }

      id = R.id.tv_com_over_time_tip;
      TextView tvComOverTimeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComOverTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_verify_account;
      TextView tvVerifyAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyAccount == null) {
        break missingId;
      }

      return new ItemChattoFemalePointTipBinding((RelativeLayout) rootView, llComFemalePointTip,
          llVerifyAccountTips, rlChatFemalePointTip, tvComFemaleCardTip, tvComFemalePointTip,
          tvComOverTimeTip, tvVerifyAccount);
    }
    // For example, if tv_com_over_time_tip is absent, the break leaves id holding that ID, and the
    // message ends with its full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
