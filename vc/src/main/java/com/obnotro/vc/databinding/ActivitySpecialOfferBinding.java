/*
 * Gives typed access to the special-offer layout's root, its close image, its buy label and its
 * countdown text. inflate() builds the layout without a parent, looks up the three children by id,
 * and passes them with the root to the public constructor. The binding keeps only these
 * references.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.video.andr.R;

/**
 * Binding for the special-offer dialog; countDownText is the text of its SpecialOfferCountDownView.
 */
public final class ActivitySpecialOfferBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView buyButton;

    @NonNull
    public final TextView countDownText;

    public ActivitySpecialOfferBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView closeButton,
            @NonNull TextView buyButton, @NonNull TextView countDownText) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.buyButton = buyButton;
        this.countDownText = countDownText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_special_offer, null, false);
        // The root must be a LinearLayout or the cast throws. The three children are fetched with
        // plain findViewById and passed on as returned, in the constructor's argument order.
        return new ActivitySpecialOfferBinding((LinearLayout) root, root.findViewById(R.id.close_button),
                root.findViewById(R.id.buy_button), root.findViewById(R.id.count_down_text));
    }
}
