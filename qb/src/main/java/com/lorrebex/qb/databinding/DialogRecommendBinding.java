/*
 * Binds the dialog_recommend layout to twelve typed fields covering an avatar, several status
 * icons, text labels and an online marker view. inflate builds the tree from resources and passes
 * its root to bind; bind can also be called on a tree obtained elsewhere, provided it came from
 * the same layout. bind checks the required ids one after another and either returns a fully
 * populated holder or throws naming the first id it could not find. The root is a LinearLayout,
 * returned unchanged by getRoot, and no field is reassigned after construction.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

public final class DialogRecommendBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's AvatarView, so the view at iv_avatar must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOk;

  /**
   * Declared as plain View, so any widget class at view_online satisfies bind; only its presence
   * is checked.
   */
  @NonNull
  public final View viewOnline;

  /**
   * Private; instances come only from bind, after every argument has been found non-null.
   */
  private DialogRecommendBinding(@NonNull LinearLayout rootView, @NonNull AvatarView ivAvatar,
      @NonNull ImageView ivClose, @NonNull ImageView ivGender, @NonNull ImageView ivLevel,
      @NonNull ImageView ivVerify, @NonNull ImageView ivVip, @NonNull TextView tvAge,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvOffline,
      @NonNull TextView tvOk, @NonNull View viewOnline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivGender = ivGender;
    this.ivLevel = ivLevel;
    this.ivVerify = ivVerify;
    this.ivVip = ivVip;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvOffline = tvOffline;
    this.tvOk = tvOk;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root receives no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root, not the parent;
    // the parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_recommend, parent, false);
    if (attachToParent) {
      // Adding explicitly after inflation means a true attachToParent with a null parent fails
      // with NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it names the first required view that was
    // absent; for example, if iv_vip is missing, the four lookups after it never run.
    missingId: {
      id = R.id.iv_avatar;
      // The cast throws ClassCastException if the view at iv_avatar is not an AvatarView.
      AvatarView ivAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_verify;
      ImageView ivVerify = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view_online;
      // No cast is applied, unlike the other lookups, since the field's type is View.
      View viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout root is another
      // class, even when all twelve children were found.
      return new DialogRecommendBinding((LinearLayout) rootView, ivAvatar, ivClose, ivGender,
          ivLevel, ivVerify, ivVip, tvAge, tvContent, tvName, tvOffline, tvOk, viewOnline);
    }
    // Turns the numeric id into a readable name such as one ending in id/tv_ok, and throws instead
    // of returning null so a partly bound holder never escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
