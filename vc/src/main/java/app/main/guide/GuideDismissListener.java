package app.main.guide;

import android.content.DialogInterface;

import com.obnotro.vc.func.main.guide.FemaleNewUserGuideActivity;

/**
 * Finishes the guide activity whenever the attached dialog is dismissed, whatever caused it.
 */
public final class GuideDismissListener implements DialogInterface.OnDismissListener {
    public final /* synthetic */ FemaleNewUserGuideActivity f$0;

    public /* synthetic */ GuideDismissListener(FemaleNewUserGuideActivity femaleNewUserGuideActivity) {
        this.f$0 = femaleNewUserGuideActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        f$0.finish();
    }
}
