/*
 * Binds the item_my_xp_record layout, whose root is a ConstraintLayout, into one holder for its
 * two text views. Callers either call inflate, which creates the view and hands it to bind, or
 * pass an already inflated view to bind directly. bind looks up each child by ID in a fixed order
 * and throws with the resource name of the first one it cannot find.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class ItemMyXpRecordBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvXpRecordName;

    @NonNull
    public final TextView tvXpRecordNum;

    private ItemMyXpRecordBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView tvXpRecordName,
        @NonNull TextView tvXpRecordNum) {
        this.rootView = rootView;
        this.tvXpRecordName = tvXpRecordName;
        this.tvXpRecordNum = tvXpRecordNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyXpRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyXpRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent supply layout
        // parameters while the layout's own root is still returned. Attaching is done separately
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_xp_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyXpRecordBinding bind(@NonNull View rootView) {
        

        int id;
        // Any failed lookup falls out of this labeled block to the error path with id still
        // holding the ID being searched. For example, if tv_xp_record_name is found but
        // tv_xp_record_num is not, the message names tv_xp_record_num.
        missingId: {
            id = R.id.tv_xp_record_name;
            TextView tvXpRecordName = ViewBindings.findChildViewById(rootView, id);
            if (tvXpRecordName != null) {
                id = R.id.tv_xp_record_num;
                TextView tvXpRecordNum = ViewBindings.findChildViewById(rootView, id);
                if (tvXpRecordNum != null) {
                    // The cast requires the layout's root to be a ConstraintLayout; any other root
                    // type throws ClassCastException.
                    return new ItemMyXpRecordBinding((ConstraintLayout) rootView, tvXpRecordName,
                        tvXpRecordNum);
                }
            }
        }

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
