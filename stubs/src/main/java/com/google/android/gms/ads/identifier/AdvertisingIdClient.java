// Stand-in for Play services' AdvertisingIdClient (which binds to the Play services app): there is no
// Play services here, so the id is null unless a test sets one with setAdvertisingIdInfo.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    private static volatile Info info = new Info(null, false);

    /**
     * Returns at once on any thread, unlike Play services, whose call blocks and throws
     * IllegalStateException on the main thread.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return info;
    }

    /** Sets what getAdvertisingIdInfo returns (for tests). */
    public static void setAdvertisingIdInfo(Info value) {
        info = value;
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
