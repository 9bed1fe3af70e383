/*
 * Holds final, typed references to the twenty child views of the item_chatto_text_other layout
 * plus its LinearLayout root. Either inflate overload builds the view tree and hands its root to
 * bind, which can also be called on a tree inflated elsewhere. bind resolves each child id under
 * the root in a fixed order, stops at the first miss and reports it by resource name. Only when
 * every id resolves does it build the binding, so each instance refers to the views of exactly one
 * tree.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;
import com.lorrebex.qb.widget.ChatToTextView;

/**
 * Binding for the item_chatto_text_other layout, holding twenty required child views under a
 * LinearLayout root. None of the children is optional: if any one is absent, bind throws instead
 * of returning a partial binding.
 */
public final class ItemChattoTextOtherBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout; getRoot() returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTextAccost;

  /**
   * A custom AvatarView; the layout must use that class under iv_other_avatar, or bind fails its
   * cast.
   */
  @NonNull
  public final AvatarView ivOtherAvatar;

  @NonNull
  public final ImageView ivSwipeAccostIcon;

  @NonNull
  public final ImageView ivTextAssistantImg;

  @NonNull
  public final TextView ivTextAssistantText;

  @NonNull
  public final TextView ivTextAssistantTitle;

  @NonNull
  public final ImageView ivTranslateTips;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llTextAssistant;

  @NonNull
  public final LinearLayout llTextContainer;

  @NonNull
  public final LinearLayout llTextFraudTip;

  @NonNull
  public final LinearLayout llTranslate;

  @NonNull
  public final TextView tvSwipeSourceFooter;

  @NonNull
  public final TextView tvTextAccostTip;

  @NonNull
  public final ChatToTextView tvTextContainer;

  @NonNull
  public final TextView tvTextContainerAccost;

  @NonNull
  public final TextView tvTextFraudTip;

  @NonNull
  public final TextView tvTextFraudUrl;

  @NonNull
  public final TextView tvTextTranslate;

  @NonNull
  public final TextView tvTranslateTips;

  /**
   * Private, so instances come only from bind, which passes each child argument only after
   * checking it is non-null; the assignments just store references.
   */
  private ItemChattoTextOtherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTextAccost, @NonNull AvatarView ivOtherAvatar,
      @NonNull ImageView ivSwipeAccostIcon, @NonNull ImageView ivTextAssistantImg,
      @NonNull TextView ivTextAssistantText, @NonNull TextView ivTextAssistantTitle,
      @NonNull ImageView ivTranslateTips, @NonNull LinearLayout llText,
      @NonNull LinearLayout llTextAssistant, @NonNull LinearLayout llTextContainer,
      @NonNull LinearLayout llTextFraudTip, @NonNull LinearLayout llTranslate,
      @NonNull TextView tvSwipeSourceFooter, @NonNull TextView tvTextAccostTip,
      @NonNull ChatToTextView tvTextContainer, @NonNull TextView tvTextContainerAccost,
      @NonNull TextView tvTextFraudTip, @NonNull TextView tvTextFraudUrl,
      @NonNull TextView tvTextTranslate, @NonNull TextView tvTranslateTips) {
    this.rootView = rootView;
    this.flTextAccost = flTextAccost;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivSwipeAccostIcon = ivSwipeAccostIcon;
    this.ivTextAssistantImg = ivTextAssistantImg;
    this.ivTextAssistantText = ivTextAssistantText;
    this.ivTextAssistantTitle = ivTextAssistantTitle;
    this.ivTranslateTips = ivTranslateTips;
    this.llText = llText;
    this.llTextAssistant = llTextAssistant;
    this.llTextContainer = llTextContainer;
    this.llTextFraudTip = llTextFraudTip;
    this.llTranslate = llTranslate;
    this.tvSwipeSourceFooter = tvSwipeSourceFooter;
    this.tvTextAccostTip = tvTextAccostTip;
    this.tvTextContainer = tvTextContainer;
    this.tvTextContainerAccost = tvTextContainerAccost;
    this.tvTextFraudTip = tvTextFraudTip;
    this.tvTextFraudUrl = tvTextFraudUrl;
    this.tvTextTranslate = tvTextTranslate;
    this.tvTranslateTips = tvTranslateTips;
  }

  /**
   * Returns the LinearLayout root; each child field is a view found beneath it, so removing the
   * root from the screen takes every field's view with it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoTextOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoTextOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params still apply; the view is then added
    // manually only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chatto_text_other, parent, false);
    // Attaching here instead of through the inflater keeps root equal to the layout's own root,
    // because the inflater returns the parent when it attaches; bind therefore always sees this
    // layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoTextOtherBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so after a break it holds the first id in the order
    // below that was not found; later ids are never checked. Reordering these steps changes which
    // id a broken layout reports.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared throw after it, rather
    // than repeating the throw twenty times; only a complete set of views returns from inside.
    missingId: {
      id = R.id.fl_text_accost;
      // A view found under the right id but of another type fails the cast with
      // ClassCastException, not the missing-view message.
      FrameLayout flTextAccost = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTextAccost == null) {
        break missingId;
      }

      // Example: with fl_text_accost present and iv_other_avatar absent, the break leaves id at
      // R.id.iv_other_avatar, and the error names it even if later views are also missing.
      id = R.id.iv_other_avatar;
      AvatarView ivOtherAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_swipe_accost_icon;
      ImageView ivSwipeAccostIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeAccostIcon == null) {
        break missingId;
      }

      id = R.id.iv_text_assistant_img;
      ImageView ivTextAssistantImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTextAssistantImg == null) {
        break missingId;
      }

      // iv_text_assistant_text and iv_text_assistant_title are both cast to TextView, so the
      // layout must declare a TextView or a subclass under those ids.
      id = R.id.iv_text_assistant_text;
      TextView ivTextAssistantText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivTextAssistantText == null) {
        break missingId;
      }

      id = R.id.iv_text_assistant_title;
      TextView ivTextAssistantTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivTextAssistantTitle == null) {
        break missingId;
      }

      id = R.id.iv_translate_tips;
      ImageView ivTranslateTips = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateTips == null) {
        break missingId;
      }

      // The container ids from here on are plain LinearLayout casts; a subclass of LinearLayout in
      // the layout passes, and any other ViewGroup fails the cast.
      id = R.id.ll_text;
      LinearLayout llText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.ll_text_assistant;
      LinearLayout llTextAssistant = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTextAssistant == null) {
        break missingId;
      }

      id = R.id.ll_text_container;
      LinearLayout llTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTextContainer == null) {
        break missingId;
      }

      // The fraud tip group, tv_text_fraud_tip and tv_text_fraud_url are separate lookups, so each
      // needs its own id; finding one says nothing about the others.
      id = R.id.ll_text_fraud_tip;
      LinearLayout llTextFraudTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTextFraudTip == null) {
        break missingId;
      }

      id = R.id.ll_translate;
      LinearLayout llTranslate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTranslate == null) {
        break missingId;
      }

      // tv_swipe_source_footer and iv_swipe_accost_icon are required even if the layout keeps them
      // hidden; the lookup depends only on presence, never on visibility.
      id = R.id.tv_swipe_source_footer;
      TextView tvSwipeSourceFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeSourceFooter == null) {
        break missingId;
      }

      id = R.id.tv_text_accost_tip;
      TextView tvTextAccostTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextAccostTip == null) {
        break missingId;
      }

      id = R.id.tv_text_container;
      // The cast to ChatToTextView means the layout must declare this custom class for
      // tv_text_container; a plain TextView there fails the cast.
      ChatToTextView tvTextContainer = (ChatToTextView) ViewBindings.findChildViewById(rootView, id);
      // Like every check here, this is a plain null test; a found view is never checked for
      // visibility or position.
      if (tvTextContainer == null) {
        break missingId;
      }

      id = R.id.tv_text_container_accost;
      TextView tvTextContainerAccost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextContainerAccost == null) {
        break missingId;
      }

      id = R.id.tv_text_fraud_tip;
      TextView tvTextFraudTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextFraudTip == null) {
        break missingId;
      }

      id = R.id.tv_text_fraud_url;
      TextView tvTextFraudUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextFraudUrl == null) {
        break missingId;
      }

      id = R.id.tv_text_translate;
      TextView tvTextTranslate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextTranslate == null) {
        break missingId;
      }

      // Passing this check means all twenty children were found, so control reaches the return and
      // never the throw below.
      id = R.id.tv_translate_tips;
      TextView tvTranslateTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateTips == null) {
        break missingId;
      }

      // The root is cast only once every child is found, so a wrong root type surfaces after the
      // lookups succeed.
      return new ItemChattoTextOtherBinding((LinearLayout) rootView, flTextAccost, ivOtherAvatar,
          ivSwipeAccostIcon, ivTextAssistantImg, ivTextAssistantText, ivTextAssistantTitle,
          ivTranslateTips, llText, llTextAssistant, llTextContainer, llTextFraudTip, llTranslate,
          tvSwipeSourceFooter, tvTextAccostTip, tvTextContainer, tvTextContainerAccost,
          tvTextFraudTip, tvTextFraudUrl, tvTextTranslate, tvTranslateTips);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in the current
    // resources, replacing the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking only tv_translate_tips yields the prefix followed by that id's
    // full resource name, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
