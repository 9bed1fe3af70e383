/*
 * Binds a pager page whose whole layout is one ZoomImageView. bind casts the inflated root and
 * passes that same view as both rootView and ivZoomPicture, so the two fields refer to one object.
 */
package com.lorrebex.lib.databinding;

import androidx.viewbinding.ViewBinding;

import com.lorrebex.lib.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorrebex.libs.view.ZoomImageView;

public final class ItemViewpagerZoomBinding implements ViewBinding {
    @NonNull
    public final ZoomImageView ivZoomPicture;
    @NonNull
    private final ZoomImageView rootView;

    private ItemViewpagerZoomBinding(@NonNull ZoomImageView rootView, @NonNull ZoomImageView ivZoomPicture) {
        this.rootView = rootView;
        this.ivZoomPicture = ivZoomPicture;
    }

    @Override
    @NonNull
    public ZoomImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemViewpagerZoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewpagerZoomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so layout parameters come from parent, then adds the view
        // only if asked, which requires a non-null parent in that case.
        View root = inflater.inflate(R.layout.item_viewpager_zoom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewpagerZoomBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView". Any root that is
        // not a ZoomImageView fails at the cast.
        if (rootView != null) {
            ZoomImageView view = (ZoomImageView) rootView;
            return new ItemViewpagerZoomBinding(view, view);
        }
        throw new NullPointerException("rootView");
    }
}
