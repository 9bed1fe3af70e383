/*
 * Wraps an already inflated view whose root is a ConstraintLayout. It looks up nine descendants by
 * id and passes them to a constructor that keeps only the root. bind makes no null checks, so an
 * absent child arrives as null and is discarded. Only the ConstraintLayout cast can fail, and it
 * does so when the root has another type.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

public final class DialogMatchCallEndBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only rootView is retained, so callers that need any of the nine child views must look them
     * up again through getRoot.
     */
    public DialogMatchCallEndBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView topLeftImage,
                                     @NonNull ImageView resultImage,
                                     @NonNull ImageView topRightImage,
                                     @NonNull LinearLayout buttonsLayout,
                                     @NonNull LinearLayout canRematchLayout,
                                     @NonNull TextView messageText,
                                     @NonNull TextView titleText,
                                     @NonNull TextView confirmText,
                                     @NonNull TextView cancelText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Layout cr: the dismiss (o4), avatar (nd) and report (a9o) images, the open-chat (sn) and
     * next-match (tf) buttons, the time (a_v) and title (a4a) texts and the two button labels.
     */
    @NonNull
    public static DialogMatchCallEndBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants. By argument order, o4, nd and a9o
        // become the three images, and tv_next_match and tv_open_chat become confirmText and
        // cancelText.
        return new DialogMatchCallEndBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.o4),
                ViewBindings.findChildViewById(rootView, R.id.nd),
                ViewBindings.findChildViewById(rootView, R.id.a9o),
                ViewBindings.findChildViewById(rootView, R.id.sn),
                ViewBindings.findChildViewById(rootView, R.id.tf),
                ViewBindings.findChildViewById(rootView, R.id.a_v),
                ViewBindings.findChildViewById(rootView, R.id.a4a),
                ViewBindings.findChildViewById(rootView, R.id.tv_next_match),
                ViewBindings.findChildViewById(rootView, R.id.tv_open_chat));
    }
}
