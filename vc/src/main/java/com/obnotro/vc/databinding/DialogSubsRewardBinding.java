/*
 * Binds the dialog_subs_reward layout: a LinearLayout root with two text views. inflate builds and
 * optionally attaches the tree, and bind finds both children or throws naming the missing one.
 * Each text view is stored under two names: title and titleText share one view, and confirm and
 * rewardText share the other.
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

/**
 * Binding with a LinearLayout root and title and confirm text views, all stored.
 */
public final class DialogSubsRewardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView confirm;

    /**
     * Same TextView as title, assigned from the same argument.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Same TextView as confirm, so text set through rewardText shows in the view bound to
     * R.id.confirm.
     */
    @NonNull
    public final TextView rewardText;

    public DialogSubsRewardBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView title,
                                   @NonNull TextView confirm) {
        this.rootView = rootView;
        this.title = title;
        this.confirm = confirm;
        this.titleText = title;
        this.rewardText = confirm;
    }

    @NonNull
    public static DialogSubsRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubsRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind casts to
        // LinearLayout. A given parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_subs_reward, parent, false);
        // With the flag set, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubsRewardBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // title is looked up before confirm. If both are absent, only title is reported.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout and throws ClassCastException for any other
            // root type.
            return new DialogSubsRewardBinding((LinearLayout) rootView, title, confirm);
        }
        // Resolves the failing id to its resource name so the exception says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
