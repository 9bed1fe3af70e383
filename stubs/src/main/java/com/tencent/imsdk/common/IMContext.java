// Stand-in for the Tencent IM SDK's IMContext: holds the application context and runs work on the main thread.
package com.tencent.imsdk.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class IMContext {
    private static final IMContext INSTANCE = new IMContext();
    private Context context;
    private Handler mainHandler;

    public static IMContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getApplicationContext() {
        return context;
    }

    /** Posts the task to the main looper (as the SDK does for its callbacks). */
    public void runOnMainThread(Runnable runnable) {
        synchronized (this) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
