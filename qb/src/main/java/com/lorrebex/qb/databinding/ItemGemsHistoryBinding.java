/*
 * Binds one gems-history row: a ConstraintLayout root with three TextViews for content, number and
 * title. Both inflate overloads inflate the layout detached, optionally add it to a parent, and
 * hand it to bind. bind finds the three TextViews in the order content, number, title, and throws
 * naming the first missing one. Only a complete set of views produces a binding.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class ItemGemsHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvGemsHisContent;

    @NonNull
    public final TextView tvGemsHisNum;

    @NonNull
    public final TextView tvGemsHisTitle;

    private ItemGemsHistoryBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView tvGemsHisContent, @NonNull TextView tvGemsHisNum,
                                   @NonNull TextView tvGemsHisTitle) {
        this.rootView = rootView;
        this.tvGemsHisContent = tvGemsHisContent;
        this.tvGemsHisNum = tvGemsHisNum;
        this.tvGemsHisTitle = tvGemsHisTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGemsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGemsHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is fixed to false here so the inflater returns the row itself. The manual addView
        // below then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_gems_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGemsHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor and lands on the error path,
        // with id left at the lookup that failed. Reordering the lookups changes which view is
        // reported when several are missing.
        missingId:
        {
            id = R.id.tvGemsHisContent;
            TextView tvGemsHisContent = ViewBindings.findChildViewById(rootView, id);
            if (tvGemsHisContent == null) {
                break missingId;
            }
            id = R.id.tvGemsHisNum;
            TextView tvGemsHisNum = ViewBindings.findChildViewById(rootView, id);
            if (tvGemsHisNum == null) {
                break missingId;
            }
            id = R.id.tvGemsHisTitle;
            TextView tvGemsHisTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGemsHisTitle == null) {
                break missingId;
            }

            // All three TextViews are known non-null at this point. The root cast to
            // ConstraintLayout is the remaining way this can fail, by ClassCastException.
            return new ItemGemsHistoryBinding((ConstraintLayout) rootView, tvGemsHisContent, tvGemsHisNum,
                    tvGemsHisTitle);
        }
        // For example, if content and number resolve but the title does not, id is
        // R.id.tvGemsHisTitle, and that resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
