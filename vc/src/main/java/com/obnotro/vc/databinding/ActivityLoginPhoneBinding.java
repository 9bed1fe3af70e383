package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;

/**
 * Binding for phone login. Fifteen views are passed and ten stored, with the kept ones chosen by
 * position.
 */
public final class ActivityLoginPhoneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    public ActivityLoginPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull ConstraintLayout constraintLayout, @NonNull CustomActionBar actionBar,
            @NonNull EditText editText, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull ProgressBar progressBar2,
            @NonNull TextView textView, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = rootView;
        // The first image argument becomes firstImage and the later imageView2 becomes
        // secondImage; the inner constraint layout is dropped.
        this.firstImage = imageView;
        this.actionBar = actionBar;
        this.editText = editText;
        this.secondImage = imageView2;
        // Of three linear layouts only the second is kept.
        this.linearLayout = linearLayout2;
        this.progressBar = progressBar2;
        this.relativeLayout = relativeLayout2;
        // The text view passed before the relative layout is discarded, and firstTextView and
        // secondTextView are the next two; the fourth is dropped.
        this.firstTextView = textView2;
        this.secondTextView = textView3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
