/*
 * Closes the language screen on a back click by calling finish on the activity; the pending
 * language choice is not saved.
 */
package app.setting.listeners;

import android.view.View;

import com.obnotro.vc.func.setting.LanguageActivity;

/**
 * 当用户点击返回按钮时关闭页面
 */
public final class LanguageBackClickListener implements View.OnClickListener {

    public final LanguageActivity activity;

    @Override
    public void onClick(View view) {
        activity.finish();
    }

    public LanguageBackClickListener(LanguageActivity activity) {
        this.activity = activity;
    }
}
