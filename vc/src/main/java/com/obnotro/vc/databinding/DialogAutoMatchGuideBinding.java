/*
 * Holds the views of an auto-match guide dialog: a CardView root with a ScrollView body, plus
 * title and confirm text, for the code that builds the dialog.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DialogAutoMatchGuideBinding implements ViewBinding {
    @NonNull
    public final TextView titleText;

    @Override
    @NonNull
    public View getRoot() {
        return rootCard;
    }

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final TextView confirmText;

    /**
     * No inflate or bind factory exists, so the creator finds each view and passes it in.
     */
    public DialogAutoMatchGuideBinding(@NonNull CardView rootCard,
            @NonNull ScrollView contentScroll,
            @NonNull TextView titleText,
            @NonNull TextView contentText,
            @NonNull TextView confirmText) {
        this.rootCard = rootCard;
        this.contentScroll = contentScroll;
        this.titleText = titleText;
        this.confirmText = confirmText;
    }

}
