/*
 * Binds the nickname editing screen. inflate() inflates activity_edit_nickname, optionally adds it
 * to a parent, and hands the root to bind(). bind() finds five child views by id in order and
 * either builds the binding or throws an error naming the first id it could not find. The
 * constructor only stores references, and the root must be a ConstraintLayout because bind() casts
 * it.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnotro.vc.widget.CustomActionBar;
import com.video.andr.R;

/**
 * View binding for layout activity_edit_nickname: each view is found by id in bind().
 */
public final class ActivityEditNicknameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar customActionBar;

    @NonNull
    public final EditText etNickname;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvSave;

    public ActivityEditNicknameBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomActionBar customActionBar,
            @NonNull EditText etNickname,
            @NonNull ImageView ivClear,
            @NonNull TextView tvCount,
            @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.customActionBar = customActionBar;
        this.etNickname = etNickname;
        this.ivClear = ivClear;
        this.tvCount = tvCount;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes produce no LayoutParams and nothing is
     * attached; the caller must add the returned root itself.
     */
    @NonNull
    public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the layout's own layout_ attributes become matching LayoutParams.
        // attachToRoot stays false so the returned view is the layout root rather than parent, and
        // attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() runs after any addView, so a missing child throws while the root may already sit
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // A failed lookup breaks out to the throw with id still set. Example: if et_nickname and
        // tv_save are both absent, custom_action_bar is found first, then et_nickname fails, and
        // the message names et_nickname.
        missingId: {
            id = R.id.custom_action_bar;
            CustomActionBar customActionBar = ViewBindings.findChildViewById(rootView, id);
            if (customActionBar == null) {
                break missingId;
            }

            id = R.id.et_nickname;
            EditText etNickname = ViewBindings.findChildViewById(rootView, id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The root is cast only after all five children are found.
            return new ActivityEditNicknameBinding((ConstraintLayout) rootView, customActionBar, etNickname, ivClear, tvCount, tvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
