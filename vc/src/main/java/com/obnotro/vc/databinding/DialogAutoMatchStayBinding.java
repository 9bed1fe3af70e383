/*
 * Groups a LinearLayout root with the stayText and leaveText views of a two-choice dialog. The
 * caller supplies them through the constructor, since no factory method inflates or binds them.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogAutoMatchStayBinding implements ViewBinding {
    @NonNull
    public final TextView leaveText;

    @Override
    @NonNull
    public View getRoot() {
        // Hands back the container that holds both choices.
        return rootLayout;
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView stayText;

    public DialogAutoMatchStayBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView stayText,
            @NonNull TextView leaveText) {
        this.rootLayout = rootLayout;
        this.stayText = stayText;
        this.leaveText = leaveText;
    }

}
