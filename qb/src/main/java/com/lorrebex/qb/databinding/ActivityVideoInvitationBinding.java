/*
 * Binds the activity_video_invitation layout to five typed fields under a ConstraintLayout root.
 * inflate builds the tree, bind checks each required child by id in order, and the private
 * constructor stores the results. A missing child stops binding with a NullPointerException naming
 * its resource, so no field is ever left null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class ActivityVideoInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar toolbarVideosInvitation;

  @NonNull
  public final TextView tvInviteFriendsTab;

  @NonNull
  public final TextView tvInviteOnlineTab;

  @NonNull
  public final TextView tvVideoInviteConfirm;

  @NonNull
  public final ViewPager2 vpVideoInvitation;

  private ActivityVideoInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar toolbarVideosInvitation, @NonNull TextView tvInviteFriendsTab,
      @NonNull TextView tvInviteOnlineTab, @NonNull TextView tvVideoInviteConfirm,
      @NonNull ViewPager2 vpVideoInvitation) {
    this.rootView = rootView;
    this.toolbarVideosInvitation = toolbarVideosInvitation;
    this.tvInviteFriendsTab = tvInviteFriendsTab;
    this.tvInviteOnlineTab = tvInviteOnlineTab;
    this.tvVideoInviteConfirm = tvVideoInviteConfirm;
    this.vpVideoInvitation = vpVideoInvitation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoInvitationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that the return value is the layout's own root rather
    // than parent; parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_video_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoInvitationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block so the id of the first missing view is reported.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when several are absent; for
      // example, a missing toolbar is reported before any missing tab or the pager.
      id = R.id.toolbar_videos_invitation;
      CommonToolBar toolbarVideosInvitation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVideosInvitation == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends_tab;
      TextView tvInviteFriendsTab = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendsTab == null) {
        break missingId;
      }

      id = R.id.tv_invite_online_tab;
      TextView tvInviteOnlineTab = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteOnlineTab == null) {
        break missingId;
      }

      id = R.id.tv_video_invite_confirm;
      TextView tvVideoInviteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInviteConfirm == null) {
        break missingId;
      }

      id = R.id.vp_video_invitation;
      ViewPager2 vpVideoInvitation = ViewBindings.findChildViewById(rootView, id);
      if (vpVideoInvitation == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. A different root type
      // fails here with ClassCastException even though every child was found.
      return new ActivityVideoInvitationBinding((ConstraintLayout) rootView,
          toolbarVideosInvitation, tvInviteFriendsTab, tvInviteOnlineTab, tvVideoInviteConfirm,
          vpVideoInvitation);
    }
    // For example, a layout lacking only vp_video_invitation passes the four earlier checks and
    // leaves id at R.id.vp_video_invitation, so the message ends in id/vp_video_invitation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
