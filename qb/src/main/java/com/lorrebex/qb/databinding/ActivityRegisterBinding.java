/*
 * Binds the activity_register layout, which combines plain views with six included sub-layouts,
 * each wrapped in its own binding class. inflate creates the tree and calls bind. bind looks up
 * each child by id in a fixed order. For an included layout it finds the container view and
 * immediately binds it with that layout's binding class. The result exposes the nested bindings as
 * fields, so callers reach views inside a sub-layout through layoutNickname and the other nested
 * fields rather than directly.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRegisterBack;

  /**
   * These six fields hold binding objects, not views. Each was built by bind from the container
   * view found under the matching layout_ id.
   */
  @NonNull
  public final LayoutRegisterAddPhotosBinding layoutAddPhotos;

  @NonNull
  public final LayoutRegisterBirthdayBinding layoutBirthday;

  @NonNull
  public final LayoutRegisterGenderBinding layoutGender;

  @NonNull
  public final LayoutRegisterInvitationCodeBinding layoutInvitationCode;

  @NonNull
  public final LayoutRegisterNicknameBinding layoutNickname;

  @NonNull
  public final LayoutRegisterSelfIntroBinding layoutSelfIntro;

  @NonNull
  public final TextView tvRegisterInviteCodeSkip;

  @NonNull
  public final TextView tvRegisterVoiceSkip;

  @NonNull
  public final ViewFlipper viewFlipper;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRegisterBack, @NonNull LayoutRegisterAddPhotosBinding layoutAddPhotos,
      @NonNull LayoutRegisterBirthdayBinding layoutBirthday,
      @NonNull LayoutRegisterGenderBinding layoutGender,
      @NonNull LayoutRegisterInvitationCodeBinding layoutInvitationCode,
      @NonNull LayoutRegisterNicknameBinding layoutNickname,
      @NonNull LayoutRegisterSelfIntroBinding layoutSelfIntro,
      @NonNull TextView tvRegisterInviteCodeSkip, @NonNull TextView tvRegisterVoiceSkip,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.ivRegisterBack = ivRegisterBack;
    this.layoutAddPhotos = layoutAddPhotos;
    this.layoutBirthday = layoutBirthday;
    this.layoutGender = layoutGender;
    this.layoutInvitationCode = layoutInvitationCode;
    this.layoutNickname = layoutNickname;
    this.layoutSelfIntro = layoutSelfIntro;
    this.tvRegisterInviteCodeSkip = tvRegisterInviteCodeSkip;
    this.tvRegisterVoiceSkip = tvRegisterVoiceSkip;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit. The last value written to id before
    // the break is the one reported.
    missingId: {
      id = R.id.iv_register_back;
      ImageView ivRegisterBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterBack == null) {
        break missingId;
      }

      id = R.id.layout_add_photos;
      // The lookup uses plain View because this value is only handed on to the included layout's
      // own bind, which resolves its inner views.
      View layoutAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPhotos == null) {
        break missingId;
      }
      // The nested bind runs right away, so anything it throws leaves this method before the later
      // ids are checked.
      LayoutRegisterAddPhotosBinding binding_layoutAddPhotos = LayoutRegisterAddPhotosBinding.bind(layoutAddPhotos);

      id = R.id.layout_birthday;
      View layoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthday == null) {
        break missingId;
      }
      LayoutRegisterBirthdayBinding binding_layoutBirthday = LayoutRegisterBirthdayBinding.bind(layoutBirthday);

      id = R.id.layout_gender;
      View layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }
      LayoutRegisterGenderBinding binding_layoutGender = LayoutRegisterGenderBinding.bind(layoutGender);

      id = R.id.layout_invitation_code;
      View layoutInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvitationCode == null) {
        break missingId;
      }
      LayoutRegisterInvitationCodeBinding binding_layoutInvitationCode = LayoutRegisterInvitationCodeBinding.bind(layoutInvitationCode);

      id = R.id.layout_nickname;
      View layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }
      LayoutRegisterNicknameBinding binding_layoutNickname = LayoutRegisterNicknameBinding.bind(layoutNickname);

      id = R.id.layout_self_intro;
      View layoutSelfIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfIntro == null) {
        break missingId;
      }
      LayoutRegisterSelfIntroBinding binding_layoutSelfIntro = LayoutRegisterSelfIntroBinding.bind(layoutSelfIntro);

      id = R.id.tv_register_invite_code_skip;
      TextView tvRegisterInviteCodeSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterInviteCodeSkip == null) {
        break missingId;
      }

      id = R.id.tv_register_voice_skip;
      TextView tvRegisterVoiceSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterVoiceSkip == null) {
        break missingId;
      }

      // Last lookup. Reaching it means all six included layouts were found and bound.
      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The six nested bindings are passed in declaration order, matching the constructor's
      // parameter list. The root must be a ConstraintLayout or the cast throws.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, ivRegisterBack,
          binding_layoutAddPhotos, binding_layoutBirthday, binding_layoutGender,
          binding_layoutInvitationCode, binding_layoutNickname, binding_layoutSelfIntro,
          tvRegisterInviteCodeSkip, tvRegisterVoiceSkip, viewFlipper);
    }
    // Reached only by a break. It reports an id missing directly under this layout, not one
    // missing inside a sub-layout, since those are handled by the nested bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
