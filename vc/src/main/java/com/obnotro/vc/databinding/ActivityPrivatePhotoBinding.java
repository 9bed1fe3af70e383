/*
 * Binds the private-photo layout's views to typed fields: a header bar, the photo with a play
 * icon, a gift row with its icon, name and count, a self-destruct setting item and a redeem label.
 * Both inflate overloads build the layout and pass its root to bind(). bind() checks every
 * required child in a fixed order, then either builds the binding through the constructor or
 * throws with the first missing id. The binding keeps no state beyond these final references.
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
import com.obnotro.vc.func.setting.SettingItemLayout;
import com.obnotro.vc.widget.CustomActionBar;
import com.video.andr.R;

/**
 * View binding for layout activity_private_photo: each view is found by id in bind().
 */
public final class ActivityPrivatePhotoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomActionBar header;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final LinearLayout layoutGift;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGiftNum;

    @NonNull
    public final SettingItemLayout sbSelfDestruct;

    @NonNull
    public final TextView tvRedeem;

    /**
     * Stores the views as given and checks none of them; bind() is what makes sure each one exists
     * before calling this.
     */
    public ActivityPrivatePhotoBinding(@NonNull LinearLayout rootView, @NonNull CustomActionBar header,
            @NonNull ImageView ivPhoto, @NonNull ImageView ivPlay, @NonNull LinearLayout layoutGift,
            @NonNull ImageView ivGift, @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum,
            @NonNull SettingItemLayout sbSelfDestruct, @NonNull TextView tvRedeem) {
        this.rootView = rootView;
        this.header = header;
        this.ivPhoto = ivPhoto;
        this.ivPlay = ivPlay;
        this.layoutGift = layoutGift;
        this.ivGift = ivGift;
        this.tvGiftName = tvGiftName;
        this.tvGiftNum = tvGiftNum;
        this.sbSelfDestruct = sbSelfDestruct;
        this.tvRedeem = tvRedeem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach, so the root is returned
     * detached and gets no layout parameters from a container.
     */
    @NonNull
    public static ActivityPrivatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivatePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // is what bind() needs. The parent, if given, still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_private_photo, parent, false);
        // When this flag is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root already inflated from this layout. Each id is searched among the root's
     * children and their subtrees, so the root itself is never matched.
     */
    @NonNull
    public static ActivityPrivatePhotoBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // A failed lookup breaks out of this block with id still set to the view that was missing,
        // so the code after the block runs only on failure. For example, if iv_play is absent, the
        // header and photo checks pass, id holds R.id.iv_play, and the six later lookups are
        // skipped.
        missingId: {
            id = R.id.header;
            CustomActionBar header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.layout_gift;
            LinearLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
            if (layoutGift == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftNum == null) {
                break missingId;
            }

            id = R.id.sb_self_destruct;
            SettingItemLayout sbSelfDestruct = ViewBindings.findChildViewById(rootView, id);
            if (sbSelfDestruct == null) {
                break missingId;
            }

            id = R.id.tv_redeem;
            TextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
            if (tvRedeem == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The root must be a LinearLayout or
            // this cast throws ClassCastException.
            return new ActivityPrivatePhotoBinding((LinearLayout) rootView, header, ivPhoto, ivPlay, layoutGift, ivGift,
                    tvGiftName, tvGiftNum, sbSelfDestruct, tvRedeem);
        }
        // Turns the numeric id into its package:id/entry resource name, so the message ends with
        // something like id/iv_play instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
