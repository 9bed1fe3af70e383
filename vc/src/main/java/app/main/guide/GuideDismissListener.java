/*
 * Dismiss listener that finishes the guide activity when its dialog closes; GuideResultObserver
 * attaches it to the result dialog, so closing that dialog ends the guide screen.
 */
package app.main.guide;

import android.content.DialogInterface;

import com.obnotro.vc.func.main.guide.FemaleNewUserGuideActivity;

public final class GuideDismissListener implements DialogInterface.OnDismissListener {
    public final FemaleNewUserGuideActivity activity;

    public /* synthetic */ GuideDismissListener(FemaleNewUserGuideActivity femaleNewUserGuideActivity) {
        this.activity = femaleNewUserGuideActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.finish();
    }
}
