// Stand-in for the Facebook SDK's CallbackManager: routes activity results to login callbacks. No
// Facebook activity is ever started here, so it never handles a result (returns false).
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
