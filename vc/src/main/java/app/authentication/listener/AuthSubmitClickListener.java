/*
 * Starts the authentication submit. It sets the view model's verifying flag to true, then hands
 * the entrance path to an AuthenticationListener. The handoff happens either after an OssManager
 * upload or directly when no upload is needed.
 */
package app.authentication.listener;

import android.view.View;

import com.obnotro.vc.func.authentication.AuthenticationActivity;
import com.obnotro.vc.func.authentication.AuthenticationViewModel;

import app.im.message.CommonUtils;
import app.chat.room.controller.OssManager;
import kotlin.text.StringsKt;

import java.io.File;

public final class AuthSubmitClickListener implements View.OnClickListener {
    public final AuthenticationActivity activity;

    public AuthSubmitClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // An uninitialized viewModel throws here, before the verifying flag is set.
        AuthenticationViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        CommonUtils.setLiveValue(viewModel.verifying, java.lang.Boolean.TRUE);
        // A local file that is not yet known to the uploader is uploaded first
        if (!StringsKt.startsWith(viewModel.entrance, "http://", false) && !StringsKt.startsWith(viewModel.entrance, "https://", false)) {
            if (!OssManager.getInstance().isUserMedia(viewModel.entrance)) {
                OssManager.getInstance().upload(viewModel.entrance, (int) new File(viewModel.entrance).length(), new AuthenticationListener(viewModel));
                return;
            }
        }
        // Reached for remote URLs and for local paths the uploader already knows. The listener
        // gets the entrance value unchanged instead of an upload result.
        new AuthenticationListener(viewModel).onSuccess(viewModel.entrance);
    }
}
