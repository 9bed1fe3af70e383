/*
 * Binds one story-like row to six views: dot, avatar, verify badge, story image, nickname and
 * time. bind goes to a private constructor, which looks up every view by id on the given root.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;

/** Binding of one story-like row (layout f_): who liked which story, and when. */
public final class ItemStoryLikeBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Typed as a plain View, so callers get only View methods on it without a cast.
     */
    @NonNull
    public final View bvDot;
    @NonNull
    public final ImageView ivAvatar, ivVerify, ivStory;
    @NonNull
    public final TextView nicknameView, timeView;

    /**
     * Each field takes whatever findViewById returns for its id, searching the root and its
     * descendants. The results are not checked before being stored.
     */
    private ItemStoryLikeBinding(@NonNull View rootView) {
        this.rootView = rootView;
        bvDot = rootView.findViewById(R.id.bv_dot);
        ivAvatar = rootView.findViewById(R.id.iv_avatar);
        ivVerify = rootView.findViewById(R.id.iv_verify);
        ivStory = rootView.findViewById(R.id.iv_story);
        nicknameView = rootView.findViewById(R.id.nickname_view);
        timeView = rootView.findViewById(R.id.time_view);
    }

    /**
     * No cast is applied to the root, so any View is accepted.
     */
    @NonNull
    public static ItemStoryLikeBinding bind(@NonNull View view) {
        return new ItemStoryLikeBinding(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
