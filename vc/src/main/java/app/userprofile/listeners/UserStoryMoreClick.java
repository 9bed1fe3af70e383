/*
 * Click listener for the story fragment's more button: each click builds a fresh UserMoreDialog
 * and shows it on the host activity's fragment manager rather than the fragment's own child
 * manager.
 */
package app.userprofile.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.obnotro.common.base.BaseDialogFragment;
import com.obnotro.vc.func.userprofile.UserStoryFragment;
import com.obnotro.vc.func.userprofile.dialog.UserMoreDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the "more" dialog on the host activity's fragment manager, using the same "UserMore" tag
 * as the profile screen.
 */
public final class UserStoryMoreClick implements View.OnClickListener {
    public final UserStoryFragment fragment;

    public UserStoryMoreClick(UserStoryFragment userStoryFragment) {
        this.fragment = userStoryFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultFrom = UserStoryFragment.DEFAULT_FROM;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BaseDialogFragment userMoreDialog = new UserMoreDialog();
        // Taking the activity's manager places the dialog at activity level; requireActivity
        // throws if the fragment is detached when the click arrives.
        FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
        // Because the tag matches the profile screen's, lookups by "UserMore" find either dialog
        // the same way.
        userMoreDialog.show(supportFragmentManager, "UserMore");
    }
}
