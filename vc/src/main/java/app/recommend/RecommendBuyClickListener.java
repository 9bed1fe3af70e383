/*
 * Click listener that opens the purchase dialog through BuyDialogActivity.Companion.start, using
 * the activity that hosts the given RecommendFragment.
 */
package app.recommend;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obnotro.pay.BuyDialogActivity;
import com.obnotro.vc.func.recommend.RecommendFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RecommendBuyClickListener implements View.OnClickListener {
    /**
     * Only the fragment is held, so the activity is looked up when the click happens rather than
     * when the listener is built.
     */
    public final RecommendFragment fragment;

    public RecommendBuyClickListener(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BuyDialogActivity.Companion companion = BuyDialogActivity.Companion;
        // requireActivity throws if the fragment is no longer attached when the click arrives, so
        // a click on a detached fragment raises an exception instead of starting the dialog.
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Only the activity and source differ from the defaults; all flags keep theirs.
        companion.start(requireActivity, "12", false, false, false, false, "-1");
    }
}
