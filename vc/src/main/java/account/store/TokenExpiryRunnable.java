/*
 * Saves raw token data through TokenManager, logs the resulting expiry under the AccountSdk tag,
 * and hands the access-token string to a LoginTokenCallback as success.
 */
package account.store;

import account.login.AccessToken;
import account.login.TokenManager;

import account.login.listener.LoginTokenCallback;

import com.obnotro.common.XLog;

public final class TokenExpiryRunnable implements Runnable {

    public final String tokenData;
    public final LoginTokenCallback callback;

    public TokenExpiryRunnable(String tokenData, LoginTokenCallback loginTokenCallback) {
        this.tokenData = tokenData;
        this.callback = loginTokenCallback;
    }

    @Override
    public final void run() {
        AccessToken accessToken = TokenManager.getInstance().saveToken(tokenData);
        // When saveToken returns null, the log line shows null in place of the expiry value.
        XLog.INSTANCE.log("AccountSdk",
                new StringBuilder().append("token\u6709\u6548\u671f:")
                        .append(accessToken != null ? Long.valueOf(accessToken.getExpiresAt()) : null).append('\u79d2')
                        .toString());
        // Success is reported even when no AccessToken was produced; in that case the callback
        // receives null.
        callback.onSuccess(accessToken != null ? accessToken.getAccessToken() : null);
    }
}
