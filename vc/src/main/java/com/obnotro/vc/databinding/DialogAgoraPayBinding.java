/*
 * Binds the pay dialog layout to typed fields: an avatar image, balance, buy, price and
 * subscription texts, and a close image. The inflate overloads create the layout and hand its root
 * to bind(). bind() looks up the six children in order, throws on the first one missing, and
 * otherwise calls the constructor. The root is exposed twice, as rootView and rootLayout.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * View binding for layout dialog_agora_pay: each view is found by id in bind().
 */
public final class DialogAgoraPayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * bind() passes the root view here as well, so this field and rootView hold one LinearLayout,
     * and a change made through either affects the same view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView buyText;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subsText;

    /**
     * Stores the eight references without checks. bind() calls this only after all six children
     * were found.
     */
    public DialogAgoraPayBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView avatarImage,
            @NonNull TextView balanceText,
            @NonNull TextView buyText,
            @NonNull ImageView closeImage,
            @NonNull TextView priceText,
            @NonNull TextView subsText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.balanceText = balanceText;
        this.buyText = buyText;
        this.closeImage = closeImage;
        this.priceText = priceText;
        this.subsText = subsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAgoraPayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root is returned detached and without any container's
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgoraPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so the returned view is the layout's own root, which is what bind()
        // needs.
        View root = inflater.inflate(R.layout.dialog_agora_pay, parent, false);
        // parent must be non-null when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgoraPayBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Lookups stop at the first null, and id then names that view. For example, with
        // avatar_image and balance_text present but buy_text absent, the block breaks after the
        // third lookup and the exception names buy_text.
        missingId: {
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.buy_text;
            TextView buyText = ViewBindings.findChildViewById(rootView, id);
            if (buyText == null) {
                break missingId;
            }

            id = R.id.close_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.subs_text;
            TextView subsText = ViewBindings.findChildViewById(rootView, id);
            if (subsText == null) {
                break missingId;
            }

            // The same cast root fills both rootView and rootLayout. It must be a LinearLayout, or
            // a ClassCastException is thrown.
            return new DialogAgoraPayBinding((LinearLayout) rootView, (LinearLayout) rootView, avatarImage, balanceText, buyText, closeImage, priceText, subsText);
        }
        // Only reached after a break. The resource name of the leftover id makes the message name
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
