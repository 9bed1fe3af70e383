/*
 * Mirrors a boolean loading state onto the guide activity: true shows the loading indicator and
 * false dismisses it.
 */
package app.main.guide;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.main.guide.FemaleNewUserGuideActivity;

public final class GuideStateObserver implements Observer {
    public final FemaleNewUserGuideActivity activity;

    public /* synthetic */ GuideStateObserver(FemaleNewUserGuideActivity femaleNewUserGuideActivity) {
        this.activity = femaleNewUserGuideActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean loading = (Boolean) obj;
        // The value is unboxed directly, so a null emission throws a NullPointerException.
        if (loading) {
            activity.showLoading();
        } else {
            activity.dismissLoading();
        }
    }
}
