/*
 * Moves focus to the nickname field and then opens the soft keyboard on it.
 */
package app.userprofile.edit.listeners;

import android.widget.EditText;

import com.obnotro.vc.databinding.ActivityEditNicknameBinding;
import com.obnotro.vc.func.userprofile.edit.EditNickNameActivity;

import app.image.ViewExtensions;

public final class NicknameFocusRunnable implements Runnable {
    public final EditNickNameActivity activity;

    public NicknameFocusRunnable(EditNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityEditNicknameBinding binding = activity.binding;
        // Focus is requested first because the soft keyboard serves whichever view holds focus;
        // reversing the order could show the keyboard for a different view.
        binding.etNickname.requestFocus();
        ActivityEditNicknameBinding binding1 = activity.binding;
        EditText etNickname = binding1.etNickname;
        ViewExtensions.showKeyboard(etNickname);
    }
}
