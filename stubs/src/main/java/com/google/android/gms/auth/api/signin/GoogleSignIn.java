// Stand-in for Play services' GoogleSignIn: there is no Google account service here, so a sign-in result
// is "cancelled" (ApiException SIGN_IN_CANCELLED), unless a test set an account with setAccountForTest.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static volatile GoogleSignInAccount testAccount;

    /** The account the next sign-in results report (null: cancelled). For tests. */
    public static void setAccountForTest(GoogleSignInAccount account) {
        testAccount = account;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /**
     * Ignores data, unlike Play services, which reads the sign-in result from the Intent; here the
     * outcome comes only from setAccountForTest.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = testAccount;
        return account != null ? Tasks.forResult(account)
                : Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
    }
}
