/*
 * Reacts to the guide result. A non-null pair of a string and a number opens the result dialog,
 * and a null value opens the error dialog instead. The result dialog gets a match action and
 * finishes the activity when dismissed; the error dialog gets a retry action and a cancel action.
 */
package app.main.guide;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.main.guide.FemaleNewUserGuideActivity;
import com.obnotro.vc.func.main.guide.FemaleNewUserGuideErrorDlg;
import com.obnotro.vc.func.main.guide.FemaleNewUserGuideResultDlg;

import kotlin.Pair;

public final class GuideResultObserver implements Observer {
    public final FemaleNewUserGuideActivity activity;

    public /* synthetic */ GuideResultObserver(FemaleNewUserGuideActivity femaleNewUserGuideActivity) {
        this.activity = femaleNewUserGuideActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Pair pair = (Pair) obj;
        if (pair != null) {
            // The last argument is "2" when StartPlayClickListener has set startClicked and "1"
            // otherwise; the second pair element only needs to be a Number, since floatValue()
            // converts it.
            FemaleNewUserGuideResultDlg dlg = new FemaleNewUserGuideResultDlg(activity, (String) pair.getFirst(),
                    ((Number) pair.getSecond()).floatValue(), activity.startClicked ? "2" : "1");
            dlg.setOnMatch(new StartMatchingAction(activity));
            dlg.setOnDismissListener(new GuideDismissListener(activity));
            dlg.show();
        } else {
            FemaleNewUserGuideErrorDlg dlg = new FemaleNewUserGuideErrorDlg(activity);
            dlg.setOnConfirm(new RefreshGuideAction(activity));
            dlg.setOnCancel(new FinishActivityAction(activity));
            dlg.show();
        }
    }
}
