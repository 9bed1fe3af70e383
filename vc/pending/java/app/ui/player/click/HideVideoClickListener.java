/*
 * Handles a click by hiding the player view (8 is View.GONE) and then releasing its player; the
 * clicked view argument is not used.
 */
package app.ui.player.click;

import android.view.View;

import com.obnotro.common.widget.VideoPlayerView;

public final class HideVideoClickListener implements View.OnClickListener {

    public final VideoPlayerView playerView;

    public HideVideoClickListener(VideoPlayerView videoPlayerView) {
        this.playerView = videoPlayerView;
    }

    @Override
    public final void onClick(View view) {
        playerView.setVisibility(8);
        playerView.release();
    }
}
