/*
 * Binds the fragment_rank layout: a ConstraintLayout holding three ConstraintLayout Groups, a
 * nested item_rank layout, three numbered sets of avatar, image and text views, three tab text
 * views, a RecyclerView and a header view. bind resolves every id under the root in field order
 * and wraps the item_rank view in its own ItemRankBinding. It throws NullPointerException with the
 * resource name of the first missing id. The inflate overloads only create the tree and call bind,
 * so both routes share the same checks. The finished binding holds final references that never
 * change after construction.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.widget.AvatarView;
import com.lorrebex.qb.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentRankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group is a helper that applies its visibility and elevation to the views
     * it references, so changing group1's visibility affects all of them at once. group2 and
     * group3 work the same way.
     */
    @NonNull
    public final Group group1;

    @NonNull
    public final Group group2;

    @NonNull
    public final Group group3;

    /**
     * Not a view but a child binding built from the view with id item_rank. It gives typed access
     * to that nested layout's own children.
     */
    @NonNull
    public final ItemRankBinding itemRank;

    /**
     * A single ImageView outside the numbered sets, looked up by iv_rank right after the nested
     * binding is built.
     */
    @NonNull
    public final ImageView ivRank;

    /**
     * AvatarView comes from this app's widget package. bind receives the found view as that type,
     * so the layout must declare this class for iv_rank1_avatar.
     */
    @NonNull
    public final AvatarView ivRank1Avatar;

    /**
     * Each numbered set, 1 to 3, has an avatar, a score image, a verify image and a vip image,
     * plus name and score text fields, all bound by separate ids.
     */
    @NonNull
    public final ImageView ivRank1Score;

    @NonNull
    public final ImageView ivRank1Verify;

    @NonNull
    public final ImageView ivRank1Vip;

    @NonNull
    public final AvatarView ivRank2Avatar;

    @NonNull
    public final ImageView ivRank2Score;

    @NonNull
    public final ImageView ivRank2Verify;

    @NonNull
    public final ImageView ivRank2Vip;

    @NonNull
    public final AvatarView ivRank3Avatar;

    @NonNull
    public final ImageView ivRank3Score;

    @NonNull
    public final ImageView ivRank3Verify;

    @NonNull
    public final ImageView ivRank3Vip;

    /**
     * Bound by its own id, iv_rank_no1, separate from the rank-1 set above.
     */
    @NonNull
    public final ImageView ivRankNo1;

    /**
     * A LinearLayout container; bind fetches it but adds no listener or children to it.
     */
    @NonNull
    public final LinearLayout llTab;

    /**
     * Bound as the view only; nothing in this class sets an adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Required like every other field, so a layout variant without tv_nothing fails bind.
     */
    @NonNull
    public final TextView tvNothing;

    @NonNull
    public final TextView tvRank1Name;

    @NonNull
    public final TextView tvRank1Score;

    @NonNull
    public final TextView tvRank2Name;

    @NonNull
    public final TextView tvRank2Score;

    @NonNull
    public final TextView tvRank3Name;

    @NonNull
    public final TextView tvRank3Score;

    /**
     * tvToday, tvWeek and tvYesterday are all TextViews required by bind. They are looked up after
     * the three numbered sets are complete.
     */
    @NonNull
    public final TextView tvToday;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final TextView tvYesterday;

    /**
     * Held as a plain View, so any view class with id view_head satisfies the lookup.
     */
    @NonNull
    public final View viewHead;

    /**
     * Private; only bind calls it, after every lookup has returned non-null, so no field is ever
     * null.
     */
    private FragmentRankBinding(@NonNull ConstraintLayout rootView, @NonNull Group group1,
            @NonNull Group group2, @NonNull Group group3, @NonNull ItemRankBinding itemRank,
            @NonNull ImageView ivRank, @NonNull AvatarView ivRank1Avatar,
            @NonNull ImageView ivRank1Score, @NonNull ImageView ivRank1Verify,
            @NonNull ImageView ivRank1Vip, @NonNull AvatarView ivRank2Avatar,
            @NonNull ImageView ivRank2Score, @NonNull ImageView ivRank2Verify,
            @NonNull ImageView ivRank2Vip, @NonNull AvatarView ivRank3Avatar,
            @NonNull ImageView ivRank3Score, @NonNull ImageView ivRank3Verify,
            @NonNull ImageView ivRank3Vip, @NonNull ImageView ivRankNo1,
            @NonNull LinearLayout llTab, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvNothing, @NonNull TextView tvRank1Name,
            @NonNull TextView tvRank1Score, @NonNull TextView tvRank2Name,
            @NonNull TextView tvRank2Score, @NonNull TextView tvRank3Name,
            @NonNull TextView tvRank3Score, @NonNull TextView tvToday, @NonNull TextView tvWeek,
            @NonNull TextView tvYesterday, @NonNull View viewHead) {
        this.rootView = rootView;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.itemRank = itemRank;
        this.ivRank = ivRank;
        this.ivRank1Avatar = ivRank1Avatar;
        this.ivRank1Score = ivRank1Score;
        this.ivRank1Verify = ivRank1Verify;
        this.ivRank1Vip = ivRank1Vip;
        this.ivRank2Avatar = ivRank2Avatar;
        this.ivRank2Score = ivRank2Score;
        this.ivRank2Verify = ivRank2Verify;
        this.ivRank2Vip = ivRank2Vip;
        this.ivRank3Avatar = ivRank3Avatar;
        this.ivRank3Score = ivRank3Score;
        this.ivRank3Verify = ivRank3Verify;
        this.ivRank3Vip = ivRank3Vip;
        this.ivRankNo1 = ivRankNo1;
        this.llTab = llTab;
        this.recyclerView = recyclerView;
        this.tvNothing = tvNothing;
        this.tvRank1Name = tvRank1Name;
        this.tvRank1Score = tvRank1Score;
        this.tvRank2Name = tvRank2Name;
        this.tvRank2Score = tvRank2Score;
        this.tvRank3Name = tvRank3Name;
        this.tvRank3Score = tvRank3Score;
        this.tvToday = tvToday;
        this.tvWeek = tvWeek;
        this.tvYesterday = tvYesterday;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done by the next step instead of
        // by the inflater.
        View root = inflater.inflate(R.layout.fragment_rank, parent, false);
        // A true attachToParent requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRankBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so a break leaves it on the failing one. For example,
            // with group1 and group2 present but group3 missing, id equals R.id.group3 and the
            // message names group3.
            id = R.id.group1;
            Group group1 = ViewBindings.findChildViewById(rootView, R.id.group1);
            if (group1 == null) {
                break missingId;
            }

            id = R.id.group2;
            Group group2 = ViewBindings.findChildViewById(rootView, R.id.group2);
            if (group2 == null) {
                break missingId;
            }

            id = R.id.group3;
            Group group3 = ViewBindings.findChildViewById(rootView, R.id.group3);
            if (group3 == null) {
                break missingId;
            }

            id = R.id.item_rank;
            // Looked up as a plain View, because the nested binding, not this class, resolves the
            // children inside it.
            View itemRank = ViewBindings.findChildViewById(rootView, R.id.item_rank);
            if (itemRank == null) {
                break missingId;
            }
            // Built before any later lookup, so any exception thrown by ItemRankBinding.bind
            // propagates out of this method before ids such as iv_rank are checked.
            ItemRankBinding binditemRank = ItemRankBinding.bind(itemRank);

            id = R.id.iv_rank;
            ImageView ivRank = ViewBindings.findChildViewById(rootView, R.id.iv_rank);
            if (ivRank == null) {
                break missingId;
            }

            // The lookup helper returns the view cast to the declared type, so a wrong view class
            // here throws ClassCastException rather than NullPointerException.
            id = R.id.iv_rank1_avatar;
            AvatarView ivRank1Avatar = ViewBindings.findChildViewById(rootView, R.id.iv_rank1_avatar);
            if (ivRank1Avatar == null) {
                break missingId;
            }

            id = R.id.iv_rank1_score;
            ImageView ivRank1Score = ViewBindings.findChildViewById(rootView, R.id.iv_rank1_score);
            if (ivRank1Score == null) {
                break missingId;
            }

            id = R.id.iv_rank1_verify;
            ImageView ivRank1Verify = ViewBindings.findChildViewById(rootView, R.id.iv_rank1_verify);
            if (ivRank1Verify == null) {
                break missingId;
            }

            id = R.id.iv_rank1_vip;
            ImageView ivRank1Vip = ViewBindings.findChildViewById(rootView, R.id.iv_rank1_vip);
            if (ivRank1Vip == null) {
                break missingId;
            }

            id = R.id.iv_rank2_avatar;
            AvatarView ivRank2Avatar = ViewBindings.findChildViewById(rootView, R.id.iv_rank2_avatar);
            if (ivRank2Avatar == null) {
                break missingId;
            }

            id = R.id.iv_rank2_score;
            ImageView ivRank2Score = ViewBindings.findChildViewById(rootView, R.id.iv_rank2_score);
            if (ivRank2Score == null) {
                break missingId;
            }

            id = R.id.iv_rank2_verify;
            ImageView ivRank2Verify = ViewBindings.findChildViewById(rootView, R.id.iv_rank2_verify);
            if (ivRank2Verify == null) {
                break missingId;
            }

            id = R.id.iv_rank2_vip;
            ImageView ivRank2Vip = ViewBindings.findChildViewById(rootView, R.id.iv_rank2_vip);
            if (ivRank2Vip == null) {
                break missingId;
            }

            id = R.id.iv_rank3_avatar;
            AvatarView ivRank3Avatar = ViewBindings.findChildViewById(rootView, R.id.iv_rank3_avatar);
            if (ivRank3Avatar == null) {
                break missingId;
            }

            id = R.id.iv_rank3_score;
            ImageView ivRank3Score = ViewBindings.findChildViewById(rootView, R.id.iv_rank3_score);
            if (ivRank3Score == null) {
                break missingId;
            }

            id = R.id.iv_rank3_verify;
            ImageView ivRank3Verify = ViewBindings.findChildViewById(rootView, R.id.iv_rank3_verify);
            if (ivRank3Verify == null) {
                break missingId;
            }

            id = R.id.iv_rank3_vip;
            ImageView ivRank3Vip = ViewBindings.findChildViewById(rootView, R.id.iv_rank3_vip);
            if (ivRank3Vip == null) {
                break missingId;
            }

            // Checked after all three numbered sets, so a missing set member is reported before a
            // missing iv_rank_no1.
            id = R.id.iv_rank_no1;
            ImageView ivRankNo1 = ViewBindings.findChildViewById(rootView, R.id.iv_rank_no1);
            if (ivRankNo1 == null) {
                break missingId;
            }

            id = R.id.ll_tab;
            LinearLayout llTab = ViewBindings.findChildViewById(rootView, R.id.ll_tab);
            if (llTab == null) {
                break missingId;
            }

            // The list is looked up after ll_tab. Because only the first failure is reported, a
            // layout missing several views needs repeated runs to surface each one.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_nothing;
            TextView tvNothing = ViewBindings.findChildViewById(rootView, R.id.tv_nothing);
            if (tvNothing == null) {
                break missingId;
            }

            id = R.id.tv_rank1_name;
            TextView tvRank1Name = ViewBindings.findChildViewById(rootView, R.id.tv_rank1_name);
            if (tvRank1Name == null) {
                break missingId;
            }

            id = R.id.tv_rank1_score;
            TextView tvRank1Score = ViewBindings.findChildViewById(rootView, R.id.tv_rank1_score);
            if (tvRank1Score == null) {
                break missingId;
            }

            id = R.id.tv_rank2_name;
            TextView tvRank2Name = ViewBindings.findChildViewById(rootView, R.id.tv_rank2_name);
            if (tvRank2Name == null) {
                break missingId;
            }

            id = R.id.tv_rank2_score;
            TextView tvRank2Score = ViewBindings.findChildViewById(rootView, R.id.tv_rank2_score);
            if (tvRank2Score == null) {
                break missingId;
            }

            id = R.id.tv_rank3_name;
            TextView tvRank3Name = ViewBindings.findChildViewById(rootView, R.id.tv_rank3_name);
            if (tvRank3Name == null) {
                break missingId;
            }

            id = R.id.tv_rank3_score;
            TextView tvRank3Score = ViewBindings.findChildViewById(rootView, R.id.tv_rank3_score);
            if (tvRank3Score == null) {
                break missingId;
            }

            id = R.id.tv_today;
            TextView tvToday = ViewBindings.findChildViewById(rootView, R.id.tv_today);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, R.id.tv_week);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.tv_yesterday;
            TextView tvYesterday = ViewBindings.findChildViewById(rootView, R.id.tv_yesterday);
            if (tvYesterday == null) {
                break missingId;
            }

            // view_head is the last id checked; reaching the constructor means every lookup above
            // returned a view.
            id = R.id.view_head;
            View viewHead = ViewBindings.findChildViewById(rootView, R.id.view_head);
            if (viewHead == null) {
                break missingId;
            }

            // The root cast happens only here, so a root that is not a ConstraintLayout throws
            // ClassCastException after all lookups pass.
            return new FragmentRankBinding((ConstraintLayout) rootView, group1, group2, group3,
                    binditemRank, ivRank, ivRank1Avatar, ivRank1Score, ivRank1Verify, ivRank1Vip,
                    ivRank2Avatar, ivRank2Score, ivRank2Verify, ivRank2Vip, ivRank3Avatar,
                    ivRank3Score, ivRank3Verify, ivRank3Vip, ivRankNo1, llTab, recyclerView,
                    tvNothing, tvRank1Name, tvRank1Score, tvRank2Name, tvRank2Score, tvRank3Name,
                    tvRank3Score, tvToday, tvWeek, tvYesterday, viewHead);
        }
        // getResourceName returns the package-qualified name in package:type/entry form, which is
        // then appended to the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
