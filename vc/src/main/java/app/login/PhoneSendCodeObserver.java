/*
 * Observes the result of a verification code send on the phone login screen. Every value first
 * sets the activity's phoneValid back to true, allowing another submit. When the value is true, it
 * stores the view model's country code in UserInfoMgr. It then records the send time and
 * increments the send count in LoginPreferences for the entered number, and opens LoginVCActivity
 * with the number and the view model's phoneCode. PhoneSubmitClickListener reads that same time
 * and count to limit sends.
 */
package app.login;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.ActivityLoginPhoneBinding;
import com.obnotro.vc.func.login.LoginPhoneActivity;
import com.obnotro.vc.func.login.LoginPhoneViewModel;
import com.obnotro.vc.func.login.LoginVCActivity;

import app.user.info.UserInfoMgr;
import app.login.country.LoginPreferences;
import app.image.MMKVProperty;

import java.util.Objects;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

/**
 * Once a code has been sent, stores the send time and count for the number and opens {@link LoginVCActivity}.
 */
public final class PhoneSendCodeObserver implements Observer {
    public final LoginPhoneActivity activity;

    public PhoneSendCodeObserver(LoginPhoneActivity loginPhoneActivity) {
        this.activity = loginPhoneActivity;
    }

    @Override
    public final void onChanged(Object t) {
        Boolean needRequest = (Boolean) t;
        int defaultInt = LoginPhoneActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The flag is reset before the null check and before the true/false split, so a false
        // result also lets the user submit again.
        activity.phoneValid = true;
        Intrinsics.checkNotNullExpressionValue(needRequest, "it");
        if (needRequest) {
            UserInfoMgr userInfoMgr = UserInfoMgr.getInstance();
            LoginPhoneViewModel viewModel = activity.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Throws an uninitialized-property error if the view model is not set; the country
            // code is stored before any preference is written.
            userInfoMgr.setPhoneCountryCode(viewModel.countryCode);
            LoginPreferences.Companion companion = LoginPreferences.Companion;
            ActivityLoginPhoneBinding activityLoginPhoneBinding = activity.binding;
            if (activityLoginPhoneBinding != null) {
                String phone = activityLoginPhoneBinding.etPhone.getText().toString();
                Objects.requireNonNull(companion);
                Intrinsics.checkNotNullParameter(phone, "phone");
                // The key prefix is set to the entered number before time and count are touched,
                // the same order PhoneSubmitClickListener uses before reading them.
                companion.setKeyPrefix(phone);
                long currentTimeMillis = System.currentTimeMillis();
                companion.setTime(currentTimeMillis);
                // The count grows by one per true result: for example, a stored 2 becomes 3. With
                // 3 stored, PhoneSubmitClickListener refuses further sends until more than 24
                // hours have passed since the stored time.
                companion.setCount(companion.getCount() + 1);
                LoginPhoneViewModel viewModel2 = activity.viewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Context context = activity;
                String str = viewModel2.phoneCode;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(phone, "phone");
                Intrinsics.checkNotNullParameter(str, "phoneCode");
                Intent intent = new Intent(context, LoginVCActivity.class);
                // PHONE_NUM is the raw field text without the secondTextView prefix; the view
                // model's phoneCode travels separately as PHONE_CODE.
                intent.putExtra("PHONE_NUM", phone);
                intent.putExtra("PHONE_CODE", str);
                context.startActivity(intent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
