/*
 * Holds a ProfileCallback as the UserSdk.ProfileListener handed to the SDK; the code here only
 * stores it.
 */
package app.account.callback;

import account.login.listener.ProfileCallback;

import sdk.UserSdk;

public final class AccountSdkListener implements UserSdk.ProfileListener {

    public final ProfileCallback callback;

    public AccountSdkListener(ProfileCallback profileCallback) {
        this.callback = profileCallback;
    }
}
