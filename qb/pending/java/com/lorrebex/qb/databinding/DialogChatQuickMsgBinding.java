/*
 * Holds typed references to the eleven views of the dialog_chat_quick_msg layout, rooted at a
 * LinearLayout, so callers reach them as fields instead of finding them by id. The inflate
 * overloads inflate the layout, optionally attach it to a parent, and hand the root to bind. bind
 * resolves each id in a fixed order and calls the private constructor only when every view is
 * found. The first id that resolves to null ends the search and is named in a
 * NullPointerException.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.R;

public final class DialogChatQuickMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etQuickMsg;

    @NonNull
    public final FrameLayout flAddQuickMsg;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout llListQuickMsg;

    @NonNull
    public final LinearLayout llSaveQuickMsg;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvNumbers;

    @NonNull
    public final TextView tvTitle;

    private DialogChatQuickMsgBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText etQuickMsg,
            @NonNull FrameLayout flAddQuickMsg,
            @NonNull FrameLayout flTitle,
            @NonNull ImageView ivLeft,
            @NonNull ImageView ivRight,
            @NonNull LinearLayout llListQuickMsg,
            @NonNull LinearLayout llSaveQuickMsg,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvClear,
            @NonNull TextView tvNumbers,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.etQuickMsg = etQuickMsg;
        this.flAddQuickMsg = flAddQuickMsg;
        this.flTitle = flTitle;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llListQuickMsg = llListQuickMsg;
        this.llSaveQuickMsg = llSaveQuickMsg;
        this.recyclerView = recyclerView;
        this.tvClear = tvClear;
        this.tvNumbers = tvNumbers;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root that was passed to bind. On the inflate paths this is the view inflated
     * from dialog_chat_quick_msg, and it is the object added to parent when attachToParent was
     * true.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChatQuickMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // left detached; the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChatQuickMsgBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        int layoutId = R.layout.dialog_chat_quick_msg;
        // The parent, when given, is used only to build the root's layout parameters. Attaching is
        // done on the next lines instead, and passing attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogChatQuickMsgBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so when a failed check leaves the labeled block it
        // identifies the view that was not found.
        int id;
        missingId:
        {
            // Lookups go in a fixed order, and each one runs only if all earlier ones succeeded,
            // so later views are never searched once one is absent.
            id = R.id.et_quick_msg;
            EditText etQuickMsg = ViewBindings.findChildViewById(rootView, id);
            if (etQuickMsg != null) {
                id = R.id.fl_add_quick_msg;
                FrameLayout flAddQuickMsg = ViewBindings.findChildViewById(rootView, id);
                if (flAddQuickMsg != null) {
                    id = R.id.fl_title;
                    FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
                    if (flTitle != null) {
                        id = R.id.iv_left;
                        ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
                        if (ivLeft != null) {
                            id = R.id.iv_right;
                            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
                            if (ivRight != null) {
                                id = R.id.ll_list_quick_msg;
                                LinearLayout llListQuickMsg = ViewBindings.findChildViewById(rootView, id);
                                if (llListQuickMsg != null) {
                                    id = R.id.ll_save_quick_msg;
                                    LinearLayout llSaveQuickMsg = ViewBindings.findChildViewById(rootView, id);
                                    if (llSaveQuickMsg != null) {
                                        id = R.id.recycler_view;
                                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                        if (recyclerView != null) {
                                            id = R.id.tv_clear;
                                            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
                                            if (tvClear != null) {
                                                id = R.id.tv_numbers;
                                                TextView tvNumbers = ViewBindings.findChildViewById(rootView, id);
                                                if (tvNumbers != null) {
                                                    id = R.id.tv_title;
                                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTitle != null) {

                                                        // Reached only when all eleven lookups returned
                                                        // non-null. The cast still requires the root itself
                                                        // to be a LinearLayout; otherwise ClassCastException
                                                        // is thrown instead of the missing-view error.
                                                        return new DialogChatQuickMsgBinding((LinearLayout) rootView,
                                                                etQuickMsg, flAddQuickMsg, flTitle, ivLeft, ivRight, llListQuickMsg, llSaveQuickMsg, recyclerView, tvClear, tvNumbers, tvTitle
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if et_quick_msg through ll_list_quick_msg are found but ll_save_quick_msg
        // is not, id is R.id.ll_save_quick_msg here and the message ends with its full resource
        // name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
