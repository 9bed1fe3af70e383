/*
 * Starts the final registration submission when the info step's next button is tapped while
 * selected. It turns on the view model's loading flag. A local avatar file that OssManager does
 * not report as user media is compressed and uploaded, and the result goes to
 * AvatarUploadListener. Otherwise ImageScanJob is launched with RegisterDoneCallback and
 * RegisterErrorCallback.
 */
package app.register;

import android.view.View;

import com.obnotro.vc.databinding.ActivityRegisterBinding;
import com.obnotro.vc.func.register.RegisterActivity;
import com.obnotro.vc.func.register.RegisterViewModel;

import app.image.ImageCompressor;
import app.chat.room.controller.OssManager;
import app.im.message.CommonUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;

public final class SubmitRegisterClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public SubmitRegisterClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegisterActivity registerActivity = this.activity;
        int stable = RegisterActivity.$stable;
        Intrinsics.checkNotNullParameter(registerActivity, "this$0");
        ActivityRegisterBinding activityRegisterBinding = registerActivity.binding;
        if (activityRegisterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // An unselected next button makes the tap a no-op, so the loading flag is not turned on.
        if (activityRegisterBinding.layoutInfo.nextButton.isSelected()) {
            RegisterViewModel registerViewModel = registerActivity.viewModel;
            if (registerViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            CommonUtils.setLiveValue(registerViewModel.loading, Boolean.TRUE);
            // a local avatar file is compressed and uploaded first
            if (!StringsKt.startsWith(registerViewModel.request.getAvatar(), "http://", false)
                    && !StringsKt.startsWith(registerViewModel.request.getAvatar(), "https://", false)) {
                if (!OssManager.getInstance().isUserMedia(registerViewModel.request.getAvatar())) {
                    // Compression gets the same path as both source and destination. The length
                    // for the upload is read only after this call returns.
                    ImageCompressor.compressImage(registerViewModel.request.getAvatar(), registerViewModel.request.getAvatar());
                    // The long file length is narrowed to int for the upload. Returning here skips
                    // the scan job and leaves the rest of registration to AvatarUploadListener.
                    OssManager.getInstance().upload(registerViewModel.request.getAvatar(), (int) new File(registerViewModel.request.getAvatar()).length(), new AvatarUploadListener(registerViewModel));
                    return;
                }
            }
            // This path is taken both for web URLs and for paths OssManager already reports as
            // user media.
            CommonUtils.launchWithCallbacks(registerViewModel, new ImageScanJob(registerViewModel), new RegisterDoneCallback(registerViewModel), new RegisterErrorCallback(registerViewModel));
        }
    }
}
