/*
 * Returns the typed nickname to the calling activity and closes the edit screen, but only while
 * the save button is in its selected state.
 */
package app.userprofile.edit.listeners;

import android.content.Intent;
import android.view.View;

import com.obnotro.vc.databinding.ActivityEditNicknameBinding;
import com.obnotro.vc.func.userprofile.edit.EditNickNameActivity;

public final class NicknameSaveListener implements View.OnClickListener {
    public final EditNickNameActivity activity;

    public NicknameSaveListener(EditNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ActivityEditNicknameBinding binding = activity.binding;
        // tvSave's selected state acts as the enable flag; when it is not selected the click does
        // nothing, for example right after the clear button runs.
        if (binding.tvSave.isSelected()) {
            Intent intent = new Intent();
            ActivityEditNicknameBinding binding1 = activity.binding;
            intent.putExtra("KEY_NICKNAME", binding1.etNickname.getText().toString());
            // setResult comes before finish so that result code 102 and the KEY_NICKNAME extra are
            // in place when the activity closes.
            activity.setResult(102, intent);
            activity.finish();
        }
    }
}
