/*
 * Binds the dialog_daily_sign_in layout: a FrameLayout root with a RecyclerView, a CommonToolBar
 * from the shared view library, and a tips TextView. inflate produces the root and passes it to
 * bind. bind finds the three ids in turn and builds the holder, or throws a NullPointerException
 * naming the first missing id.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class DialogDailySignInBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvDailySignIn;

    /**
     * Looked up by toolbar_daily_sign_in and cast to CommonToolBar; a view of another class under
     * that id throws ClassCastException in bind.
     */
    @NonNull
    public final CommonToolBar toolbarDailySignIn;

    @NonNull
    public final TextView tvSignInTips;

    private DialogDailySignInBinding(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView rvDailySignIn,
            @NonNull CommonToolBar toolbarDailySignIn,
            @NonNull TextView tvSignInTips
    ) {
        this.rootView = rootView;
        this.rvDailySignIn = rvDailySignIn;
        this.toolbarDailySignIn = toolbarDailySignIn;
        this.tvSignInTips = tvSignInTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDailySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDailySignInBinding inflate(@NonNull LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        int layoutId = R.layout.dialog_daily_sign_in;
        // parent only supplies layout parameters here. When attachToParent is true the root is
        // added with addView, so parent must be non-null in that case.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDailySignInBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The checks run in the order rv_daily_sign_in, toolbar_daily_sign_in,
            // tv_sign_in_tips. For example, a missing toolbar stops the search before the tips
            // view is looked up, and R.id.toolbar_daily_sign_in is reported.
            id = R.id.rv_daily_sign_in;
            RecyclerView rvDailySignIn = ViewBindings.findChildViewById(rootView, id);
            if (rvDailySignIn != null) {
                id = R.id.toolbar_daily_sign_in;
                CommonToolBar toolbarDailySignIn = ViewBindings.findChildViewById(rootView, id);
                if (toolbarDailySignIn != null) {
                    id = R.id.tv_sign_in_tips;
                    TextView tvSignInTips = ViewBindings.findChildViewById(rootView, id);
                    if (tvSignInTips != null) {

                        // The root must itself be a FrameLayout for this cast to succeed, even
                        // when all three child views were found.
                        return new DialogDailySignInBinding((FrameLayout) rootView, rvDailySignIn, toolbarDailySignIn, tvSignInTips
                        );
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
