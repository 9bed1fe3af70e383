/*
 * Inflates the audio chat layout and fills sixteen typed fields from it. The constructor is
 * private, so inflate() is the only way in, and no method accepts a root inflated elsewhere. Each
 * field is filled by one findViewById call, in field order, right after inflation. The root must
 * be a ConstraintLayout, or the cast in the constructor throws ClassCastException.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obnotro.common.widget.SVGAView;
import com.obnotro.vc.func.gift.NewGiftScrollLayout;
import com.video.andr.R;

/**
 * View binding for layout activity_agora_audio_chat (AgoraAudioChatActivity): each view is found by id in the
 * constructor.
 */
public final class ActivityAgoraAudioChatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout flInfo;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final ImageView ivFollow;

    /**
     * Typed as TextView, as are ivGift and flDiamond, so text and compound-drawable calls apply to
     * them, not image-source calls.
     */
    @NonNull
    public final TextView ivMore;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView flDiamond;

    @NonNull
    public final TextView viewDeductDiamond;

    @NonNull
    public final SVGAView svgaAnswer;

    @NonNull
    public final SVGAView svgaAnswerLight;

    @NonNull
    public final TextView tvAnswerTip;

    /**
     * flExtra is an ImageView, not a layout container.
     */
    @NonNull
    public final ImageView flExtra;

    @NonNull
    public final FrameLayout flGift;

    @NonNull
    public final SVGAView svgaGift;

    @NonNull
    public final NewGiftScrollLayout giftScrollLayout;

    @NonNull
    public final TextView ivGift;

    @NonNull
    public final ImageView ivHangUp;

    /**
     * findViewById searches the root and all its descendants, so each id needs to be unique only
     * within this layout for its field to get the intended view.
     */
    private ActivityAgoraAudioChatBinding(@NonNull View root) {
        rootView = (ConstraintLayout) root;
        flInfo = root.findViewById(R.id.fl_info);
        tvFollow = root.findViewById(R.id.tv_follow);
        ivFollow = root.findViewById(R.id.iv_follow);
        ivMore = root.findViewById(R.id.iv_more);
        tvTime = root.findViewById(R.id.tv_time);
        flDiamond = root.findViewById(R.id.fl_diamond);
        viewDeductDiamond = root.findViewById(R.id.view_deduct_diamond);
        svgaAnswer = root.findViewById(R.id.svga_answer);
        svgaAnswerLight = root.findViewById(R.id.svga_answer_light);
        tvAnswerTip = root.findViewById(R.id.tv_answer_tip);
        flExtra = root.findViewById(R.id.fl_extra);
        flGift = root.findViewById(R.id.fl_gift);
        svgaGift = root.findViewById(R.id.svga_gift);
        giftScrollLayout = root.findViewById(R.id.gift_scroll_layout);
        ivGift = root.findViewById(R.id.iv_gift);
        ivHangUp = root.findViewById(R.id.iv_hang_up);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgoraAudioChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent means the root's layout_width and layout_height are not
        // turned into LayoutParams, so whoever adds the root supplies them.
        return new ActivityAgoraAudioChatBinding(inflater.inflate(R.layout.activity_agora_audio_chat, null, false));
    }
}
