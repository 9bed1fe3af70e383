/*
 * Binds layout ex, one reward record, to four typed views: name, date, icon and amount. inflate
 * creates the layout and passes it to bind. bind can also take a row view that already exists,
 * such as one being reused. bind checks the four ids in a fixed order and throws on the first one
 * that is absent, so a binding is only built when every view was found. Unlike several sibling
 * bindings, the root is kept private and reached only through getRoot.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for one invite reward record (layout ex).
 */
public final class ItemInviteRewardDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView amountText;

    /**
     * Takes views already found; it does no lookup or check of its own.
     */
    public ItemInviteRewardDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView nameText,
            @NonNull TextView dateText,
            @NonNull ImageView icon,
            @NonNull TextView amountText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.dateText = dateText;
        this.icon = icon;
        this.amountText = amountText;
    }

    /**
     * Returns the root typed as LinearLayout rather than View, so callers can use LinearLayout
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static ItemInviteRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since parent.addView receives the root.
     */
    @NonNull
    public static ItemInviteRewardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching is left to the explicit addView
        // below.
        View root = inflater.inflate(R.layout.ex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInviteRewardDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run name_text, date_text, icon, amount_text. A null result breaks out with id
        // still naming that view. If only amount_text is absent, the three earlier lookups succeed
        // and the error names amount_text.
        missingId: {
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new ItemInviteRewardDetailBinding((LinearLayout) rootView, nameText, dateText, icon, amountText);
        }
        // The thrown message carries the full resource name of the missing id, taken from the
        // root's own resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
