/*
 * Holds typed references to the twenty-two views of the video chat layout under a FrameLayout
 * root. Both inflate overloads end in bind(), which checks the views one at a time in a fixed
 * sequence and throws NullPointerException naming the first id it cannot find, so a holder it
 * returns has every field set. The constructor takes the same views by position and stores them
 * unchecked. Several fields share a type, so order matters wherever views are passed by position.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnotro.vc.widget.GiftSvgaView;
import com.video.andr.R;

/**
 * View binding for layout activity_agora_video_chat (AgoraVideoChatActivity and the listeners in
 * app/agora/ui/listeners): each view is found by id in bind().
 */
public final class ActivityAgoraVideoChatBinding implements ViewBinding {
    /**
     * The root is the view handed to bind(), cast to FrameLayout; it is not looked up by id.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * flRemote, flLocal and flConnect are all FrameLayouts, so swapping two of them in a
     * constructor call still builds and binds the wrong container.
     */
    @NonNull
    public final FrameLayout flRemote;

    @NonNull
    public final FrameLayout flLocal;

    @NonNull
    public final ImageView ivBlurAvatar;

    /**
     * flInfo is a LinearLayout despite its prefix; the view with id fl_info must be one, or the
     * assignment in bind() throws ClassCastException.
     */
    @NonNull
    public final LinearLayout flInfo;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final ImageView ivFollow;

    /**
     * ivMore and ivGift are TextViews, so only TextView calls apply to them.
     */
    @NonNull
    public final TextView ivMore;

    /**
     * statusIcon is an ImageView found by the id status_icon, checked between iv_more and tv_time.
     */
    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final FrameLayout flConnect;

    @NonNull
    public final RecyclerView rvChat;

    /**
     * etInput is an EditText, and rvChat above is a RecyclerView that bind() only finds; no
     * adapter or layout manager is set here.
     */
    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView ivGift;

    @NonNull
    public final LinearLayout llSvgaGift;

    /**
     * Typed as GiftSvgaView, so a plain view under gift_svga fails the cast in bind().
     */
    @NonNull
    public final GiftSvgaView giftSvga;

    @NonNull
    public final ImageView ivHangUp;

    /**
     * volumeText is the last view checked, so its absence is reported only when every other view
     * was found.
     */
    @NonNull
    public final TextView volumeText;

    /**
     * Takes the views by position in field order and checks nothing; bind() is the path that
     * guarantees every field is present.
     */
    public ActivityAgoraVideoChatBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flRemote,
            @NonNull FrameLayout flLocal,
            @NonNull ImageView ivBlurAvatar,
            @NonNull LinearLayout flInfo,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvNickname,
            @NonNull TextView tvAge,
            @NonNull ImageView ivVip,
            @NonNull TextView tvFollow,
            @NonNull ImageView ivFollow,
            @NonNull TextView ivMore,
            @NonNull ImageView statusIcon,
            @NonNull TextView tvTime,
            @NonNull FrameLayout flConnect,
            @NonNull RecyclerView rvChat,
            @NonNull EditText etInput,
            @NonNull TextView tvSend,
            @NonNull TextView ivGift,
            @NonNull LinearLayout llSvgaGift,
            @NonNull GiftSvgaView giftSvga,
            @NonNull ImageView ivHangUp,
            @NonNull TextView volumeText) {
        this.rootView = rootView;
        this.flRemote = flRemote;
        this.flLocal = flLocal;
        this.ivBlurAvatar = ivBlurAvatar;
        this.flInfo = flInfo;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvAge = tvAge;
        this.ivVip = ivVip;
        this.tvFollow = tvFollow;
        this.ivFollow = ivFollow;
        this.ivMore = ivMore;
        this.statusIcon = statusIcon;
        this.tvTime = tvTime;
        this.flConnect = flConnect;
        this.rvChat = rvChat;
        this.etInput = etInput;
        this.tvSend = tvSend;
        this.ivGift = ivGift;
        this.llSvgaGift = llSvgaGift;
        this.giftSvga = giftSvga;
        this.ivHangUp = ivHangUp;
        this.volumeText = volumeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgoraVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given LayoutParams from its layout_*
        // attributes; the caller that adds it supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgoraVideoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflate call always gets false for attaching, so it returns the layout root itself;
        // with true it would return parent, and bind() would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_agora_video_chat, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Either returns a holder with all twenty-two views set or throws NullPointerException; it
     * never returns null.
     */
    @NonNull
    public static ActivityAgoraVideoChatBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        missingId: {
            // Lookups follow this fixed sequence, not alphabetical order, so when both fl_local
            // and volume_text are absent the message names fl_local.
            id = R.id.fl_remote;
            FrameLayout flRemote = ViewBindings.findChildViewById(rootView, id);
            if (flRemote == null) {
                break missingId;
            }

            id = R.id.fl_local;
            FrameLayout flLocal = ViewBindings.findChildViewById(rootView, id);
            if (flLocal == null) {
                break missingId;
            }

            id = R.id.iv_blur_avatar;
            ImageView ivBlurAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivBlurAvatar == null) {
                break missingId;
            }

            id = R.id.fl_info;
            LinearLayout flInfo = ViewBindings.findChildViewById(rootView, id);
            if (flInfo == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.iv_follow;
            ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
            if (ivFollow == null) {
                break missingId;
            }

            id = R.id.iv_more;
            TextView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.fl_connect;
            FrameLayout flConnect = ViewBindings.findChildViewById(rootView, id);
            if (flConnect == null) {
                break missingId;
            }

            id = R.id.rv_chat;
            RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
            if (rvChat == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            TextView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            // ll_svga_gift and gift_svga are checked separately, so each must carry its own id in
            // the layout even if one contains the other.
            id = R.id.ll_svga_gift;
            LinearLayout llSvgaGift = ViewBindings.findChildViewById(rootView, id);
            if (llSvgaGift == null) {
                break missingId;
            }

            id = R.id.gift_svga;
            GiftSvgaView giftSvga = ViewBindings.findChildViewById(rootView, id);
            if (giftSvga == null) {
                break missingId;
            }

            id = R.id.iv_hang_up;
            ImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
            if (ivHangUp == null) {
                break missingId;
            }

            id = R.id.volume_text;
            TextView volumeText = ViewBindings.findChildViewById(rootView, id);
            if (volumeText == null) {
                break missingId;
            }

            // Reached only when no lookup broke out. The arguments follow field order, and the
            // root cast throws ClassCastException for a root that is not a FrameLayout.
            return new ActivityAgoraVideoChatBinding((FrameLayout) rootView, flRemote, flLocal, ivBlurAvatar, flInfo, ivAvatar, tvNickname, tvAge, ivVip, tvFollow, ivFollow, ivMore, statusIcon, tvTime, flConnect, rvChat, etInput, tvSend, ivGift, llSvgaGift, giftSvga, ivHangUp, volumeText);
        }
        // id still holds the id whose lookup broke out, and getResourceName prefixes it with the
        // package; for example, the message ends with id/volume_text when only the last view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
