/*
 * Shows the guide result dialog over the main activity whenever a non-null pair of a string and a
 * number arrives, with the match action wired in; null values are ignored.
 */
package app.main.listener;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.main.guide.FemaleNewUserGuideResultDlg;

import kotlin.Pair;

public final class ResultDialogObserver implements Observer {
    public final MainActivity activity;

    public /* synthetic */ ResultDialogObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Pair pair = (Pair) obj;
        if (pair != null) {
            // The last argument is always "2", and no dismiss listener is set, so closing this
            // dialog leaves the main activity open.
            FemaleNewUserGuideResultDlg dlg = new FemaleNewUserGuideResultDlg(activity, (String) pair.getFirst(),
                    ((Number) pair.getSecond()).floatValue(), "2");
            dlg.setOnMatch(new StartMatchingAction(activity));
            dlg.show();
        }
    }
}
