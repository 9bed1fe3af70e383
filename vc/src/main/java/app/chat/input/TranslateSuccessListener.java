/*
 * Handles a language-detection result for one message in a MessageTranslateView. When the detected
 * code is determined and differs from the device language, it makes the view visible, binds the
 * message id and language, and sets state 0.
 */
package app.chat.input;

import android.view.View;

import app.chat.room.controller.DeviceInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.obnotro.common.XLog;
import com.obnotro.vc.widget.MessageTranslateView;

import kotlin.jvm.internal.Intrinsics;

public final class TranslateSuccessListener implements OnSuccessListener {
    public final MessageTranslateView view;
    public final String id;

    public TranslateSuccessListener(MessageTranslateView messageTranslateView, String str) {
        this.view = messageTranslateView;
        this.id = str;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        String language = (String) obj;
        int defaultState = MessageTranslateView.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(view, "this$0");
        Intrinsics.checkNotNullParameter(id, "$id");
        XLog.Companion.info("about_chat", "识别出的语言:" + language);
        // "und" is the undetermined-language tag; that result, or a match with the system
        // language, leaves the view untouched.
        if (!Intrinsics.areEqual(language, "und") && !Intrinsics.areEqual(language, DeviceInfo.INSTANCE.getSystemLanguage())) {
            view.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(language, "it");
            view.bindMessage(id, language, "");
            view.updateState(0);
        }
    }
}
