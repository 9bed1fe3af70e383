/*
 * Opens the report dialog for one user from the current activity. It stores the profile and report
 * source 3 on the activity-scoped view model, then shows a new report dialog tagged
 * "ReportDialog".
 */
package app.match.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.obnotro.common.base.BaseActivity;
import com.obnotro.common.base.BaseDialogFragment;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.userprofile.UserMoreViewModel;
import com.obnotro.vc.func.userprofile.dialog.ReportDialog;
import com.obnotro.vc.util.WindowLifecycle;

public final class ReportUserClickListener implements View.OnClickListener {
    public final UserProfile profile;

    public ReportUserClickListener(UserProfile userProfile) {
        this.profile = userProfile;
    }

    @Override
    public final void onClick(View view) {
        // The cast requires the current activity to be a BaseActivity; when there is no current
        // activity the tap does nothing.
        FragmentActivity activity = (BaseActivity) WindowLifecycle.INSTANCE.getCurrentActivity();
        if (activity != null) {
            // A ViewModelProvider on the activity returns the instance held for that activity, so
            // these fields are written onto that shared model before the dialog is shown.
            UserMoreViewModel model = new ViewModelProvider(activity).get(UserMoreViewModel.class);
            model.profile = profile;
            model.reportSource = 3;
            BaseDialogFragment fragment = new ReportDialog();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            fragment.show(supportFragmentManager, "ReportDialog");
        }
    }
}
