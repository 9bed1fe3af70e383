package app.match.callbacks;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.match.MatchFragment;

import app.agora.call.UserAgoraManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Observes the match success state to resume or pause audio.
 */
public final class MatchSuccessObserver implements Observer {

    public final MatchFragment fragment;

    /**
     * Creates match success observer.
     *
     * @param fragment MatchFragment instance
     */
    public MatchSuccessObserver(MatchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handles match success state change.
     *
     * <p>On success resumes the audio engine and toggles the render view; otherwise pauses the audio engine.
     *
     * @param value Match success flag (true = matched)
     */
    @Override
    public final void onChanged(Object value) {
        Boolean bool = (Boolean) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null flag fails here, so neither branch runs.
        Intrinsics.checkNotNullExpressionValue(bool, "success");
        if (bool) {
            UserAgoraManager.Companion.getInstance().resumeAudioEngine();
            // The render view is toggled only on success; the failure path only pauses audio and
            // leaves the view as it is.
            fragment.toggleRenderView(true);
            return;
        }
        UserAgoraManager.Companion.getInstance().pauseAudioEngine();
    }
}
