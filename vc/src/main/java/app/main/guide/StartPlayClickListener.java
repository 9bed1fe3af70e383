package app.main.guide;

import android.view.View;

import com.obnotro.vc.databinding.ActivityFemaleNewUserGuideBinding;
import com.obnotro.vc.func.main.guide.FemaleNewUserGuideActivity;
import com.obnotro.vc.func.main.guide.FemaleNewUserGuideViewModel;

import e.z.c.Intrinsics;

import i.e.a.b.n2;

/**
 * Handles the start button: marks it clicked, pauses any playing video, then starts the guide.
 */
public final class StartPlayClickListener implements View.OnClickListener {
    public final FemaleNewUserGuideActivity this$0;

    @Override
    public final void onClick(View view) {
        FemaleNewUserGuideActivity activity = this$0;
        // Set before startGuide, so the result dialog later reports the guide as started by the
        // user.
        activity.startClicked = true;
        ActivityFemaleNewUserGuideBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The player is fetched again at each step and null-checked, so a missing player skips
        // pausing but still starts the guide.
        if (binding.playerView.getPlayer() != null) {
            ActivityFemaleNewUserGuideBinding binding1 = activity.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            n2 player = binding1.playerView.getPlayer();
            // Pauses only when the player reports true from H(); the A(false) call follows only
            // then.
            if (player != null && player.H()) {
                ActivityFemaleNewUserGuideBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                n2 player1 = binding2.playerView.getPlayer();
                if (player1 != null) {
                    player1.A(false);
                }
            }
        }
        // Throws if the view model was never set; the guide cannot start without it.
        FemaleNewUserGuideViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.startGuide();
    }

    public StartPlayClickListener(FemaleNewUserGuideActivity femaleNewUserGuideActivity) {
        this.this$0 = femaleNewUserGuideActivity;
    }
}
