/*
 * Handles picking English in a language popup: it writes that name into the owning
 * TranslateBarView's sourceLanguage, calls updateState(1) and then dismisses the popup.
 */
package app.chat.input;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class EnglishOptionClickListener implements View.OnClickListener {
    public final TranslateBarView owner;
    public final PopupWindow popupWindow;

    public EnglishOptionClickListener(TranslateBarView translateBarView, PopupWindow popupWindow) {
        this.owner = translateBarView;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int stateIdle = TranslateBarView.STATE_IDLE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // This is the same field LanguageListSuccessListener fills from languageToCode keys, so a
        // manual pick and a detected language land in one place.
        owner.sourceLanguage = "English";
        owner.updateState(1);
        popupWindow.dismiss();
    }
}
