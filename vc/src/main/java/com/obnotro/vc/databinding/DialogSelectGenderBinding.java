/*
 * Wraps the views of layout dialog_select_gender so callers reach each one through a typed field
 * instead of an id lookup. The two inflate methods build the view tree from the layout and hand
 * its root to bind. bind finds ten required children by id, stops at the first one that is absent,
 * and throws with that id's resource name. If all ten are found it passes them to the constructor.
 * Every field is final and set once, so a binding refers to the views of one tree for its whole
 * life.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * View binding for layout dialog_select_gender: each view is found by id in bind().
 */
public final class DialogSelectGenderBinding implements ViewBinding {
    /**
     * Root of the tree, the same view passed to bind. bind casts it to ConstraintLayout, so a root
     * of another type fails with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clVip;

    @NonNull
    public final RelativeLayout itemView0;

    @NonNull
    public final RelativeLayout itemView1;

    @NonNull
    public final LinearLayout llFemalePrice;

    @NonNull
    public final LinearLayout llMalePrice;

    @NonNull
    public final RelativeLayout svItem1;

    @NonNull
    public final TextView tvBothMaleHeadPrice;

    @NonNull
    public final TextView tvBothPrice;

    @NonNull
    public final TextView tvItem1HeadPrice;

    @NonNull
    public final TextView tvMatch;

    /**
     * Stores each view as given, with no lookup or check. The non-null annotations only document
     * the contract, so a caller who builds a binding by hand must pass views from the same tree.
     */
    public DialogSelectGenderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clVip,
            @NonNull RelativeLayout itemView0,
            @NonNull RelativeLayout itemView1,
            @NonNull LinearLayout llFemalePrice,
            @NonNull LinearLayout llMalePrice,
            @NonNull RelativeLayout svItem1,
            @NonNull TextView tvBothMaleHeadPrice,
            @NonNull TextView tvBothPrice,
            @NonNull TextView tvItem1HeadPrice,
            @NonNull TextView tvMatch) {
        this.rootView = rootView;
        this.clVip = clVip;
        this.itemView0 = itemView0;
        this.itemView1 = itemView1;
        this.llFemalePrice = llFemalePrice;
        this.llMalePrice = llMalePrice;
        this.svItem1 = svItem1;
        this.tvBothMaleHeadPrice = tvBothMaleHeadPrice;
        this.tvBothPrice = tvBothPrice;
        this.tvItem1HeadPrice = tvItem1HeadPrice;
        this.tvMatch = tvMatch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Satisfies ViewBinding by returning the stored root; when the binding is built through
        // bind, every child field lies below this view.
        return rootView;
    }

    @NonNull
    public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent
        // and must be added by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because LayoutInflater would
        // otherwise return the parent instead of the layout root. The parent is still passed so
        // the root's layout params are built for it.
        View root = inflater.inflate(R.layout.dialog_select_gender, parent, false);
        // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
        // called on null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectGenderBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id naming the view
        // that failed. For example, if tv_item1_head_price is absent, the first eight lookups
        // succeed, id holds R.id.tv_item1_head_price, tv_match is never searched, and the error
        // reports that name.
        missingId: {
            id = R.id.cl_vip;
            // findChildViewById searches the children below rootView, not rootView itself, and
            // returns null when no child has the id.
            ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
            if (clVip == null) {
                break missingId;
            }

            id = R.id.item_view0;
            RelativeLayout itemView0 = ViewBindings.findChildViewById(rootView, id);
            if (itemView0 == null) {
                break missingId;
            }

            id = R.id.item_view1;
            RelativeLayout itemView1 = ViewBindings.findChildViewById(rootView, id);
            if (itemView1 == null) {
                break missingId;
            }

            id = R.id.ll_female_price;
            LinearLayout llFemalePrice = ViewBindings.findChildViewById(rootView, id);
            if (llFemalePrice == null) {
                break missingId;
            }

            id = R.id.ll_male_price;
            LinearLayout llMalePrice = ViewBindings.findChildViewById(rootView, id);
            if (llMalePrice == null) {
                break missingId;
            }

            id = R.id.sv_item1;
            RelativeLayout svItem1 = ViewBindings.findChildViewById(rootView, id);
            if (svItem1 == null) {
                break missingId;
            }

            id = R.id.tv_both_male_head_price;
            TextView tvBothMaleHeadPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBothMaleHeadPrice == null) {
                break missingId;
            }

            id = R.id.tv_both_price;
            TextView tvBothPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBothPrice == null) {
                break missingId;
            }

            id = R.id.tv_item1_head_price;
            TextView tvItem1HeadPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvItem1HeadPrice == null) {
                break missingId;
            }

            id = R.id.tv_match;
            TextView tvMatch = ViewBindings.findChildViewById(rootView, id);
            if (tvMatch == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view, so every argument is non-null; only
            // the root cast can still fail.
            return new DialogSelectGenderBinding((ConstraintLayout) rootView, clVip, itemView0, itemView1, llFemalePrice, llMalePrice, svItem1, tvBothMaleHeadPrice, tvBothPrice, tvItem1HeadPrice, tvMatch);
        }
        // The label and this local can both be named missingId because labels have their own
        // namespace. getResourceName turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
