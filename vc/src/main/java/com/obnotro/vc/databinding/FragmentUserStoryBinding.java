/*
 * Holds typed references to the views of layout dz under a ConstraintLayout root. Unlike the other
 * bindings here, it has no inflate or bind method, so the constructor is the only way to create
 * one. Whoever uses it must inflate the layout, look up all twenty-two child views itself and pass
 * them in. getRoot then returns the root that was passed.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.obnotro.common.widget.CircleImageView;
import com.obnotro.common.widget.SVGAView;
import com.obnotro.vc.widget.LineIndicator;

/**
 * View binding for layout dz: built by its user from views it looks up itself.
 */
public final class FragmentUserStoryBinding implements ViewBinding {
    /**
     * The root as handed to the constructor. Nothing here ties it to the child views, so keeping
     * them all from one tree is the caller's job.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final LinearLayout llChat;

    /**
     * clVideoCall and clContent are ConstraintLayouts separate from rootView; each is its own
     * constructor argument.
     */
    @NonNull
    public final ConstraintLayout clVideoCall;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivFollowed;

    @NonNull
    public final ImageView ivOnlineState;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivUserState;

    @NonNull
    public final ImageView ivVip;

    /**
     * LineIndicator, like the SVGAView in svgaOnline, is a widget type from this program's own
     * packages; this class fixes only its type.
     */
    @NonNull
    public final LineIndicator lineIndicator;

    @NonNull
    public final LinearLayout llFollow;

    @NonNull
    public final LinearLayout llUserState;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final SVGAView svgaOnline;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUserState;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvCall;

    /**
     * Final and public like every field; final fixes only the reference, so callers can still
     * change the pager's state through it.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentUserStoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView ivAvatar,
            @NonNull LinearLayout llChat,
            @NonNull ConstraintLayout clVideoCall,
            @NonNull ConstraintLayout clContent,
            @NonNull FrameLayout flContainer,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivFollowed,
            @NonNull ImageView ivOnlineState,
            @NonNull ImageView ivMore,
            @NonNull ImageView ivUserState,
            @NonNull ImageView ivVip,
            @NonNull LineIndicator lineIndicator,
            @NonNull LinearLayout llFollow,
            @NonNull LinearLayout llUserState,
            @NonNull LinearLayout llPrice,
            @NonNull SVGAView svgaOnline,
            @NonNull TextView tvAge,
            @NonNull TextView tvName,
            @NonNull TextView tvUserState,
            @NonNull TextView tvPrice,
            @NonNull TextView tvCall,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llChat = llChat;
        this.clVideoCall = clVideoCall;
        this.clContent = clContent;
        this.flContainer = flContainer;
        this.ivClose = ivClose;
        this.ivFollowed = ivFollowed;
        this.ivOnlineState = ivOnlineState;
        this.ivMore = ivMore;
        this.ivUserState = ivUserState;
        this.ivVip = ivVip;
        this.lineIndicator = lineIndicator;
        this.llFollow = llFollow;
        this.llUserState = llUserState;
        this.llPrice = llPrice;
        this.svgaOnline = svgaOnline;
        this.tvAge = tvAge;
        this.tvName = tvName;
        this.tvUserState = tvUserState;
        this.tvPrice = tvPrice;
        this.tvCall = tvCall;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to the constructor, unchanged.
        return rootView;
    }
}
