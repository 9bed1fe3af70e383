/*
 * Gives typed access to the close image, the SvgaView and the send text of the
 * dialogFullScreenEffectGift layout, whose root is a FrameLayout. inflate builds the tree and
 * hands it to bind; bind looks up the three views by id and builds the holder only if all exist,
 * otherwise throwing with the first missing id's name.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

public final class DialogFullScreenEffectGiftBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * SvgaView is a widget class from the app's own widget package; bind casts the view found
     * under R.id.msvGift to it.
     */
    @NonNull
    public final SvgaView msvGift;

    @NonNull
    public final TextView tvSend;

    private DialogFullScreenEffectGiftBinding(@NonNull FrameLayout rootView,
                                              @NonNull ImageView ivClose, @NonNull SvgaView msvGift,
                                              @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.msvGift = msvGift;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFullScreenEffectGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFullScreenEffectGiftBinding inflate(@NonNull LayoutInflater inflater,
                                                            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView separately means parent must be non-null
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialogFullScreenEffectGift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFullScreenEffectGiftBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.msvGift;
            // A view with this id that is not a SvgaView makes the cast throw ClassCastException,
            // not the missing-view error.
            SvgaView msvGift = (SvgaView) ViewBindings.findChildViewById(rootView, id);
            if (msvGift == null) {
                break missingId;
            }

            id = R.id.tvSend;
            TextView tvSend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // Reached only after all three lookups returned a view.
            return new DialogFullScreenEffectGiftBinding((FrameLayout) rootView, ivClose, msvGift,
                    tvSend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
