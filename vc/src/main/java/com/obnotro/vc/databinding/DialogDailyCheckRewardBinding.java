/*
 * Inflates a dialog layout with no parent and checks that five required child views exist. It then
 * wraps the root and three of those views in a holder whose getRoot returns the ConstraintLayout
 * root. The lookups run in a fixed order and stop at the first view that is missing, whose
 * resource name goes into a NullPointerException. When every lookup succeeds, all found views go
 * to the constructor, which keeps the root, the SVGA view and two text views as public fields.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;
import com.obnotro.common.widget.SVGAView;

public final class DialogDailyCheckRewardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SVGAView svgaView;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public static DialogDailyCheckRewardBinding inflate(@NonNull LayoutInflater inflater) {

        // A null parent with attachToRoot false returns the layout's own root view, which the
        // constructor call later casts to ConstraintLayout.
        View view = inflater.inflate(R.layout.ca, null, false);

        // Id of the first required view that is missing, used in the error message
        int rootId;
        // Each lookup is nested inside the previous one's success, so the order decides which id
        // is reported: if both l2 and a1j are absent, only l2 is named.
        int svgaParentId = R.id.l2;
        FrameLayout svgaParent = view.findViewById(R.id.l2);
        if (svgaParent == null) {
            rootId = svgaParentId;
        } else {
            int svgaViewId = R.id.a1j;
            SVGAView svgaView = view.findViewById(R.id.a1j);
            if (svgaView == null) {
                rootId = svgaViewId;
            } else {
                int titleId = R.id.a3_;
                TextView title = view.findViewById(R.id.a3_);
                if (title == null) {
                    rootId = titleId;
                } else {
                    int pointId = R.id.a3t;
                    TextView point = view.findViewById(R.id.a3t);
                    if (point == null) {
                        rootId = pointId;
                    } else {
                        int coinId = R.id.a_k;
                        TextView coinView = view.findViewById(R.id.a_k);
                        if (coinView == null) {
                            rootId = coinId;
                        } else {
                            return new DialogDailyCheckRewardBinding(
                                    (ConstraintLayout) view,
                                    svgaParent,
                                    svgaView,
                                    title,
                                    point,
                                    coinView
                            );
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its package:type/name string for the message,
        // and it throws Resources.NotFoundException if the id has no name.
        String rootIdValue = view.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(rootIdValue));
    }

    /**
     * The FrameLayout and title arguments must pass inflate's checks but are not stored.
     * rootLayout holds the same view as rootView, and titleText and rewardText hold the same views
     * as tvPoint and tvCoin.
     */
    public DialogDailyCheckRewardBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull FrameLayout svgaParent,
                                         @NonNull SVGAView svgaView,
                                         @NonNull TextView title,
                                         @NonNull TextView tvPoint,
                                         @NonNull TextView tvCoin) {
        this.rootView = rootView;
        this.svgaView = svgaView;
        this.tvPoint = tvPoint;
        this.tvCoin = tvCoin;
        this.rootLayout = rootView;
        this.titleText = tvPoint;
        this.rewardText = tvCoin;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
