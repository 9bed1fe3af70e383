/*
 * Inflates activity_match_recommend_profile without a parent. The private constructor fills eight
 * view fields by calling findViewById on the root, and inflate() is the only way to get an
 * instance.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.video.andr.R;

/**
 * Binding for the profile page shown in place of a match: the avatar (id nn) or the default avatar
 * (id nq), the frame beside it, the name, age, verified and VIP marks, and the full avatar on top.
 */
public final class ActivityMatchRecommendProfileBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView ivFullAvatar;
    @NonNull public final ImageView ivAvatar;
    @NonNull public final ImageView ivAvatarDefault;
    @NonNull public final ImageView ivFrame;
    @NonNull public final TextView tvNickname;
    @NonNull public final TextView tvAge;
    @NonNull public final ImageView ivVerify;
    @NonNull public final ImageView ivVip;

    /**
     * The lookups are not checked: an id with no matching view leaves its field null rather than
     * throwing. findViewById also matches the root itself.
     */
    private ActivityMatchRecommendProfileBinding(@NonNull ConstraintLayout root) {
        this.root = root;
        ivFullAvatar = root.findViewById(R.id.iv_full_avatar);
        ivAvatar = root.findViewById(R.id.nn);
        ivAvatarDefault = root.findViewById(R.id.nq);
        ivFrame = root.findViewById(R.id.iv_frame);
        tvNickname = root.findViewById(R.id.tv_nickname);
        tvAge = root.findViewById(R.id.tv_age);
        ivVerify = root.findViewById(R.id.iv_verify);
        ivVip = root.findViewById(R.id.iv_vip);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMatchRecommendProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes yield no LayoutParams until it is
        // added somewhere. The cast requires the layout's root to be a ConstraintLayout.
        return new ActivityMatchRecommendProfileBinding((ConstraintLayout) inflater.inflate(R.layout.activity_match_recommend_profile, null, false));
    }
}
