/*
 * Gives the invite screen typed access to its image, text, banner and reward views. bind looks up
 * fourteen child ids in a fixed order and builds the object only when all of them exist. The two
 * inflate methods only produce the view tree and hand it to bind. A missing id ends bind with a
 * NullPointerException naming the first absent view. The root is kept private and is reached only
 * through getRoot.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnotro.vc.func.invite.reward.InviteRewardLayout;
import com.video.andr.R;
import com.youth.banner.Banner;

/**
 * Binding for the invite screen (activity_invite): header, rates, the code with copy and share, and the reward records.
 */
public final class ActivityInviteBinding implements ViewBinding {
    /**
     * Private, unlike every other field, so outside code reaches it only through getRoot, which
     * returns it typed as a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView btnRule;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvRewardTip;

    @NonNull
    public final TextView tvDate;

    /**
     * The type arguments exist only at compile time. bind cannot check them at runtime, so any
     * Banner view at R.id.banner is accepted.
     */
    @NonNull
    public final Banner<String, com.obnotro.vc.func.invite.InviteEarnAdapter> banner;

    @NonNull
    public final TextView tvIntroTitle;

    @NonNull
    public final TextView tvDesc1;

    @NonNull
    public final TextView tvNum2;

    @NonNull
    public final TextView tvDesc2;

    @NonNull
    public final TextView tvInviteCode;

    @NonNull
    public final TextView btnCopy;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final InviteRewardLayout detailView;

    /**
     * Stores the fifteen views exactly as given, with no lookup or null check. bind is the path
     * that guarantees each one was found.
     */
    public ActivityInviteBinding(@NonNull ScrollView rootView,
            @NonNull ImageView btnClose,
            @NonNull TextView btnRule,
            @NonNull ImageView ivHeader,
            @NonNull TextView tvRewardTip,
            @NonNull TextView tvDate,
            @NonNull Banner<String, com.obnotro.vc.func.invite.InviteEarnAdapter> banner,
            @NonNull TextView tvIntroTitle,
            @NonNull TextView tvDesc1,
            @NonNull TextView tvNum2,
            @NonNull TextView tvDesc2,
            @NonNull TextView tvInviteCode,
            @NonNull TextView btnCopy,
            @NonNull TextView tvShare,
            @NonNull InviteRewardLayout detailView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnRule = btnRule;
        this.ivHeader = ivHeader;
        this.tvRewardTip = tvRewardTip;
        this.tvDate = tvDate;
        this.banner = banner;
        this.tvIntroTitle = tvIntroTitle;
        this.tvDesc1 = tvDesc1;
        this.tvNum2 = tvNum2;
        this.tvDesc2 = tvDesc2;
        this.tvInviteCode = tvInviteCode;
        this.btnCopy = btnCopy;
        this.tvShare = tvShare;
        this.detailView = detailView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent; the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent to get LayoutParams, but the inflater never
        // attaches it. attachToParent true with a null parent throws when parent.addView is
        // called.
        View root = inflater.inflate(R.layout.activity_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries each id in the order of the constructor's parameters. The first lookup that returns
     * null breaks out of the labeled block with id still holding that view's id. Example: if
     * tv_date is absent after the first four lookups succeed, id equals R.id.tv_date when the
     * throw runs.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityInviteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btn_rule;
            TextView btnRule = ViewBindings.findChildViewById(rootView, id);
            if (btnRule == null) {
                break missingId;
            }
            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }
            id = R.id.tv_reward_tip;
            TextView tvRewardTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardTip == null) {
                break missingId;
            }
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.banner;
            // Erasure leaves only the raw Banner class to check, and that check happens at this
            // assignment.
            Banner<String, com.obnotro.vc.func.invite.InviteEarnAdapter> banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.tv_intro_title;
            TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroTitle == null) {
                break missingId;
            }
            id = R.id.tv_desc1;
            TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc1 == null) {
                break missingId;
            }
            id = R.id.tv_num2;
            TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum2 == null) {
                break missingId;
            }
            id = R.id.tv_desc2;
            TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc2 == null) {
                break missingId;
            }
            id = R.id.tv_invite_code;
            TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteCode == null) {
                break missingId;
            }
            id = R.id.btn_copy;
            TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }
            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }
            id = R.id.detail_view;
            InviteRewardLayout detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }
            // The root cast comes last, after every lookup has succeeded, so a root that is not a
            // ScrollView throws ClassCastException instead of the missing-view error.
            return new ActivityInviteBinding((ScrollView) rootView, btnClose, btnRule, ivHeader, tvRewardTip, tvDate, banner, tvIntroTitle, tvDesc1, tvNum2, tvDesc2, tvInviteCode, btnCopy, tvShare, detailView);
        }
        // getResourceName gives the full resource name of the failed id, so the message names the
        // view instead of showing only a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
