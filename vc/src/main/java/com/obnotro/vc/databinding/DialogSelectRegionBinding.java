/*
 * Binds the dialog_select_region layout, whose root must be a ConstraintLayout. inflate builds and
 * optionally attaches the tree, and bind looks up nine children in order, throwing with the first
 * missing id. The constructor keeps six of those children and drops the scroll view and two hint
 * texts, which must still exist for binding to succeed. The all-regions item and the list
 * container are each stored under two names.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.func.match.SelectRegionItemView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding whose root field and separate root field are distinct views; getRoot returns rootView,
 * not root.
 */
public final class DialogSelectRegionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Found by the lookup for R.id.root among the views below the layout root. findChildViewById
     * does not match the layout root itself, so this is a nested ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SelectRegionItemView regionAllItem;
    @NonNull
    public final LinearLayout regionListContainer;
    @NonNull
    public final TextView titleText;
    /**
     * Typed as plain View, so any view class under mid_line binds without a cast error.
     */
    @NonNull
    public final View midLine;

    /**
     * Filled from the cl_vip lookup, the last one bind performs; no other field holds this view.
     */
    @NonNull
    public final ConstraintLayout clVip;

    /**
     * Same SelectRegionItemView as regionAllItem, assigned from the same argument.
     */
    @NonNull
    public final SelectRegionItemView itemGlobal;

    /**
     * Same LinearLayout as regionListContainer, so views added through either name go into one
     * container.
     */
    @NonNull
    public final LinearLayout regionList;

    /**
     * regionScrollView, regionListHint and midHint are required but dropped; midLine is typed as
     * plain View, so any view type fits it.
     */
    public DialogSelectRegionBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout root,
                                     @NonNull SelectRegionItemView regionAllItem,
                                     @NonNull LinearLayout regionListContainer,
                                     @NonNull NestedScrollView regionScrollView,
                                     @NonNull TextView regionListHint,
                                     @NonNull TextView titleText,
                                     @NonNull TextView midHint,
                                     @NonNull View midLine,
            @NonNull ConstraintLayout clVip) {
        this.rootView = rootView;
        this.root = root;
        this.regionAllItem = regionAllItem;
        this.regionListContainer = regionListContainer;
        this.titleText = titleText;
        this.midLine = midLine;
        this.clVip = clVip;
        this.itemGlobal = regionAllItem;
        this.regionList = regionListContainer;
    }

    @NonNull
    public static DialogSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.dialog_select_region, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectRegionBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Order: root, region_all_item, region_list_container, region_scroll_view,
        // region_list_hint, title_text, mid_hint, mid_line, cl_vip. For example, with mid_hint and
        // cl_vip both absent, the error names mid_hint.
        missingId: {
            id = R.id.root;
            ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.region_all_item;
            SelectRegionItemView regionAllItem = ViewBindings.findChildViewById(rootView, id);
            if (regionAllItem == null) {
                break missingId;
            }

            id = R.id.region_list_container;
            LinearLayout regionListContainer = ViewBindings.findChildViewById(rootView, id);
            if (regionListContainer == null) {
                break missingId;
            }

            // The scroll view is required here even though the constructor does not store it.
            id = R.id.region_scroll_view;
            NestedScrollView regionScrollView = ViewBindings.findChildViewById(rootView, id);
            if (regionScrollView == null) {
                break missingId;
            }

            id = R.id.region_list_hint;
            TextView regionListHint = ViewBindings.findChildViewById(rootView, id);
            if (regionListHint == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.mid_hint;
            TextView midHint = ViewBindings.findChildViewById(rootView, id);
            if (midHint == null) {
                break missingId;
            }

            id = R.id.mid_line;
            View midLine = ViewBindings.findChildViewById(rootView, id);
            if (midLine == null) {
                break missingId;
            }

            id = R.id.cl_vip;
            ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
            if (clVip == null) {
                break missingId;
            }

            // The first two arguments are both ConstraintLayouts: the cast layout root and the
            // nested view found under R.id.root. Swapping them would compile, so the order must
            // match the constructor.
            return new DialogSelectRegionBinding((ConstraintLayout) rootView, root, regionAllItem, regionListContainer, regionScrollView, regionListHint, titleText, midHint, midLine, clVip);
        }
        // The failing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
