/*
 * Binds the dialog_female_new_user_result layout, whose root must be a ConstraintLayout. inflate
 * creates the tree and optionally attaches it, then bind looks up twelve child views in a fixed
 * order and stops at the first one missing with a NullPointerException naming it. The constructor
 * takes all twelve plus the root but keeps only seven of them in fields: resultImage,
 * buttonsLayout, titleText, optionTwoText, iconImage, llMatch and messageText. The other five are
 * found and null-checked but are reachable afterwards only through the root view.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding that exposes only four of its nine child views; the rest are required at construction
 * but cannot be reached from it.
 */
public final class DialogFemaleNewUserResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView resultImage;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final TextView titleText;
    /**
     * optionTwoText is kept while optionOneText, passed just before it, is dropped. Both are
     * TextViews, so swapping the two arguments would compile and expose the wrong label.
     */
    @NonNull
    public final TextView optionTwoText;

    /**
     * Filled from the icon_image lookup, so it is a different view from resultImage and from the
     * two top images.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * LinearLayout found under ll_match. It is a separate view from buttonsLayout even though both
     * have the same type.
     */
    @NonNull
    public final LinearLayout llMatch;

    @NonNull
    public final TextView messageText;

    /**
     * topLeftImage, topRightImage, optionOneText, confirmText and cancelText are taken but
     * dropped, so any code needing them must find them from the root view.
     */
    public DialogFemaleNewUserResultBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView topLeftImage,
                                            @NonNull ImageView resultImage,
                                            @NonNull ImageView topRightImage,
                                            @NonNull LinearLayout buttonsLayout,
                                            @NonNull TextView titleText,
                                            @NonNull TextView optionOneText,
                                            @NonNull TextView optionTwoText,
                                            @NonNull TextView confirmText,
                                            @NonNull TextView cancelText,
            @NonNull ImageView iconImage,
            @NonNull LinearLayout llMatch,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.resultImage = resultImage;
        this.buttonsLayout = buttonsLayout;
        this.titleText = titleText;
        this.optionTwoText = optionTwoText;
        this.iconImage = iconImage;
        this.llMatch = llMatch;
        this.messageText = messageText;
    }

    @NonNull
    public static DialogFemaleNewUserResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFemaleNewUserResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind casts to
        // ConstraintLayout, not the parent.
        View root = inflater.inflate(R.layout.dialog_female_new_user_result, parent, false);
        // A true flag requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFemaleNewUserResultBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // The twelve lookups run in this fixed order, so when several ids are absent the error
        // names the earliest one. For example, with both cancel_text and message_text missing, the
        // exception names cancel_text, the ninth check, and message_text is never looked up.
        missingId: {
            id = R.id.top_left_image;
            ImageView topLeftImage = ViewBindings.findChildViewById(rootView, id);
            if (topLeftImage == null) {
                break missingId;
            }

            id = R.id.result_image;
            ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
            if (resultImage == null) {
                break missingId;
            }

            id = R.id.top_right_image;
            ImageView topRightImage = ViewBindings.findChildViewById(rootView, id);
            if (topRightImage == null) {
                break missingId;
            }

            id = R.id.buttons_layout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.option_one_text;
            TextView optionOneText = ViewBindings.findChildViewById(rootView, id);
            if (optionOneText == null) {
                break missingId;
            }

            id = R.id.option_two_text;
            TextView optionTwoText = ViewBindings.findChildViewById(rootView, id);
            if (optionTwoText == null) {
                break missingId;
            }

            id = R.id.confirm_text;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.cancel_text;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.ll_match;
            LinearLayout llMatch = ViewBindings.findChildViewById(rootView, id);
            if (llMatch == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Arguments follow the lookup order and must line up with the constructor's
            // parameters. Several share the ImageView, LinearLayout or TextView type, so a
            // misordered call still compiles. The root cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return new DialogFemaleNewUserResultBinding((ConstraintLayout) rootView, topLeftImage, resultImage, topRightImage, buttonsLayout, titleText, optionOneText, optionTwoText, confirmText, cancelText, iconImage, llMatch, messageText);
        }
        // The id left by the failing check becomes a resource name for the message. No holder is
        // returned with a null view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
