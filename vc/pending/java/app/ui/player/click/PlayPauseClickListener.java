/*
 * Toggles playback of a VideoPlayerView on click, choosing the action from its integer playState:
 * state 3 pauses, states 2, 4 and 5 start playing, and any other state does nothing.
 */
package app.ui.player.click;

import android.view.View;

import com.obnotro.common.widget.VideoPlayerView;

import media.player.VideoPlayer;

public final class PlayPauseClickListener implements View.OnClickListener {

    public final VideoPlayerView playerView;

    public PlayPauseClickListener(VideoPlayerView videoPlayerView) {
        this.playerView = videoPlayerView;
    }

    @Override
    public final void onClick(View view) {
        int state = playerView.playState;
        if (state == 3) {
            if (state == 3) {
                VideoPlayer player = playerView.player;
                if (player != null) {
                    player.pause();
                }
            }
        } else if (state == 2 || state == 4 || state == 5) {
            // State 5 first rewinds to position 0 so playback restarts from the beginning; every
            // player call is skipped when the player is null.
            if (state == 5) {
                VideoPlayer player = playerView.player;
                if (player != null) {
                    player.seekTo(0L);
                }
            }
            VideoPlayer player = playerView.player;
            if (player != null) {
                player.play();
            }
        }
    }
}
