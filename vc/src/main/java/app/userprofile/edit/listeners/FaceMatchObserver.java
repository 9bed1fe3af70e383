/*
 * Reacts to a face-match result pair of success flag and numeric code on the edit-profile screen.
 * Success clears the request's verify state. Codes 2 and 99 open a result dialog whose cancel and
 * confirm callbacks lead back into the activity. Any other failure notifies the activity and shows
 * a toast chosen by the code.
 */
package app.userprofile.edit.listeners;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity;
import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel;
import com.obnotro.vc.func.userprofile.edit.FaceMatchResultDialog;

import app.image.ToastUtils;
import kotlin.Pair;

public final class FaceMatchObserver implements Observer {
    public final EditProfileActivity activity;

    public FaceMatchObserver(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Pair result = (Pair) obj;
        // The first element is unboxed, so it must be a non-null Boolean; the second is read as a
        // Number for each comparison.
        if ((Boolean) result.getFirst()) {
            EditProfileViewModel viewModel = activity.viewModel;
            viewModel.getRequest().setVerifyState(null);
        } else if (((Number) result.getSecond()).intValue() != 2 && ((Number) result.getSecond()).intValue() != 99) {
            activity.onFaceMatchFailed();
            // Example: (false, 3) calls onFaceMatchFailed and shows the no-face toast; (false, 5)
            // calls it and shows the network-error toast.
            if (((Number) result.getSecond()).intValue() == 3) {
                String string = activity.getString(R.string.check_no_face);
                ToastUtils.INSTANCE.showToast(string);
            } else {
                String string = activity.getString(R.string.network_error_try_again);
                ToastUtils.INSTANCE.showToast(string);
            }
        } else {
            // Result codes 2 and 99 offer the cancel / retry dialog
            FaceMatchResultDialog dialog = new FaceMatchResultDialog(activity);
            // Both callbacks are set before show(), and the dialog's button listeners read them
            // only at click time, so they are in place.
            dialog.setOnCancelListener(new EditProfileRefreshLambda(activity));
            dialog.setOnConfirmListener(new EditProfileVerifyResetLambda(activity));
            dialog.show();
        }
    }
}
