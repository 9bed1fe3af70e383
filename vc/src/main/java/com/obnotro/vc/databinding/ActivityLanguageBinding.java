/*
 * Wraps the language selection layout, rooted at a LinearLayout, and its inflate wires four
 * children with plain findViewById calls.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;

/**
 * Binding for the language selection screen.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    /**
     * inflate fills these parameters in this order: image, recycler, then the views under
     * text_view and text_view2.
     */
    public ActivityLanguageBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView2,
            @NonNull RecyclerView recyclerView2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.imageView = imageView2;
        this.recyclerView = recyclerView2;
        // The first text view is kept and the second dropped.
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied
        // and the root is not attached anywhere.
        View root = inflater.inflate(R.layout.activity_language, null, false);
        // The lookup results are not checked, so an id absent from the layout leaves the matching
        // field null; the root must be a LinearLayout for the cast.
        return new ActivityLanguageBinding((LinearLayout) root, root.findViewById(R.id.image_view),
                root.findViewById(R.id.recycler_view), root.findViewById(R.id.text_view), root.findViewById(R.id.text_view2));
    }
}
