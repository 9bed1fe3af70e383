/*
 * Binds the offline dialog's avatar, name, status and hint views so the dialog code can fill them.
 * inflate creates the layout under an optional parent and passes the root to bind. bind finds four
 * required children and throws on the first one absent.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

import com.obnotro.common.widget.CircleImageView;

/**
 * Binding for the offline dialog showing avatar, name, status and hint.
 */
public final class DialogAgoraOfflineBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    public DialogAgoraOfflineBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView avatarImage, @NonNull TextView hintText,
            @NonNull TextView nameText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.hintText = hintText;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @NonNull
    public static DialogAgoraOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the root itself is returned; the parent only supplies layout
        // params, and addView attaches the root when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_agora_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgoraOfflineBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Lookup order is avatarImage, hintText, nameText, statusText, and id is updated before
        // each one. If nameText is absent, the message names nameText and statusText is never
        // searched.
        missingId: {
            id = R.id.avatarImage;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException after the
            // four lookups pass.
            return new DialogAgoraOfflineBinding((LinearLayout) rootView, avatarImage, hintText, nameText, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
