/*
 * Click handler for the phone login submit button, with a per-number send limit. It acts only
 * while the activity's phoneValid is true, and clears it on a permitted send so further taps are
 * ignored until PhoneSendCodeObserver sets it back. The limit uses the time and count stored in
 * LoginPreferences for the entered number. A permitted send builds the full number and sets the
 * view model's buttonEnabled to true. It then starts a verification code send with a
 * SendCodeCallback. A refused send shows a toast.
 */
package app.login;

import android.view.View;

import com.video.andr.R;
import com.obnotro.vc.databinding.ActivityLoginPhoneBinding;
import com.obnotro.vc.func.login.LoginPhoneActivity;
import com.obnotro.vc.func.login.LoginPhoneViewModel;

import app.im.message.CommonUtils;
import app.image.MMKVProperty;
import app.image.ToastUtils;
import app.login.country.LoginPreferences;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneSubmitClickListener implements View.OnClickListener {
    public final LoginPhoneActivity activity;

    public PhoneSubmitClickListener(LoginPhoneActivity loginPhoneActivity) {
        this.activity = loginPhoneActivity;
    }

    @Override
    public final void onClick(View v) {
        int defaultInt = LoginPhoneActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // When phoneValid is false, the click does nothing at all.
        if (activity.phoneValid) {
            LoginPreferences.Companion companion = LoginPreferences.Companion;
            ActivityLoginPhoneBinding activityLoginPhoneBinding = activity.binding;
            if (activityLoginPhoneBinding != null) {
                String phone = activityLoginPhoneBinding.etPhone.getText().toString();
                Objects.requireNonNull(companion);
                Intrinsics.checkNotNullParameter(phone, "phone");
                // The prefix is set to the entered number first, so the time and count read below
                // belong to this number.
                companion.setKeyPrefix(phone);
                long currentTimeMillis = System.currentTimeMillis();
                boolean allowed = false;
                // The time of the last recorded send for this number, compared against now.
                long longValue = companion.getTime();
                // The send count resets after a day; otherwise at most 3 sends are allowed.
                if (currentTimeMillis - longValue > 86400000L) {
                    // Example: a stored time 25 hours ago is 90000000 ms, which is more than
                    // 86400000, so the count resets to 0 and the send is allowed. A time 2 hours
                    // ago with a count of 3 leaves allowed false. The count is not incremented
                    // here; PhoneSendCodeObserver does that when it receives true.
                    companion.setCount(0);
                    allowed = true;
                } else if (companion.getCount() < 3) {
                    allowed = true;
                }
                if (allowed) {
                    // Cleared before sending, so repeated taps are ignored until
                    // PhoneSendCodeObserver sets it to true again.
                    activity.phoneValid = false;
                    StringBuilder sb = new StringBuilder();
                    ActivityLoginPhoneBinding activityLoginPhoneBinding2 = activity.binding;
                    if (activityLoginPhoneBinding2 != null) {
                        sb.append(activityLoginPhoneBinding2.secondTextView.getText());
                        ActivityLoginPhoneBinding activityLoginPhoneBinding3 = activity.binding;
                        if (activityLoginPhoneBinding3 != null) {
                            sb.append(activityLoginPhoneBinding3.etPhone.getText());
                            // The full number is the secondTextView text followed by the field
                            // text: "+1" and "5550100" give "+15550100".
                            String phone2 = sb.toString();
                            LoginPhoneViewModel viewModel = activity.viewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Intrinsics.checkNotNullParameter(phone2, "phone");
                            // buttonEnabled is set to TRUE before the request starts.
                            CommonUtils.setLiveValue(viewModel.buttonEnabled, Boolean.TRUE);
                            viewModel.helper.sendVerificationCode(phone2, new SendCodeCallback(viewModel));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shown when the limit refuses the send. phoneValid stays true, so the user can
                // tap again once the limit allows.
                ToastUtils.INSTANCE.showToastRes(R.string.vz, R.layout.gm, android.view.Gravity.CENTER, 0);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
