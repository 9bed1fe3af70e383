/*
 * Holds the report sheet's six child views and its LinearLayout root. bind() fetches each child
 * with findViewById by its report_ id and hands the results straight to the constructor, which
 * only stores them.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.video.andr.R;

/**
 * View binding for layout ad, the chat's report sheet: close, the partner's avatar and name, then
 * unfollow, block and remove.
 */
public final class ActivityChatReportBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvRemoveFollow;

    @NonNull
    public final TextView tvBlock;

    @NonNull
    public final TextView tvRemove;

    public ActivityChatReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvRemoveFollow,
            @NonNull TextView tvBlock, @NonNull TextView tvRemove) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvRemoveFollow = tvRemoveFollow;
        this.tvBlock = tvBlock;
        this.tvRemove = tvRemove;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatReportBinding bind(@NonNull View rootView) {
        // No lookup here is checked. findViewById gives null for an id it cannot find, and that
        // value is stored as is, so an absent view shows up where its field is first used rather
        // than in bind(). Only the cast of the root to LinearLayout can fail here, with
        // ClassCastException for any other root type.
        return new ActivityChatReportBinding((LinearLayout) rootView, rootView.findViewById(R.id.report_close),
                rootView.findViewById(R.id.report_avatar), rootView.findViewById(R.id.report_nickname),
                rootView.findViewById(R.id.report_unfollow), rootView.findViewById(R.id.report_block),
                rootView.findViewById(R.id.report_remove));
    }
}
