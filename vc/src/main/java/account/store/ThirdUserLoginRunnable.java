/*
 * Completes a third-party login by storing the token through the TokenManager singleton and then
 * reporting the profile and the new-user flag to the listener.
 */
package account.store;

import account.login.TokenManager;

import account.login.listener.ThirdLoginListener;

import com.obnotro.libs.account.bean.ThirdUserProfile;

public final class ThirdUserLoginRunnable implements Runnable {

    public final String token;
    public final ThirdLoginListener listener;
    public final ThirdUserProfile userProfile;
    public final boolean isNewUser;

    public ThirdUserLoginRunnable(String token, ThirdLoginListener thirdLoginListener, ThirdUserProfile thirdUserProfile, boolean isNewUser) {
        this.token = token;
        this.listener = thirdLoginListener;
        this.userProfile = thirdUserProfile;
        this.isNewUser = isNewUser;
    }

    @Override
    public final void run() {
        // Saving comes first, so the token is already stored when onSuccess runs, and it is saved
        // even when the listener is null.
        TokenManager.getInstance().saveToken(token);
        if (listener != null) {
            listener.onSuccess(userProfile, isNewUser);
        }
    }
}
