/*
 * Gives typed access to three text views of the dialogFemaleFirstHello layout, whose root must be
 * a RelativeLayout. inflate builds the view tree and hands its root to bind; bind finds btnOk,
 * tvCoinsTips and tvWelcome by id in that order and constructs the holder only if each lookup
 * returns a view, otherwise it throws naming the first missing id.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;

public final class DialogFemaleFirstHelloBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView tvCoinsTips;

    @NonNull
    public final TextView tvWelcome;

    private DialogFemaleFirstHelloBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
                                          @NonNull TextView tvCoinsTips, @NonNull TextView tvWelcome) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.tvCoinsTips = tvCoinsTips;
        this.tvWelcome = tvWelcome;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFemaleFirstHelloBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFemaleFirstHelloBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // parent only supplies layout params; the view is attached by the addView below when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialogFemaleFirstHello, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFemaleFirstHelloBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the constructor and falls to the throw, with id still set to the one that
        // failed.
        missingId: {
            id = R.id.btnOk;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.tvCoinsTips;
            TextView tvCoinsTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCoinsTips == null) {
                break missingId;
            }

            id = R.id.tvWelcome;
            TextView tvWelcome = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWelcome == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here rather than the
            // missing-view error.
            return new DialogFemaleFirstHelloBinding((RelativeLayout) rootView, btnOk, tvCoinsTips,
                    tvWelcome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
