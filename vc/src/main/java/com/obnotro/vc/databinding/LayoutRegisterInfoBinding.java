/*
 * Binds a profile form made of an avatar, a nickname input, a birthday text, a submit control and
 * several labels, all under a ConstraintLayout root. bind searches for thirteen child ids in
 * sequence and passes them positionally to the constructor. The avatar, submit container, loading
 * bar and nickname input are each stored under two field names. The text1 and form_hint_text ids
 * must exist in the layout for bind to succeed.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.common.widget.CircleImageView;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * 注册信息：头像昵称
 * <p>
 */
public final class LayoutRegisterInfoBinding implements ViewBinding {

    /**
     * All fields are final and assigned once in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootView;


    /**
     * Looked up first in bind, so a layout missing the avatar fails before any other id is
     * checked.
     */
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final EditText nicknameInput;
    /**
     * Edit icon view; it has no alias, unlike the avatar and nickname fields.
     */
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RelativeLayout submitContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;

    /**
     * Alias of avatarImage; both fields refer to one CircleImageView.
     */
    @NonNull
    public final CircleImageView civAvatar;

    /**
     * Same RelativeLayout instance as submitContainer; no separate view is looked up for it.
     */
    @NonNull
    public final RelativeLayout nextButton;

    /**
     * Same ProgressBar as loadingBar.
     */
    @NonNull
    public final ProgressBar pbRegister;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Same EditText as nicknameInput, so text read through either field is identical.
     */
    @NonNull
    public final EditText etNickname;

    /**
     * A TextView, not an input field; bind requires the birthday id and the constructor stores it
     * last.
     */
    @NonNull
    public final TextView birthday;

    /**
     * The twelve arguments are positional; text1 and formHintText are accepted but not kept, so
     * only hintText is reachable from this binding.
     */
    public LayoutRegisterInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatarImage, @NonNull ConstraintLayout contentLayout,
                                     @NonNull ConstraintLayout formLayout,@NonNull EditText nicknameInput,@NonNull ImageView editIcon,@NonNull ProgressBar loadingBar,
                                     @NonNull RelativeLayout submitContainer,@NonNull TextView titleText,@NonNull TextView text1,
                                     @NonNull TextView formHintText, @NonNull TextView hintText,
            @NonNull ImageView ivArrow,
            @NonNull TextView birthday) {
        // Assignments cover the root plus nine stored views, matching the declared fields one to
        // one.
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.formLayout = formLayout;
        this.nicknameInput = nicknameInput;
        this.editIcon = editIcon;
        this.loadingBar = loadingBar;
        this.submitContainer = submitContainer;
        this.titleText = titleText;
        this.hintText = hintText;
        // The aliases from here on reuse arguments already stored above instead of taking new
        // ones, so each pair of fields always matches.
        this.civAvatar = avatarImage;
        this.nextButton = submitContainer;
        this.pbRegister = loadingBar;
        this.ivArrow = ivArrow;
        this.etNickname = nicknameInput;
        this.birthday = birthday;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRegisterInfoBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Thirteen lookups in total, and the block is left on the first null: for example, if
        // edit_icon is absent, loading_bar and later ids are never searched and the message names
        // edit_icon.
        missingId: {
            id = R.id.avatar_image;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.form_layout;
            ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = R.id.nickname_input;
            EditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
            if (nicknameInput == null) {
                break missingId;
            }

            id = R.id.edit_icon;
            ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
            if (editIcon == null) {
                break missingId;
            }

            id = R.id.loading_bar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.submit_container;
            RelativeLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
            if (submitContainer == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // text1 is required here even though the constructor does not keep it; removing it
            // from the layout makes bind throw.
            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // The same holds for form_hint_text: only its presence is checked.
            id = R.id.form_hint_text;
            TextView formHintText = ViewBindings.findChildViewById(rootView, id);
            if (formHintText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.birthday;
            TextView birthday = ViewBindings.findChildViewById(rootView, id);
            if (birthday == null) {
                break missingId;
            }

            // Arguments are positional and must follow the constructor's parameter order; text1
            // and formHintText sit between titleText and hintText, so a swap would store the wrong
            // TextView in hintText without any compile error.
            return new LayoutRegisterInfoBinding((ConstraintLayout) rootView, avatarImage, contentLayout, formLayout, nicknameInput, editIcon, loadingBar, submitContainer, titleText, text1, formHintText, hintText, ivArrow, birthday);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
