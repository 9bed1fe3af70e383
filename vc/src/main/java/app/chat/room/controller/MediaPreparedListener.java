/*
 * Once the MediaPlayer is prepared, tells every AudioPlayer playback listener, strong and soft,
 * that playback stopped, then starts the owner's player and marks it as playing.
 */
package app.chat.room.controller;

import android.media.MediaPlayer;

import java.lang.ref.SoftReference;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer owner;

    public MediaPreparedListener(AudioPlayer audioPlayer) {
        this.owner = audioPlayer;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        for (AudioPlayer.PlaybackCallback listener : owner.getListeners()) {
            listener.onPlaybackStopped();
        }
        // Soft listeners whose referent has already been garbage-collected are skipped.
        for (SoftReference<AudioPlayer.PlaybackCallback> softReference : owner.getSoftListeners()) {
            AudioPlayer.PlaybackCallback softListener = softReference.get();
            if (softListener != null) {
                softListener.onPlaybackStopped();
            }
        }
        // Listeners are notified before start, and playing is set only after start returns.
        owner.player.start();
        owner.playing = true;
    }
}
