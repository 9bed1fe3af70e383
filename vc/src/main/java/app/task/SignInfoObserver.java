/*
 * Updates the task center's top section when new sign-in info arrives through LiveData. A null
 * response, or one whose award config does not hold exactly 7 entries, hides the top layout and
 * returns. In that case the activity's stored sign info and the adapter are left as they were.
 * Otherwise the submit button is GONE if the user has already signed and VISIBLE if not, and the
 * top layout is shown. The response is then stored on the activity and handed to the daily check
 * adapter.
 */
package app.task;

import androidx.lifecycle.Observer;

import com.obnotro.vc.bean.SignInfoResponse;
import com.obnotro.vc.databinding.ActivityTaskCenterBinding;
import com.obnotro.vc.func.task.TaskCenterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SignInfoObserver implements Observer {
    public final TaskCenterActivity owner;

    public SignInfoObserver(TaskCenterActivity taskCenterActivity) {
        this.owner = taskCenterActivity;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object object0) {
        SignInfoObserver.initialValue(this.owner, ((SignInfoResponse)object0));
    }

    private static final void initialValue(TaskCenterActivity taskCenterActivity0, SignInfoResponse signInfoResponse0) {
        Intrinsics.checkNotNullParameter(taskCenterActivity0, "this$0");
        if(signInfoResponse0 == null || signInfoResponse0.getAwardConfig().size() != 7) {
            ActivityTaskCenterBinding activityTaskCenterBinding0 = taskCenterActivity0.binding;
            if(activityTaskCenterBinding0 == null) {
                // Throws when binding has not been set yet, so the null assignment after it is
                // never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityTaskCenterBinding0 = null;
            }
            activityTaskCenterBinding0.topLayout.setVisibility(8);
            return;
        }
        ActivityTaskCenterBinding activityTaskCenterBinding1 = taskCenterActivity0.binding;
        if(activityTaskCenterBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTaskCenterBinding1 = null;
        }
        activityTaskCenterBinding1.tvSubmit.setVisibility((signInfoResponse0.getSigned() ? 8 : 0));
        ActivityTaskCenterBinding activityTaskCenterBinding2 = taskCenterActivity0.binding;
        if(activityTaskCenterBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTaskCenterBinding2 = null;
        }
        activityTaskCenterBinding2.topLayout.setVisibility(0);
        // The activity field and the daily check adapter receive the same response object, so both
        // read the same sign state.
        taskCenterActivity0.signInfo = signInfoResponse0;
        taskCenterActivity0.dailyCheckAdapter.setSignInfo(signInfoResponse0);
    }
}
