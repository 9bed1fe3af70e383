package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;

import com.obnotro.vc.widget.CustomActionBar;
import com.obnotro.vc.widget.xrecyclerview.XRecyclerView;

/**
 * Binding for the black list screen, with an XRecyclerView for the list.
 */
public final class ActivityBlackListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar customActionBar;

    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    public ActivityBlackListBinding(@NonNull ConstraintLayout rootView, @NonNull CustomActionBar actionBar,
            @NonNull XRecyclerView xRecyclerView, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.customActionBar = actionBar;
        // The recycler is stored under the generic name recyclerView even though its type is
        // XRecyclerView, so callers get the subclass API through this field.
        this.recyclerView = xRecyclerView;
        this.tvEmpty = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_black_list, null, false);
        return new ActivityBlackListBinding((ConstraintLayout) root, root.findViewById(R.id.custom_action_bar),
                root.findViewById(R.id.recycler_view), root.findViewById(R.id.tv_empty));
    }
}
