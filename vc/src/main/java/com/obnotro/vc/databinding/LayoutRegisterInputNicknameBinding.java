/*
 * Binds the nickname input layout to its action bar, clear icon, confirm button, count label and
 * nickname field. inflate creates the layout and passes it to bind. bind looks up five ids in a
 * fixed order and throws on the first one missing, so a returned binding always holds all five
 * views. The nickname field is stored twice, as etNickname and as editText, so code may use either
 * name for the same EditText.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * View binding for layout layout_register_input_nickname: each view is found by id in bind().
 */
public final class LayoutRegisterInputNicknameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout actionBar;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView countText;

    @NonNull
    public final EditText etNickname;

    /**
     * Alias of etNickname. It is not a separate view; the constructor assigns the same object to
     * both fields.
     */
    @NonNull
    public final EditText editText;

    /**
     * Five views come in, but six fields are set, because etNickname fills editText too.
     */
    public LayoutRegisterInputNicknameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout actionBar,
            @NonNull ImageView clearIcon,
            @NonNull TextView confirmButton,
            @NonNull TextView countText,
            @NonNull EditText etNickname) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.clearIcon = clearIcon;
        this.confirmButton = confirmButton;
        this.countText = countText;
        this.etNickname = etNickname;
        // Makes editText and etNickname the same reference. Text, listeners or focus set through
        // one show up through the other.
        this.editText = etNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the layout with no parent, so the root neither gets container layout params nor is
     * attached.
     */
    @NonNull
    public static LayoutRegisterInputNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the root is handed to parent.addView.
     */
    @NonNull
    public static LayoutRegisterInputNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params; attaching waits for
        // the explicit addView.
        View root = inflater.inflate(R.layout.layout_register_input_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRegisterInputNicknameBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Order is action_bar, clear_icon, confirm_button, count_text, et_nickname. If count_text
        // is absent, the first three succeed and the block exits with id equal to R.id.count_text,
        // so et_nickname is never looked up.
        missingId: {
            id = R.id.action_bar;
            ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.clear_icon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // Only an EditText can fill this field; the found view is assigned into an EditText
            // variable.
            id = R.id.et_nickname;
            EditText etNickname = ViewBindings.findChildViewById(rootView, id);
            if (etNickname == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. A root that is not a ConstraintLayout
            // throws ClassCastException at this cast.
            return new LayoutRegisterInputNicknameBinding((ConstraintLayout) rootView, actionBar, clearIcon, confirmButton, countText, etNickname);
        }
        // Turns the numeric id into its full resource name, so the message identifies the view by
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
