/*
 * Binds the report dialog under a ConstraintLayout root: id and nickname texts, a group of reason
 * options with their labels, a free-text reason field, a close image, a scroll view and a submit
 * label. Both inflate overloads build the layout and call bind(). bind() looks up all twelve
 * children in alphabetical id order and builds the binding only when every one is present. The
 * first missing id ends the checks and is named in a NullPointerException.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * View binding for layout d0: each view is found by id in bind().
 */
public final class DialogReportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView chatId;

    @NonNull
    public final TextView chatMore;

    @NonNull
    public final TextView chatNickname;

    @NonNull
    public final LinearLayout chatOptions;

    @NonNull
    public final TextView chatOther;

    @NonNull
    public final TextView chatProhibited;

    @NonNull
    public final TextView chatSpam;

    @NonNull
    public final TextView chatUnsuitable;

    @NonNull
    public final EditText etReason;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Takes twelve children plus the root, passed by position. Seven of them are TextViews, so
     * reordering those would still compile but fill the wrong fields.
     */
    public DialogReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView chatId,
            @NonNull TextView chatMore,
            @NonNull TextView chatNickname,
            @NonNull LinearLayout chatOptions,
            @NonNull TextView chatOther,
            @NonNull TextView chatProhibited,
            @NonNull TextView chatSpam,
            @NonNull TextView chatUnsuitable,
            @NonNull EditText etReason,
            @NonNull ImageView ivClose,
            @NonNull ScrollView scrollView,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.chatId = chatId;
        this.chatMore = chatMore;
        this.chatNickname = chatNickname;
        this.chatOptions = chatOptions;
        this.chatOther = chatOther;
        this.chatProhibited = chatProhibited;
        this.chatSpam = chatSpam;
        this.chatUnsuitable = chatUnsuitable;
        this.etReason = etReason;
        this.ivClose = ivClose;
        this.scrollView = scrollView;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout parameters. Attach stays false so the returned view is the
        // layout's own root.
        View root = inflater.inflate(R.layout.d0, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere, provided it is a ConstraintLayout with all twelve ids
     * among its children and their subtrees.
     */
    @NonNull
    public static DialogReportBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // The ids are checked in alphabetical order, and the first null breaks out with id naming
        // it. For example, with every chat_ view present but et_reason absent, id ends as
        // R.id.et_reason, and iv_close, scroll_view and tv_submit are never searched.
        missingId: {
            id = R.id.chat_id;
            TextView chatId = ViewBindings.findChildViewById(rootView, id);
            if (chatId == null) {
                break missingId;
            }

            id = R.id.chat_more;
            TextView chatMore = ViewBindings.findChildViewById(rootView, id);
            if (chatMore == null) {
                break missingId;
            }

            id = R.id.chat_nickname;
            TextView chatNickname = ViewBindings.findChildViewById(rootView, id);
            if (chatNickname == null) {
                break missingId;
            }

            // chat_options must be a LinearLayout. If a view of another type has this id, the
            // assignment throws ClassCastException instead of reaching this block's null check.
            id = R.id.chat_options;
            LinearLayout chatOptions = ViewBindings.findChildViewById(rootView, id);
            if (chatOptions == null) {
                break missingId;
            }

            id = R.id.chat_other;
            TextView chatOther = ViewBindings.findChildViewById(rootView, id);
            if (chatOther == null) {
                break missingId;
            }

            id = R.id.chat_prohibited;
            TextView chatProhibited = ViewBindings.findChildViewById(rootView, id);
            if (chatProhibited == null) {
                break missingId;
            }

            id = R.id.chat_spam;
            TextView chatSpam = ViewBindings.findChildViewById(rootView, id);
            if (chatSpam == null) {
                break missingId;
            }

            id = R.id.chat_unsuitable;
            TextView chatUnsuitable = ViewBindings.findChildViewById(rootView, id);
            if (chatUnsuitable == null) {
                break missingId;
            }

            id = R.id.et_reason;
            EditText etReason = ViewBindings.findChildViewById(rootView, id);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned a view. The root cast needs a
            // ConstraintLayout.
            return new DialogReportBinding((ConstraintLayout) rootView, chatId, chatMore, chatNickname, chatOptions, chatOther, chatProhibited, chatSpam, chatUnsuitable, etReason, ivClose, scrollView, tvSubmit);
        }
        // Resolves the numeric id to its resource name so the message names the view, for example
        // ending in id/et_reason.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
