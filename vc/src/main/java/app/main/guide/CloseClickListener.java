package app.main.guide;

import android.view.View;

import com.obnotro.vc.func.main.guide.FemaleNewUserGuideActivity;

/**
 * Close button handler that simply finishes the guide activity.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final FemaleNewUserGuideActivity this$0;

    @Override
    public final void onClick(View view) {
        this$0.finish();
    }

    public CloseClickListener(FemaleNewUserGuideActivity femaleNewUserGuideActivity) {
        this.this$0 = femaleNewUserGuideActivity;
    }
}
