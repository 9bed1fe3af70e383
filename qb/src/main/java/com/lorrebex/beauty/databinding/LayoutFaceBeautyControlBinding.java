/*
 * Turns the face-beauty control layout into typed view references. Both inflate overloads build
 * the view tree from R.layout.layoutFaceBeautyControl and pass its root to bind. bind looks up
 * sixteen child views by id in a fixed order and, only when all are found, builds the binding
 * through the private constructor. Callers either inflate a fresh tree or bind one that already
 * exists, then read the final public fields; the root stays private behind getRoot. A missing
 * child ends bind with a NullPointerException naming that id, and a view of another type than its
 * field fails its cast.
 */
package com.lorrebex.beauty.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.lib.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.beauty.checkbox.CheckGroup;
import com.lorrebex.beauty.seekbar.DiscreteSeekBar;
import com.lorrebex.beauty.widget.TouchStateImageView;

/**
 * Instances exist only through bind, since the constructor is private, so every child field of a
 * returned binding holds a view that bind found under rootView.
 */
public final class LayoutFaceBeautyControlBinding implements ViewBinding {

    /**
     * Typed as LinearLayout so getRoot can return it without a cast; the cast in bind keeps a root
     * of any other type from reaching here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox beautyRadioFaceShape;

    @NonNull
    public final CheckBox beautyRadioFilter;

    @NonNull
    public final CheckGroup beautyRadioGroup;

    @NonNull
    public final CheckBox beautyRadioSkinBeauty;

    @NonNull
    public final DiscreteSeekBar beautySeekBar;

    @NonNull
    public final LinearLayout fytBottomView;

    @NonNull
    public final ImageView ivBeautyRecover;

    @NonNull
    public final TouchStateImageView ivCompare;

    /**
     * Typed as plain View, so bind does no cast for it and any view class carrying this id is
     * accepted.
     */
    @NonNull
    public final View ivLine;

    @NonNull
    public final LinearLayout linBeautyRelevance;

    @NonNull
    public final LinearLayout linSeekBar;

    @NonNull
    public final LinearLayout lytBeautyRecover;

    @NonNull
    public final TextView rbLeftBeautyRelevance;

    @NonNull
    public final TextView rbRightBeautyRelevance;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvBeautyRecover;

    /**
     * Only stores the references and checks nothing itself, so the non-null fields rely on bind
     * calling it after every lookup has succeeded.
     */
    private LayoutFaceBeautyControlBinding(@NonNull LinearLayout rootView,
                                           @NonNull CheckBox beautyRadioFaceShape,
                                           @NonNull CheckBox beautyRadioFilter, @NonNull CheckGroup beautyRadioGroup,
                                           @NonNull CheckBox beautyRadioSkinBeauty,
                                           @NonNull DiscreteSeekBar beautySeekBar, @NonNull LinearLayout fytBottomView,
                                           @NonNull ImageView ivBeautyRecover, @NonNull TouchStateImageView ivCompare,
                                           @NonNull View ivLine, @NonNull LinearLayout linBeautyRelevance,
                                           @NonNull LinearLayout linSeekBar, @NonNull LinearLayout lytBeautyRecover,
                                           @NonNull TextView rbLeftBeautyRelevance,
                                           @NonNull TextView rbRightBeautyRelevance,
                                           @NonNull RecyclerView recyclerView, @NonNull TextView tvBeautyRecover) {
        this.rootView = rootView;
        this.beautyRadioFaceShape = beautyRadioFaceShape;
        this.beautyRadioFilter = beautyRadioFilter;
        this.beautyRadioGroup = beautyRadioGroup;
        this.beautyRadioSkinBeauty = beautyRadioSkinBeauty;
        this.beautySeekBar = beautySeekBar;
        this.fytBottomView = fytBottomView;
        this.ivBeautyRecover = ivBeautyRecover;
        this.ivCompare = ivCompare;
        this.ivLine = ivLine;
        this.linBeautyRelevance = linBeautyRelevance;
        this.linSeekBar = linSeekBar;
        this.lytBeautyRecover = lytBeautyRecover;
        this.rbLeftBeautyRelevance = rbLeftBeautyRelevance;
        this.rbRightBeautyRelevance = rbRightBeautyRelevance;
        this.recyclerView = recyclerView;
        this.tvBeautyRecover = tvBeautyRecover;
    }

