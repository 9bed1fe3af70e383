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

import com.obnotro.beauty.nama.ui.CircleImageView;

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


    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final EditText nicknameInput;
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
     * The twelve arguments are positional; text1 and formHintText are accepted but not kept, so
     * only hintText is reachable from this binding.
     */
    public LayoutRegisterInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatarImage, @NonNull ConstraintLayout contentLayout,
                                     @NonNull ConstraintLayout formLayout,@NonNull EditText nicknameInput,@NonNull ImageView editIcon,@NonNull ProgressBar loadingBar,
                                     @NonNull RelativeLayout submitContainer,@NonNull TextView titleText,@NonNull TextView text1,
                                     @NonNull TextView formHintText, @NonNull TextView hintText) {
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
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
