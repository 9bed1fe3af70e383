package app.chat.input;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reverse-looks up a detected language code to its display label.
 */
public final class LanguageListSuccessListener implements OnSuccessListener {
    public final TranslateBarView owner;

    public LanguageListSuccessListener(TranslateBarView translateBarView) {
        this.owner = translateBarView;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        TranslateBarView translateBarView = this.owner;
        String languageCode = (String) obj;
        int stateIdle = TranslateBarView.STATE_IDLE;
        Intrinsics.checkNotNullParameter(translateBarView, "this$0");
        int size = translateBarView.languageToCode.size();
        // This is a linear scan, and the first matching value wins if codes are duplicated.
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(translateBarView.languageToCode.valueAt(i), languageCode)) {
                String keyAt = translateBarView.languageToCode.keyAt(i);
                Intrinsics.checkNotNullExpressionValue(keyAt, "languageToCode.keyAt(i)");
                translateBarView.sourceLanguage = keyAt;
                translateBarView.updateState(1);
                // When no entry matches, the state and source language are left unchanged.
                return;
            }
        }
    }
}
