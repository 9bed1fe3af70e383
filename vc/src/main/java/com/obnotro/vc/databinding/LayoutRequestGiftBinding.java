/*
 * Binds a request-gift layout under a LinearLayout root: a gift image, gift and cost texts, a
 * RequestGiftTimerView, a send text and a close image. inflate loads R.layout.layout_request_gift,
 * always adds the result to the given parent, then passes it to bind. bind builds the binding only
 * after all six children resolve.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnotro.vc.widget.RequestGiftTimerView;
import com.video.andr.R;

/**
 * View binding for layout layout_request_gift (RequestGiftView's content): each view is found by id in bind().
 */
public final class LayoutRequestGiftBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivRequestGift;

    @NonNull
    public final TextView tvRequestGift;

    @NonNull
    public final TextView tvRequestCost;

    @NonNull
    public final RequestGiftTimerView requestGiftTimer;

    @NonNull
    public final TextView tvRequestSend;

    @NonNull
    public final ImageView ivRequestClose;

    /**
     * Stores the views positionally; several parameters are TextViews, so swapping them compiles
     * but crosses the gift, cost and send texts.
     */
    public LayoutRequestGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRequestGift,
            @NonNull TextView tvRequestGift, @NonNull TextView tvRequestCost, @NonNull RequestGiftTimerView requestGiftTimer,
            @NonNull TextView tvRequestSend, @NonNull ImageView ivRequestClose) {
        this.rootView = rootView;
        this.ivRequestGift = ivRequestGift;
        this.tvRequestGift = tvRequestGift;
        this.tvRequestCost = tvRequestCost;
        this.requestGiftTimer = requestGiftTimer;
        this.tvRequestSend = tvRequestSend;
        this.ivRequestClose = ivRequestClose;
    }

    /**
     * Declares the narrower LinearLayout return type, which Java allows for an override, so
     * callers get the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRequestGiftBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false lets the inflater create layout params for
        // parent, while the add itself is left to the next line.
        View root = inflater.inflate(R.layout.layout_request_gift, parent, false);
        // There is no option to skip attaching: the view is always added, so parent must be
        // non-null.
        parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LayoutRequestGiftBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Six lookups: for example, if only iv_request_close is missing, the first five succeed
        // and the exception names iv_request_close.
        missingId: {
            id = R.id.iv_request_gift;
            ImageView ivRequestGift = ViewBindings.findChildViewById(rootView, id);
            if (ivRequestGift == null) {
                break missingId;
            }

            id = R.id.tv_request_gift;
            TextView tvRequestGift = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestGift == null) {
                break missingId;
            }

            id = R.id.tv_request_cost;
            TextView tvRequestCost = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestCost == null) {
                break missingId;
            }

            // A view with this id that is not a RequestGiftTimerView would fail the implicit cast
            // on assignment.
            id = R.id.request_gift_timer;
            RequestGiftTimerView requestGiftTimer = ViewBindings.findChildViewById(rootView, id);
            if (requestGiftTimer == null) {
                break missingId;
            }

            id = R.id.tv_request_send;
            TextView tvRequestSend = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestSend == null) {
                break missingId;
            }

            id = R.id.iv_request_close;
            ImageView ivRequestClose = ViewBindings.findChildViewById(rootView, id);
            if (ivRequestClose == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; another root type throws ClassCastException.
            return new LayoutRequestGiftBinding((LinearLayout) rootView, ivRequestGift, tvRequestGift, tvRequestCost,
                    requestGiftTimer, tvRequestSend, ivRequestClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
