/*
 * Answers the recommend filter retention dialog with false when its no button is tapped, then
 * closes the dialog.
 */
package app.recommend.filter;

import android.view.View;

import com.obnotro.vc.func.recommend.view.RecommendFilterRetentionDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RetentionNoClickListener implements View.OnClickListener {
    public final RecommendFilterRetentionDialog dialog;

    public RetentionNoClickListener(RecommendFilterRetentionDialog recommendFilterRetentionDialog) {
        this.dialog = recommendFilterRetentionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecommendFilterRetentionDialog recommendFilterRetentionDialog = this.dialog;
        int stable = RecommendFilterRetentionDialog.$stable;
        Intrinsics.checkNotNullParameter(recommendFilterRetentionDialog, "this$0");
        // The callback is optional; when it is null the dialog is only dismissed. It is invoked
        // before dismiss(), so the receiver gets the answer while the dialog is still showing.
        Function1 onResult = recommendFilterRetentionDialog.onResult;
        if (onResult != null) {
            onResult.invoke(Boolean.FALSE);
        }
        recommendFilterRetentionDialog.dismiss();
    }
}
