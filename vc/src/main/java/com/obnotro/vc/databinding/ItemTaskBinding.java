/*
 * Binds layout fc, one task row, to an inner ConstraintLayout and four views: done mark, reward,
 * title and go label. Callers inflate the layout themselves and pass its root to bind. bind checks
 * the five ids in a fixed order and throws on the first missing one. Because the root is a
 * FrameLayout that holds item_layout, there are two container levels: rootView outside and
 * itemLayout inside.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * View binding for layout fc: each view is found by id in bind().
 */
public final class ItemTaskBinding implements ViewBinding {
    /**
     * The outer container returned by getRoot; its type is enforced by the cast in bind.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * The inner container found by id under rootView; it is distinct from rootView itself.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView ivDone;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvGo;

    /**
     * Stores the views exactly as given; checking that they exist is done in bind.
     */
    public ItemTaskBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout itemLayout,
            @NonNull ImageView ivDone,
            @NonNull TextView rewardText,
            @NonNull TextView titleText,
            @NonNull TextView tvGo) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.ivDone = ivDone;
        this.rewardText = rewardText;
        this.titleText = titleText;
        this.tvGo = tvGo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a FrameLayout, and the five ids must all be found beneath it.
     */
    @NonNull
    public static ItemTaskBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Order is item_layout, iv_done, reward_text, title_text, tv_go. If, say, reward_text is
        // absent, the first two lookups succeed and the block exits with id equal to
        // R.id.reward_text.
        missingId: {
            id = R.id.item_layout;
            ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.iv_done;
            ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missingId;
            }

            id = R.id.reward_text;
            TextView rewardText = ViewBindings.findChildViewById(rootView, id);
            if (rewardText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_go;
            TextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            // Reached only when all five views were found. A root that is not a FrameLayout throws
            // ClassCastException here.
            return new ItemTaskBinding((FrameLayout) rootView, itemLayout, ivDone, rewardText, titleText, tvGo);
        }
        // The full resource name of the failed id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
