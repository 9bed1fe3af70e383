/*
 * Binds the activity_push_notifications layout's eleven child views to typed fields: eight
 * SettingsButtonLayout views, a CommonToolBar and two TextViews. Callers inflate the layout, or
 * pass an existing root to bind. bind finds each view by id in a fixed order and builds the
 * binding only if all are present. The first missing id is reported through a
 * NullPointerException, so no binding exists with a null field.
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

public final class ActivityPushNotificationsBinding implements ViewBinding {
  /**
   * Root of the tree, stored after the cast in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The SettingsButtonLayout fields are public and final, so callers reach the views directly but
   * cannot reassign them.
   */
  @NonNull
  public final SettingsButtonLayout sblComment;

  @NonNull
  public final SettingsButtonLayout sblCommentLike;

  @NonNull
  public final SettingsButtonLayout sblCommentReply;

  @NonNull
  public final SettingsButtonLayout sblLike;

  @NonNull
  public final SettingsButtonLayout sblLikes;

  @NonNull
  public final SettingsButtonLayout sblMessages;

  @NonNull
  public final SettingsButtonLayout sblNewMatches;

  @NonNull
  public final SettingsButtonLayout sblNewVisit;

  @NonNull
  public final CommonToolBar toolbarPushOpts;

  @NonNull
  public final TextView tvSocialPreference;

  @NonNull
  public final TextView tvUserNotificationText;

  /**
   * Private; bind calls it only after every lookup succeeded, so each argument is non-null.
   */
  private ActivityPushNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingsButtonLayout sblComment, @NonNull SettingsButtonLayout sblCommentLike,
      @NonNull SettingsButtonLayout sblCommentReply, @NonNull SettingsButtonLayout sblLike,
      @NonNull SettingsButtonLayout sblLikes, @NonNull SettingsButtonLayout sblMessages,
      @NonNull SettingsButtonLayout sblNewMatches, @NonNull SettingsButtonLayout sblNewVisit,
      @NonNull CommonToolBar toolbarPushOpts, @NonNull TextView tvSocialPreference,
      @NonNull TextView tvUserNotificationText) {
    this.rootView = rootView;
    this.sblComment = sblComment;
    this.sblCommentLike = sblCommentLike;
    this.sblCommentReply = sblCommentReply;
    this.sblLike = sblLike;
    this.sblLikes = sblLikes;
    this.sblMessages = sblMessages;
    this.sblNewMatches = sblNewMatches;
    this.sblNewVisit = sblNewVisit;
    this.toolbarPushOpts = toolbarPushOpts;
    this.tvSocialPreference = tvSocialPreference;
    this.tvUserNotificationText = tvUserNotificationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root stays detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always false here even when attaching is asked for; the parent only shapes layout params and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_push_notifications, parent, false);
    // Requires a non-null parent whenever the flag is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order fixes which id is reported when more than one view is absent.
    missingId: {
      id = R.id.sbl_comment;
      // A view with this id that is not a SettingsButtonLayout throws ClassCastException at this
      // assignment instead of being treated as missing.
      SettingsButtonLayout sblComment = ViewBindings.findChildViewById(rootView, id);
      if (sblComment == null) {
        break missingId;
      }

      id = R.id.sbl_comment_like;
      SettingsButtonLayout sblCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (sblCommentLike == null) {
        break missingId;
      }

      id = R.id.sbl_comment_reply;
      SettingsButtonLayout sblCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (sblCommentReply == null) {
        break missingId;
      }

      id = R.id.sbl_like;
      SettingsButtonLayout sblLike = ViewBindings.findChildViewById(rootView, id);
      if (sblLike == null) {
        break missingId;
      }

      // sbl_likes is a separate id from sbl_like above, so each is checked and bound on its own.
      id = R.id.sbl_likes;
      SettingsButtonLayout sblLikes = ViewBindings.findChildViewById(rootView, id);
      if (sblLikes == null) {
        break missingId;
      }

      id = R.id.sbl_messages;
      SettingsButtonLayout sblMessages = ViewBindings.findChildViewById(rootView, id);
      if (sblMessages == null) {
        break missingId;
      }

      id = R.id.sbl_new_matches;
      SettingsButtonLayout sblNewMatches = ViewBindings.findChildViewById(rootView, id);
      if (sblNewMatches == null) {
        break missingId;
      }

      id = R.id.sbl_new_visit;
      SettingsButtonLayout sblNewVisit = ViewBindings.findChildViewById(rootView, id);
      if (sblNewVisit == null) {
        break missingId;
      }

      id = R.id.toolbar_push_opts;
      CommonToolBar toolbarPushOpts = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPushOpts == null) {
        break missingId;
      }

      id = R.id.tv_social_preference;
      TextView tvSocialPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialPreference == null) {
        break missingId;
      }

      id = R.id.tv_user_notification_text;
      TextView tvUserNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNotificationText == null) {
        break missingId;
      }

      // Reached only after all eleven checks passed; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityPushNotificationsBinding((ConstraintLayout) rootView, sblComment,
          sblCommentLike, sblCommentReply, sblLike, sblLikes, sblMessages, sblNewMatches,
          sblNewVisit, toolbarPushOpts, tvSocialPreference, tvUserNotificationText);
    }
    // Example: with sbl_messages absent, id holds that view's id here and the message ends with
    // its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
