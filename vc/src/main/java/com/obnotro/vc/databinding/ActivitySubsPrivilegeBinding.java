/*
 * Inflates one layout with no parent and keeps its root ConstraintLayout and three child views (a
 * custom action bar, a RecyclerView and a text view) as final fields, and getRoot returns that
 * root so the caller can attach it.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;

public final class ActivitySubsPrivilegeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar customActionBar;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView privilegeList;

    /**
     * The parameters come in action bar, list, text order, which differs from the field order, and
     * inflate passes its lookups in this same order.
     */
    public ActivitySubsPrivilegeBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomActionBar actionBar, @NonNull RecyclerView privilegeList,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.customActionBar = actionBar;
        this.emptyText = emptyText;
        this.privilegeList = privilegeList;
    }

    @NonNull
    public static ActivitySubsPrivilegeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned root is detached, so the caller must
        // add getRoot() to a hierarchy, for example through setContentView.
        View root = inflater.inflate(com.video.andr.R.layout.activity_subs_privilege, null, false);
        // The layout's root must be a ConstraintLayout, or this cast throws a ClassCastException.
        return new ActivitySubsPrivilegeBinding((ConstraintLayout) root, root.findViewById(com.video.andr.R.id.custom_action_bar),
                root.findViewById(com.video.andr.R.id.privilege_list), root.findViewById(com.video.andr.R.id.empty_text));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
