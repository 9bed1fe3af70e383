/*
 * Submits the entered verification code to complete a phone login. On a tap while the submit
 * button is selected, it marks the view model busy and builds a JSON body holding device info, the
 * full phone number and a LOGIN code type. It then assembles a request with a signature, JSON
 * content headers and basic auth taken from the login cache keys. The request runs through the
 * shared HttpClient, and its result flows through SmsCodeCallback into PhoneLoginCallback, which
 * wraps the repository, the phone number and a LoginVCTokenHandler.
 */
package app.login;

import android.text.TextUtils;
import android.view.View;

import com.obnotro.common.XLog;
import com.obnotro.libs.account.http.Request;
import com.obnotro.vc.databinding.ActivityLoginVcBinding;
import com.obnotro.vc.func.login.LoginVCActivity;
import com.obnotro.vc.func.login.LoginVCViewModel;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import account.device.DeviceInfo;
import account.http.HttpClient;
import account.http.RequestTask;
import account.login.LoginCache;
import account.login.LoginManager;
import account.store.AccountApi;
import account.store.SmsCodeCallback;
import app.im.message.CommonUtils;
import app.login.auth.PhoneLoginCallback;
import app.login.auth.VerificationCodeSender;
import kotlin.Pair;

public final class SendVerifyCodeClickListener implements View.OnClickListener {
    public final LoginVCActivity activity;

    public SendVerifyCodeClickListener(LoginVCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityLoginVcBinding activityLoginVcBinding = activity.binding;
        // The selected state of the submit button works as the enabled gate; a tap on an
        // unselected button does nothing.
        if (activityLoginVcBinding.btnSubmit.isSelected()) {
            LoginVCViewModel loginVCViewModel = activity.viewModel;
            String verifyCode = activity.code;
            StringBuilder builder = new StringBuilder();
            builder.append(activity.phoneCode);
            builder.append(activity.phone);
            String phoneNumber = builder.toString();
            // Posting (true, true) drives SendProgressObserver's send-button branch, which shows
            // its progress bar before any request is built.
            CommonUtils.updateLiveData(loginVCViewModel.pairResult, new Pair<>(Boolean.TRUE, Boolean.TRUE));
            VerificationCodeSender verificationCodeSender = loginVCViewModel.repository;
            LoginVCTokenHandler verifyResultHandler = new LoginVCTokenHandler(loginVCViewModel, phoneNumber);
            PhoneLoginCallback phoneLoginCallback = new PhoneLoginCallback(verificationCodeSender, phoneNumber, verifyResultHandler);
            AccountApi accountApi = AccountApi.INSTANCE;
            // An empty or null code is reported through the callback as failure -3, with the
            // message VERIFICATION_CODE_EMPTY, and no request is sent.
            if (TextUtils.isEmpty(verifyCode)) {
                phoneLoginCallback.onFailure(-3, "VERIFICATION_CODE_EMPTY", new Exception("verification code can not be empty"));
                return;
            }
            JSONObject deviceJson = DeviceInfo.getDeviceJson(LoginManager.getContext());
            JSONObject requestJson = new JSONObject();
            // A JSONException here is only logged, so the request still goes out with whatever
            // fields were added before the failure.
            try {
                requestJson.put("device", deviceJson);
                if ("mobile".equals("mobile")) {
                    requestJson.put("phonenumber", phoneNumber);
                } else {
                    requestJson.put("mobile", phoneNumber);
                }
                requestJson.put("verification_code_type", "LOGIN");
            } catch (JSONException exception) {
                XLog xLog = XLog.INSTANCE;
                String message = exception.getMessage();
                xLog.e("HttpUtil", message);
                xLog.e("HttpUtil", exception.toString());
            }
            Request.Builder createRequestBuilder = accountApi.createRequestBuilder();
            createRequestBuilder.setHost(AccountApi.host);
            // The code travels in the path, not the body; for example, code 123456 gives
            // /api/v3/mobile/verification_code/123456.
            String format = String.format("/api/v3/%s/verification_code/%s", Arrays.copyOf(new Object[]{"mobile", verifyCode}, 2));
            createRequestBuilder.setPath(format);
            // The login cache must be initialised before this point, or an
            // IllegalArgumentException escapes the click handler.
            if (!LoginCache.cacheEnabled) {
                throw new IllegalArgumentException("the context have not init".toString());
            }
            // The cache keys are read by position: index 2 gives the signature, index 0 the user
            // and index 1 the password, and a null entry becomes an empty string.
            String[] keys = LoginCache.cacheKeys;
            String signature = keys[2];
            createRequestBuilder.header(true, "X-Signature", signature == null ? "" : signature);
            // Replace any existing value of each header
            if (createRequestBuilder.headers.containsKey("Content-Type")) {
                createRequestBuilder.headers.remove("Content-Type");
            }
            createRequestBuilder.headers.put("Content-Type", "application/json");
            if (createRequestBuilder.headers.containsKey("Accept")) {
                createRequestBuilder.headers.remove("Accept");
            }
            createRequestBuilder.headers.put("Accept", "application/json");
            boolean enabled = LoginCache.cacheEnabled;
            if (!enabled) {
                throw new IllegalArgumentException("the context have not init".toString());
            }
            String authUser = keys[0];
            if (authUser == null) {
                authUser = "";
            }
            if (!enabled) {
                throw new IllegalArgumentException("the context have not init".toString());
            }
            String authPassword = keys[1];
            String basicAuth = accountApi.basicAuth(authUser, authPassword != null ? authPassword : "");
            // The Authorization header is set only when basicAuth returns a non-empty string;
            // otherwise the request goes out without it.
            if (basicAuth.length() != 0) {
                if (createRequestBuilder.headers.containsKey("Authorization")) {
                    createRequestBuilder.headers.remove("Authorization");
                }
                createRequestBuilder.headers.put("Authorization", basicAuth);
            }
            // The body is the serialised JSON, matching the application/json Content-Type set
            // above.
            createRequestBuilder.body = requestJson.toString();
            Request request = createRequestBuilder.build();
            RequestTask requestTask = new RequestTask(request, new SmsCodeCallback(phoneLoginCallback));
            // The response reaches the login flow only through SmsCodeCallback, which passes it on
            // to phoneLoginCallback.
            HttpClient.getInstance().execute(requestTask);
        }
    }
}
