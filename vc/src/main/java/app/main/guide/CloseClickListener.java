/*
 * Finishes the guide activity when the attached view is tapped, using the activity passed in at
 * construction.
 */
package app.main.guide;

import android.view.View;

import com.obnotro.vc.func.main.guide.FemaleNewUserGuideActivity;

/**
 * Close button handler that simply finishes the guide activity.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final FemaleNewUserGuideActivity activity;

    @Override
    public final void onClick(View view) {
        // finish() only asks the framework to close the activity, so the teardown happens later,
        // after this handler returns.
        activity.finish();
    }

    public CloseClickListener(FemaleNewUserGuideActivity femaleNewUserGuideActivity) {
        this.activity = femaleNewUserGuideActivity;
    }
}
