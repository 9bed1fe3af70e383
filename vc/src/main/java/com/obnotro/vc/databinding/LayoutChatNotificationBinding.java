/*
 * Holds the chat notification prompt's root and its close icon, action, text and title views. The
 * class has no inflate or bind, so whoever constructs it must pass views already found in the
 * inflated layout. The fields are final and public, so the same views stay reachable for the
 * binding's lifetime.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout layout_chat_notification, the chat's notification prompt; ChatNotificationObserver builds it
 * from the inflated stub.
 */
public final class LayoutChatNotificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvNotificationAction;

    @NonNull
    public final TextView tvNotificationText;

    @NonNull
    public final TextView tvNotificationTitle;

    /**
     * Stores the views as passed without checking them, so the caller is responsible for supplying
     * the matching views.
     */
    public LayoutChatNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvNotificationAction, @NonNull TextView tvNotificationText,
            @NonNull TextView tvNotificationTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvNotificationAction = tvNotificationAction;
        this.tvNotificationText = tvNotificationText;
        this.tvNotificationTitle = tvNotificationTitle;
    }

    /**
     * Returns the root typed as ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
