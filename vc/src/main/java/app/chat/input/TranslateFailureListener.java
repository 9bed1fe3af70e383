/*
 * Shared, stateless failure handler for a Play services Task: it only logs the exception message
 * under the "about_chat" tag and changes no view state.
 */
package app.chat.input;

import com.google.android.gms.tasks.OnFailureListener;
import com.obnotro.common.XLog;
import com.obnotro.vc.widget.MessageTranslateView;

import kotlin.jvm.internal.Intrinsics;

public final class TranslateFailureListener implements OnFailureListener {
    public static final TranslateFailureListener instance = new TranslateFailureListener();

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int defaultState = MessageTranslateView.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(exc, "it");
        XLog.Companion.info("about_chat", "识别错误:" + exc.getMessage());
    }
}
