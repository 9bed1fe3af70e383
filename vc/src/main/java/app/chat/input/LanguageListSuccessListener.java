/*
 * Receives a detected language code from a Play services Task. When that code appears as a value
 * in the TranslateBarView's languageToCode map, it makes the matching key the source language and
 * calls updateState(1).
 */
package app.chat.input;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageListSuccessListener implements OnSuccessListener {
    public final TranslateBarView owner;

    public LanguageListSuccessListener(TranslateBarView translateBarView) {
        this.owner = translateBarView;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        String languageCode = (String) obj;
        int stateIdle = TranslateBarView.STATE_IDLE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        int size = owner.languageToCode.size();
        // This is a linear scan by index in which the first matching entry wins; when no value
        // equals the code, nothing changes. For example, if an entry maps "English" to "en", a
        // result of "en" sets sourceLanguage to "English".
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(owner.languageToCode.valueAt(i), languageCode)) {
                String keyAt = owner.languageToCode.keyAt(i);
                Intrinsics.checkNotNullExpressionValue(keyAt, "languageToCode.keyAt(i)");
                owner.sourceLanguage = keyAt;
                owner.updateState(1);
                return;
            }
        }
    }
}
