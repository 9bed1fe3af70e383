/*
 * Holds final, typed references to the ten child views of the item_chatto_text_self layout plus
 * its LinearLayout root. Both inflate overloads inflate without attaching, optionally add the root
 * to the parent, and then pass that root to bind. bind looks up each child id under the root in a
 * fixed order and leaves at the first one not found, throwing with its resource name. Otherwise it
 * builds the binding from the complete set.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;
import com.lorrebex.qb.widget.ChatToTextView;

/**
 * Binding for the item_chatto_text_self layout, ten required children under a LinearLayout root.
 * The swipe, container and translate ids are shared with the text-other binding, but each binding
 * searches only its own inflated tree.
 */
public final class ItemChattoTextSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccostIcon;

  @NonNull
  public final AvatarView ivSelfAvatar;

  @NonNull
  public final ImageView ivSwipeAccostIcon;

  @NonNull
  public final ImageView ivTextStatus;

  @NonNull
  public final LinearLayout llTextContainer;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final TextView tvSwipeSourceFooter;

  @NonNull
  public final ChatToTextView tvTextContainer;

  @NonNull
  public final TextView tvTextMeetGuide;

  @NonNull
  public final TextView tvTextTranslate;

  /**
   * Reachable only through bind, which checks each child for null before calling; the fields are
   * final, so one binding always points at one view tree.
   */
  private ItemChattoTextSelfBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAccostIcon,
      @NonNull AvatarView ivSelfAvatar, @NonNull ImageView ivSwipeAccostIcon,
      @NonNull ImageView ivTextStatus, @NonNull LinearLayout llTextContainer,
      @NonNull RelativeLayout rlText, @NonNull TextView tvSwipeSourceFooter,
      @NonNull ChatToTextView tvTextContainer, @NonNull TextView tvTextMeetGuide,
      @NonNull TextView tvTextTranslate) {
    this.rootView = rootView;
    this.ivAccostIcon = ivAccostIcon;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivSwipeAccostIcon = ivSwipeAccostIcon;
    this.ivTextStatus = ivTextStatus;
    this.llTextContainer = llTextContainer;
    this.rlText = rlText;
    this.tvSwipeSourceFooter = tvSwipeSourceFooter;
    this.tvTextContainer = tvTextContainer;
    this.tvTextMeetGuide = tvTextMeetGuide;
    this.tvTextTranslate = tvTextTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view to add to a container; every child field lies beneath it in the same tree.
    return rootView;
  }

  @NonNull
  public static ItemChattoTextSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds getRoot() itself, and the root's XML layout
    // params are not applied because no parent was given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoTextSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent is used only for layout params; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_chatto_text_self, parent, false);
    // When true, the root is added after inflation, so getRoot() is the layout's own root and not
    // the parent the inflater would otherwise return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoTextSelfBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order and stop at the first missing view; id then names that view in
    // the exception below.
    int id;
    missingId: {
      id = R.id.iv_accost_icon;
      ImageView ivAccostIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAccostIcon == null) {
        break missingId;
      }

      // Example: if iv_accost_icon exists but iv_self_avatar does not, the break leaves id at
      // R.id.iv_self_avatar, and the checks from iv_swipe_accost_icon on never run.
      id = R.id.iv_self_avatar;
      AvatarView ivSelfAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.iv_swipe_accost_icon;
      ImageView ivSwipeAccostIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeAccostIcon == null) {
        break missingId;
      }

      id = R.id.iv_text_status;
      ImageView ivTextStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTextStatus == null) {
        break missingId;
      }

      id = R.id.ll_text_container;
      LinearLayout llTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTextContainer == null) {
        break missingId;
      }

      // rl_text must be a RelativeLayout or a subclass; another layout type under this id fails
      // the cast instead of producing the missing-view message.
      id = R.id.rl_text;
      RelativeLayout rlText = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.tv_swipe_source_footer;
      TextView tvSwipeSourceFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeSourceFooter == null) {
        break missingId;
      }

      id = R.id.tv_text_container;
      // tv_text_container must be a ChatToTextView in this layout or the cast fails.
      ChatToTextView tvTextContainer = (ChatToTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextContainer == null) {
        break missingId;
      }

      id = R.id.tv_text_meet_guide;
      TextView tvTextMeetGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextMeetGuide == null) {
        break missingId;
      }

      // This is the last of the ten checks; passing it means every child was found and the return
      // below is reached.
      id = R.id.tv_text_translate;
      TextView tvTextTranslate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextTranslate == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, so a non-LinearLayout root is reported only
      // once every child id has resolved.
      return new ItemChattoTextSelfBinding((LinearLayout) rootView, ivAccostIcon, ivSelfAvatar,
          ivSwipeAccostIcon, ivTextStatus, llTextContainer, rlText, tvSwipeSourceFooter,
          tvTextContainer, tvTextMeetGuide, tvTextTranslate);
    }
    // The resource name of the last id tried is what appears after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree lacking tv_text_meet_guide throws a NullPointerException whose message is
    // the prefix followed by that id's resource name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
