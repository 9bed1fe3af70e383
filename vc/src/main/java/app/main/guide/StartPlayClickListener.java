package app.main.guide;

import android.view.View;

import com.obnotro.vc.databinding.ActivityFemaleNewUserGuideBinding;
import com.obnotro.vc.func.main.guide.FemaleNewUserGuideActivity;
import com.obnotro.vc.func.main.guide.FemaleNewUserGuideViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.Player;

/**
 * Handles the button that ends the call guide: marks it clicked, pauses any playing video, then ends the guide.
 */
public final class StartPlayClickListener implements View.OnClickListener {
    public final FemaleNewUserGuideActivity activity;

    @Override
    public final void onClick(View view) {
        // Set before endGuide, so the result dialog later reports the guide as ended by the
        // user.
        activity.startClicked = true;
        ActivityFemaleNewUserGuideBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The player is fetched again at each step and null-checked, so a missing player skips
        // pausing but still ends the guide.
        if (binding.playerView.getPlayer() != null) {
            ActivityFemaleNewUserGuideBinding binding1 = activity.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Player player = binding1.playerView.getPlayer();
            // Pauses only when the player reports it is playing; the setPlayWhenReady(false) call follows only
            // then.
            if (player != null && player.isPlaying()) {
                ActivityFemaleNewUserGuideBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Player player1 = binding2.playerView.getPlayer();
                if (player1 != null) {
                    player1.setPlayWhenReady(false);
                }
            }
        }
        // Throws if the view model was never set; the guide cannot end without it.
        FemaleNewUserGuideViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.endGuide();
    }

    public StartPlayClickListener(FemaleNewUserGuideActivity femaleNewUserGuideActivity) {
        this.activity = femaleNewUserGuideActivity;
    }
}
