/*
 * Wraps a dialog's root and three text actions; bind looks each one up by id and constructs the
 * binding without null checks.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.video.andr.R;

/**
 * Binding for a dialog with three text actions, kept in display order as first, second and third.
 */
public final class DialogAgencyActionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public DialogAgencyActionBinding(@NonNull FrameLayout rootView, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAgencyActionBinding bind(@NonNull View rootView) {
        // Field names follow position, not id: firstText is agency_cancel, secondText is
        // agency_confirm, and thirdText is agency_text. findViewById returns null for an absent
        // id, and that null goes into the field.
        return new DialogAgencyActionBinding((FrameLayout) rootView, rootView.findViewById(R.id.agency_cancel),
                rootView.findViewById(R.id.agency_confirm), rootView.findViewById(R.id.agency_text));
    }
}
