/*
 * Binds the daily check-in dialog's icon, list and title after finding them under a given root.
 * bind requires five children, in the order icon_image, recycler_view, sub_title_text,
 * subject_text, title_text, and throws for the first one missing. The constructor then keeps three
 * of them, and getRoot returns the root.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for the daily check-in dialog; the RecyclerView holds the check-in entries.
 */
public final class DialogDailyCheckBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * subTitleText and subjectText are accepted but not stored, so only titleText is reachable.
     */
    public DialogDailyCheckBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull RecyclerView recyclerView,
            @NonNull TextView subTitleText, @NonNull TextView subjectText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogDailyCheckBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // id is assigned ahead of each lookup, so a break leaves it on the failing id; for
        // example, a missing subject_text produces a message naming subject_text, and title_text
        // is not searched.
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // sub_title_text and subject_text must be present for bind to succeed, although the
            // constructor does not keep them.
            id = R.id.sub_title_text;
            TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
            if (subTitleText == null) {
                break missingId;
            }

            id = R.id.subject_text;
            TextView subjectText = ViewBindings.findChildViewById(rootView, id);
            if (subjectText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type raises ClassCastException
            // here.
            return new DialogDailyCheckBinding((ConstraintLayout) rootView, iconImage, recyclerView, subTitleText, subjectText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
