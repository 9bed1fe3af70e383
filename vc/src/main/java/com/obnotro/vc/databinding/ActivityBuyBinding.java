/*
 * Wraps the buy screen layout, whose root is a LinearLayout. inflate creates the tree from
 * R.layout.activity_buy, and bind checks seven child ids in a fixed order. It builds the binding
 * only if each one is found; otherwise it throws a NullPointerException naming the first absent
 * id. The binding exposes two images, two recyclers and one text view; each recycler and the text
 * view is also reachable under a second field name that points to the same object.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the buy screen; the root is a LinearLayout rather than a ConstraintLayout.
 */
public final class ActivityBuyBinding implements ViewBinding {
    /**
     * Root view; bind casts its argument to LinearLayout, so a tree with another root type fails
     * with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * The recycler found under recycler_view; rlFirstRecharge is the same object.
     */
    @NonNull
    public final RecyclerView firstRecyclerView;

    /**
     * The recycler found under recycler_view2; rlProduct is the same object.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;

    /**
     * Same object as tvBalance, from the text_view lookup.
     */
    @NonNull
    public final TextView textView;

    /** The names the buy screen and its observers read: the product grid, the first-recharge list, the balance. */
    @NonNull
    public final RecyclerView rlProduct;

    @NonNull
    public final RecyclerView rlFirstRecharge;

    @NonNull
    public final TextView tvBalance;

    /**
     * Parameters follow bind's lookup order; the frame layout and second text view are checked for
     * presence but not kept.
     */
    public ActivityBuyBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull TextView textView,
            @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        // The two recyclers keep their argument order: recyclerView is first, recyclerView2
        // second.
        this.firstRecyclerView = recyclerView;
        this.secondRecyclerView = recyclerView2;
        // Only the first text view is kept; the frame layout and second text view are dropped.
        this.textView = textView;
        // The second recycler argument becomes rlProduct and the first becomes rlFirstRecharge,
        // the reverse of their argument order, so swapping the two lookups in bind would swap what
        // these names show.
        this.rlProduct = recyclerView2;
        this.rlFirstRecharge = recyclerView;
        this.tvBalance = textView;
    }

    /**
     * Inflates with no parent.
     */
    @NonNull
    public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when attaching is requested, so the parent only shapes layout
        // params.
        View root = inflater.inflate(R.layout.activity_buy, parent, false);
        // parent must be non-null here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuyBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Each lookup sets id first, so on a break id names the absent view. For example, a layout
        // lacking recycler_view reports recycler_view and never checks recycler_view2.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.image_view2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view2;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.text_view2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // Reached only when all seven views are found; the root is cast to LinearLayout.
            return new ActivityBuyBinding((LinearLayout) rootView, imageView, imageView2, frameLayout, recyclerView, recyclerView2, textView, textView2);
        }
        // Maps the id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
