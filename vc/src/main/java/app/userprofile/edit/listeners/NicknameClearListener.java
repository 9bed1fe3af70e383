/*
 * Empties the nickname field and deselects the save button in one click. Because
 * NicknameSaveListener only acts while tvSave is selected, clearing leaves saving disabled until
 * tvSave is selected again.
 */
package app.userprofile.edit.listeners;

import android.view.View;

import com.obnotro.vc.databinding.ActivityEditNicknameBinding;
import com.obnotro.vc.func.userprofile.edit.EditNickNameActivity;

public final class NicknameClearListener implements View.OnClickListener {
    public final EditNickNameActivity activity;

    public NicknameClearListener(EditNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ActivityEditNicknameBinding binding = activity.binding;
        binding.etNickname.getText().clear();
        ActivityEditNicknameBinding binding1 = activity.binding;
        binding1.tvSave.setSelected(false);
    }
}
