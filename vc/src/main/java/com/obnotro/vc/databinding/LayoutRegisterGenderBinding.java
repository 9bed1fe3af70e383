/*
 * Binds the registration gender-choice layout. bind looks up each required child of a root view by
 * id in a fixed order and passes them positionally to the constructor, which keeps them in public
 * final fields. The lookup stops at the first id it cannot find and throws a NullPointerException
 * naming that id. getRoot returns the same root that was bound.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * 注册性别选择
 */
public final class LayoutRegisterGenderBinding implements ViewBinding {
    /**
     * All fields are final and set once in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View leftOption;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final View rightOption;
    @NonNull
    public final RelativeLayout optionsContainer;
    @NonNull
    public final TextView titleText;

    /**
     * The single gender item with its icon and text sits beside the left and right options. bind
     * requires all three to exist under the root.
     */
    @NonNull
    public final View genderItem;

    @NonNull
    public final ImageView genderIcon;

    @NonNull
    public final TextView genderText;

    /**
     * Arguments are positional and rightIcon comes before leftIcon; only leftIcon, the two
     * options, the container and titleText are stored.
     */
    public LayoutRegisterGenderBinding(@NonNull ConstraintLayout rootView, @NonNull View leftOption, @NonNull ImageView rightIcon, @NonNull ImageView leftIcon,
                                       @NonNull View rightOption, @NonNull RelativeLayout optionsContainer,@NonNull TextView titleText, @NonNull TextView rightText,
            @NonNull View genderItem,
            @NonNull ImageView genderIcon,
            @NonNull TextView genderText) {
        this.rootView = rootView;
        this.leftOption = leftOption;
        this.leftIcon = leftIcon;
        this.rightOption = rightOption;
        this.optionsContainer = optionsContainer;
        this.titleText = titleText;
        this.genderItem = genderItem;
        this.genderIcon = genderIcon;
        this.genderText = genderText;
    }



    @NonNull
    public static LayoutRegisterGenderBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the view it
        // was looking for. Only a run where every view is found reaches the return statement.
        missingId: {
            id = R.id.left_option;
            View leftOption = ViewBindings.findChildViewById(rootView, id);
            if (leftOption == null) {
                break missingId;
            }

            // right_icon and right_text must exist for bind to succeed, even though the
            // constructor keeps neither.
            id = R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_option;
            View rightOption = ViewBindings.findChildViewById(rootView, id);
            if (rightOption == null) {
                break missingId;
            }

            id = R.id.options_container;
            RelativeLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionsContainer == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.gender_item;
            View genderItem = ViewBindings.findChildViewById(rootView, id);
            if (genderItem == null) {
                break missingId;
            }

            id = R.id.gender_icon;
            ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
            if (genderIcon == null) {
                break missingId;
            }

            id = R.id.gender_text;
            TextView genderText = ViewBindings.findChildViewById(rootView, id);
            if (genderText == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view error.
            return new LayoutRegisterGenderBinding((ConstraintLayout) rootView, leftOption, rightIcon, leftIcon, rightOption, optionsContainer, titleText, rightText, genderItem, genderIcon, genderText);
        }
        // getResourceName gives the full "package:id/entry" form. A missing title, for example,
        // yields "Missing required view with ID: …:id/title_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the same view that was passed to bind, not a copy.
        return rootView;
    }

}
