// Stand-in for Play services' GoogleSignInOptions: which user data a Google sign-in asks for.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /**
     * Asks for the id only here; Play services' DEFAULT_SIGN_IN also requests the basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(true, false, false);

    private final boolean id;
    private final boolean profile;
    private final boolean email;

    private GoogleSignInOptions(boolean id, boolean profile, boolean email) {
        this.id = id;
        this.profile = profile;
        this.email = email;
    }

    public static final class Builder {
        private boolean id;
        private boolean profile;
        private boolean email;

        public Builder(GoogleSignInOptions options) {
            id = options.id;
            profile = options.profile;
            email = options.email;
        }

        public Builder requestId() {
            id = true;
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(id, profile, email);
        }
    }
}
