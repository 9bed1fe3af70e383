/*
 * Wraps the inflated user profile layout and exposes each of its twenty required child views as a
 * final public field, so callers reach them without their own lookups. Callers either let inflate
 * build the hierarchy from R.layout.activity_user_profile or hand an existing root to bind. Both
 * paths end in bind, which finds every view by id and runs the constructor only once all of them
 * are present. After construction the binding keeps no other state, and every field stays fixed.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.andr.R;

/**
 * Binds the user profile screen: avatar strip, header, interests, gift wall, stories and the
 * chat / call bar.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * The root of the layout, cast from the view given to bind; getRoot returns it typed as
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  /**
   * Three RecyclerViews are bound here: rvAvatar, rvGiftWall and rvStory. The binding only holds
   * them and sets no adapter on any of them.
   */
  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final LinearLayout llInterests;

  @NonNull
  public final ImageView interestArrow;

  @NonNull
  public final TextView tvInterests;

  @NonNull
  public final ConstraintLayout clGiftWall;

  @NonNull
  public final RecyclerView rvGiftWall;

  @NonNull
  public final RecyclerView rvStory;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llCall;

  /**
   * Takes views already found by bind. Arguments are positional and several share a type, so
   * swapping two TextViews such as tvAge and tvCountry would compile but bind the wrong widgets.
   */
  public ActivityUserProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull RecyclerView rvAvatar,
      @NonNull LinearLayout llContent,
      @NonNull TextView tvNickname,
      @NonNull TextView tvAge,
      @NonNull TextView tvCountry,
      @NonNull TextView tvId,
      @NonNull ImageView ivVerify,
      @NonNull TextView tvBio,
      @NonNull TextView tvFollow,
      @NonNull TextView tvEdit,
      @NonNull LinearLayout llInterests,
      @NonNull ImageView interestArrow,
      @NonNull TextView tvInterests,
      @NonNull ConstraintLayout clGiftWall,
      @NonNull RecyclerView rvGiftWall,
      @NonNull RecyclerView rvStory,
      @NonNull LinearLayout llChat,
      @NonNull LinearLayout llCall) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.rvAvatar = rvAvatar;
    this.llContent = llContent;
    this.tvNickname = tvNickname;
    this.tvAge = tvAge;
    this.tvCountry = tvCountry;
    this.tvId = tvId;
    this.ivVerify = ivVerify;
    this.tvBio = tvBio;
    this.tvFollow = tvFollow;
    this.tvEdit = tvEdit;
    this.llInterests = llInterests;
    this.interestArrow = interestArrow;
    this.tvInterests = tvInterests;
    this.clGiftWall = clGiftWall;
    this.rvGiftWall = rvGiftWall;
    this.rvStory = rvStory;
    this.llChat = llChat;
    this.llCall = llCall;
  }

  /**
   * Returns the stored root with the narrower FrameLayout type, which ViewBinding allows as a
   * covariant override, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root are not turned into layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below by hand, so the view returned here is the layout root itself rather than the
    // parent. When attachToParent is true, parent must not be null, as addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break out of the labeled block it still names the view
    // that was not found, which the error message uses.
    int id;
    // Each lookup in this block either fills a local or breaks out; the binding is built and
    // returned only when all twenty succeed. For example, if tv_bio is absent, the nine lookups
    // before it succeed, id is left at R.id.tv_bio, and control falls to the throw with a message
    // ending in id/tv_bio.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }
      id = R.id.rv_avatar;
      RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }
      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }
      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }
      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }
      id = R.id.iv_verify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }
      id = R.id.tv_bio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }
      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }
      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }
      id = R.id.ll_interests;
      LinearLayout llInterests = ViewBindings.findChildViewById(rootView, id);
      if (llInterests == null) {
        break missingId;
      }
      id = R.id.interest_arrow;
      ImageView interestArrow = ViewBindings.findChildViewById(rootView, id);
      if (interestArrow == null) {
        break missingId;
      }
      id = R.id.tv_interests;
      TextView tvInterests = ViewBindings.findChildViewById(rootView, id);
      if (tvInterests == null) {
        break missingId;
      }
      id = R.id.cl_gift_wall;
      ConstraintLayout clGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (clGiftWall == null) {
        break missingId;
      }
      id = R.id.rv_gift_wall;
      RecyclerView rvGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftWall == null) {
        break missingId;
      }
      id = R.id.rv_story;
      RecyclerView rvStory = ViewBindings.findChildViewById(rootView, id);
      if (rvStory == null) {
        break missingId;
      }
      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }
      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }
      // The root is cast to FrameLayout here, so a layout whose root is another type throws
      // ClassCastException even when all children are found.
      return new ActivityUserProfileBinding((FrameLayout) rootView, ivBack, ivMore, rvAvatar, llContent, tvNickname, tvAge, tvCountry, tvId, ivVerify, tvBio, tvFollow, tvEdit, llInterests, interestArrow, tvInterests, clGiftWall, rvGiftWall, rvStory, llChat, llCall);
    }
    // Resolves the numeric id to its full package:type/entry resource name so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException rather than by returning a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
