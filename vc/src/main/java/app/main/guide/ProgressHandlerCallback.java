/*
 * Polling loop that posts video playback progress, as a fraction of duration, into the view
 * model's progress value and then reschedules itself on the view model's handler every 20 ms.
 */
package app.main.guide;

import android.os.Handler;
import android.os.Message;

import com.obnotro.vc.func.main.guide.FemaleNewUserGuideViewModel;

import app.im.message.CommonUtils;

import com.google.android.exoplayer2.Player;

public final class ProgressHandlerCallback implements Handler.Callback {
    public final FemaleNewUserGuideViewModel viewModel;

    @Override
    public final boolean handleMessage(Message message) {
        Player player = viewModel.getPlayer();
        long position = player != null ? player.getCurrentPosition() : 1L;
        Player player1 = viewModel.getPlayer();
        // Without a player, both position and duration fall back to 1, giving progress 1.0. For
        // example, position 4950 of 5000 gives 0.99, which is then snapped to 1.0.
        float progress = position * 1.0F / (player1 != null ? player1.getDuration() : 1L);
        // snap to the end once playback is nearly finished
        if (progress >= 0.99F) {
            CommonUtils.postValue(viewModel.getProgress(), 1.0F);
        } else {
            CommonUtils.postValue(viewModel.getProgress(), progress);
        }
        // The reschedule is unconditional, so the loop stops only if message 0 is removed from
        // this handler.
        viewModel.getHandler().sendEmptyMessageDelayed(0, 20L);
        return true;
    }

    public ProgressHandlerCallback(FemaleNewUserGuideViewModel femaleNewUserGuideViewModel) {
        this.viewModel = femaleNewUserGuideViewModel;
    }
}