    /**
     * Returns the same root view that bind received, narrowed to LinearLayout through a covariant
     * return type.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params for the root and
     * nothing is attached; the caller must add the returned root itself.
     */
    @NonNull
    public static LayoutFaceBeautyControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws a NullPointerException after inflation has already run.
     */
    @NonNull
    public static LayoutFaceBeautyControlBinding inflate(@NonNull LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params here
        // and the attaching happens once, by hand, below.
        View root = inflater.inflate(R.layout.layoutFaceBeautyControl, parent, false);
        if (attachToParent) {
            // Attaching comes before bind, so if a view is missing the exception is thrown with
            // root already added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view tree from any source, not just inflate. Each child is looked up below
     * rootView and cast to its field's type, and the root itself is cast only at the end, after
     * all sixteen lookups succeed.
     */
    @NonNull
    public static LayoutFaceBeautyControlBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing child view.
        int id;
        // A break jumps past the return to the throw below; the block itself can never complete
        // normally because its last statement returns.
        missingId:
        {
            id = R.id.beautyRadioFaceShape;
            CheckBox beautyRadioFaceShape = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (beautyRadioFaceShape == null) {
                break missingId;
            }

            // Lookup order decides which id is reported: if both beautyRadioFilter and
            // recyclerView are absent, this check breaks first and the message names
            // beautyRadioFilter.
            id = R.id.beautyRadioFilter;
            CheckBox beautyRadioFilter = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (beautyRadioFilter == null) {
                break missingId;
            }

            id = R.id.beautyRadioGroup;
            CheckGroup beautyRadioGroup = (CheckGroup) ViewBindings.findChildViewById(rootView, id);
            if (beautyRadioGroup == null) {
                break missingId;
            }

            id = R.id.beautyRadioSkinBeauty;
            CheckBox beautyRadioSkinBeauty = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (beautyRadioSkinBeauty == null) {
                break missingId;
            }

            id = R.id.beautySeekBar;
            DiscreteSeekBar beautySeekBar = (DiscreteSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (beautySeekBar == null) {
                break missingId;
            }

            id = R.id.fytBottomView;
            LinearLayout fytBottomView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fytBottomView == null) {
                break missingId;
            }

            id = R.id.ivBeautyRecover;
            ImageView ivBeautyRecover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBeautyRecover == null) {
                break missingId;
            }

            id = R.id.ivCompare;
            TouchStateImageView ivCompare = (TouchStateImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCompare == null) {
                break missingId;
            }

            id = R.id.ivLine;
            View ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.linBeautyRelevance;
            LinearLayout linBeautyRelevance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linBeautyRelevance == null) {
                break missingId;
            }

            id = R.id.linSeekBar;
            LinearLayout linSeekBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linSeekBar == null) {
                break missingId;
            }

            id = R.id.lytBeautyRecover;
            LinearLayout lytBeautyRecover = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lytBeautyRecover == null) {
                break missingId;
            }

            id = R.id.rbLeftBeautyRelevance;
            TextView rbLeftBeautyRelevance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rbLeftBeautyRelevance == null) {
                break missingId;
            }

            id = R.id.rbRightBeautyRelevance;
            TextView rbRightBeautyRelevance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rbRightBeautyRelevance == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvBeautyRecover;
            TextView tvBeautyRecover = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBeautyRecover == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found a view; the cast of rootView throws
            // ClassCastException if the tree's root is not a LinearLayout.
            return new LayoutFaceBeautyControlBinding((LinearLayout) rootView, beautyRadioFaceShape,
                    beautyRadioFilter, beautyRadioGroup, beautyRadioSkinBeauty, beautySeekBar, fytBottomView,
                    ivBeautyRecover, ivCompare, ivLine, linBeautyRelevance, linSeekBar, lytBeautyRecover,
                    rbLeftBeautyRelevance, rbRightBeautyRelevance, recyclerView, tvBeautyRecover);
        }
        // Turns the numeric id left by the failed lookup into its full resource name, so the
        // message shows which view the layout lacks rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return of bind true on every path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
