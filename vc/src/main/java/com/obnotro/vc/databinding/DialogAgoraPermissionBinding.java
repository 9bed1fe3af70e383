/*
 * Inflates a dialog layout whose root is a LinearLayout and binds one image view and three text
 * views into final fields. inflate looks up the four views in a fixed order. If one is missing, it
 * throws a NullPointerException that names the first missing view. Otherwise it builds the
 * binding, and getRoot returns the root for the dialog to show.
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

public final class DialogAgoraPermissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    public DialogAgoraPermissionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iconImage, @NonNull TextView titleText,
            @NonNull TextView messageText, @NonNull TextView confirmText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmText = confirmText;
    }

    @NonNull
    public static DialogAgoraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.c2, null, false);
        int id;
        // In this labeled block, each step stores the ID before its lookup. A break then skips the
        // return, and id still holds the ID of the view that was not found.
        missingId: {
            id = R.id.pv;
            ImageView iconImage = rootView.findViewById(R.id.pv);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.a45;
            TextView titleText = rootView.findViewById(R.id.a45);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.a6x;
            TextView messageText = rootView.findViewById(R.id.a6x);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.a8w;
            TextView confirmText = rootView.findViewById(R.id.a8w);
            if (confirmText == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view; the root must also be a
            // LinearLayout, or the cast throws.
            return new DialogAgoraPermissionBinding((LinearLayout) rootView, iconImage, titleText,
                    messageText, confirmText);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message,
        // so a missing first view reports the pv entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
