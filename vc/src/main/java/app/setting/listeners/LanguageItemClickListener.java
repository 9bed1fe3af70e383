/*
 * Click handler for one row of the language list, bound to that row's index in the activity's
 * languages list.
 */
package app.setting.listeners;

import android.view.View;

import com.obnotro.vc.func.setting.LanguageActivity;

public final class LanguageItemClickListener implements View.OnClickListener {

    public final LanguageActivity activity;
    /**
     * The index into getLanguages(); it is read on each click, not cached as a language.
     */
    public final int position;

    public LanguageItemClickListener(LanguageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Tapping the row that is already checked does nothing. Otherwise the row's language
        // becomes current and loadLanguages is called again.
        if (!activity.getLanguages().get(position).isCheck()) {
            activity.setCurrentLanguage(activity.getLanguages().get(position).getLanguage());
            activity.loadLanguages();
        }
    }
}
