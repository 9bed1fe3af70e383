package app.main.guide;

import android.view.View;

import com.obnotro.vc.func.main.guide.FemaleNewUserGuideActivity;

/**
 * Skip button handler; skips the intro to the call guide, passing the "1" argument.
 */
public final class SkipClickListener implements View.OnClickListener {
    public final FemaleNewUserGuideActivity activity;

    @Override
    public final void onClick(View view) {
        activity.playCallGuide("1");
    }

    public SkipClickListener(FemaleNewUserGuideActivity femaleNewUserGuideActivity) {
        this.activity = femaleNewUserGuideActivity;
    }
}
