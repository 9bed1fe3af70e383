/*
 * Gives typed access to a horizontal mask layout: a LinearLayout root with a start and an end
 * ImageView. Either inflate overload loads R.layout.layout_mask_horizton, adds it to a parent only
 * when asked, and hands the root to bind. bind finds both images by id and builds the binding, and
 * it can also be called on a root inflated elsewhere.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * 左右遮罩视图
 * <p>
 */
public final class LayoutMaskHoriztonBinding implements ViewBinding {
    /**
     * Horizontal container holding the start and end mask images.
     */
    @NonNull
    public final LinearLayout rootView;


    @NonNull
    public final ImageView startMask;
    @NonNull
    public final ImageView endMask;

    /**
     * Only stores the given views; no layout lookup is done here.
     */
    public LayoutMaskHoriztonBinding(@NonNull LinearLayout rootView, @NonNull ImageView startMask, @NonNull ImageView endMask) {
        this.rootView = rootView;
        this.startMask = startMask;
        this.endMask = endMask;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static LayoutMaskHoriztonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMaskHoriztonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches directly; passing parent with false still lets the inflater
        // build layout params for that parent, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.layout_mask_horizton, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMaskHoriztonBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        missingId: {
            id = R.id.start_mask;
            ImageView startMask = ViewBindings.findChildViewById(rootView, id);
            if (startMask == null) {
                break missingId;
            }

            id = R.id.end_mask;
            ImageView endMask = ViewBindings.findChildViewById(rootView, id);
            if (endMask == null) {
                break missingId;
            }

            return new LayoutMaskHoriztonBinding((LinearLayout) rootView, startMask, endMask);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
