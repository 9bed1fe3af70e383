/*
 * Inflates the chat gift display layout and binds its views: a FrameLayout root, a content
 * FrameLayout, an info LinearLayout, an SVGAView for the gift and three text views. inflate is the
 * only factory. It inflates without attaching, optionally adds the root to parent, then looks each
 * child up by ID and hands the views to the constructor.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obnotro.common.widget.SVGAView;
import com.video.andr.R;

public final class LayoutChatGiftShowBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final SVGAView giftView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView countView;

    public LayoutChatGiftShowBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout contentLayout,
            @NonNull LinearLayout infoLayout,
            @NonNull SVGAView giftView,
            @NonNull TextView nameView,
            @NonNull TextView priceView,
            @NonNull TextView countView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.infoLayout = infoLayout;
        this.giftView = giftView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.countView = countView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutChatGiftShowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout root itself rather than parent, so the
        // FrameLayout cast applies to the inflated root, and attaching is left to the addView call
        // below.
        View root = inflater.inflate(R.layout.chat_gift_show, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutChatGiftShowBinding((FrameLayout) root, root.findViewById(R.id.gift_show_content),
                root.findViewById(R.id.gift_show_info), root.findViewById(R.id.gift_show_view),
                root.findViewById(R.id.gift_show_name), root.findViewById(R.id.gift_show_count),
                root.findViewById(R.id.gift_show_price));
    }
}
