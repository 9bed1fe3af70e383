// Stand-in for Play services' GoogleSignInClient: gives the sign-in Intent (nothing here answers it) and
// signs out locally.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    /**
     * Clears nothing, unlike Play services, which forgets the signed-in account.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
