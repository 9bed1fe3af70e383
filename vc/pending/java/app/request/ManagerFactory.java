package app.request;

import android.content.Context;

import androidx.annotation.NonNull;

import app.beauty.glide.AppRequestManager;
import app.image.request.manager.Factories;
import app.image.request.manager.Lifecycle;
import app.image.request.manager.RequestTracker;

public final class ManagerFactory implements Factories.Factory {

    @NonNull
    @Override
    public RequestManager create(@NonNull ImageLoader imageLoader, @NonNull Lifecycle lifecycle,
                                 @NonNull RequestTracker requestTracker, @NonNull Context context) {
        // Each call builds a new AppRequestManager from the four arguments as given, and nothing
        // is cached here.
        return new AppRequestManager(imageLoader, lifecycle, requestTracker, context);
    }
}
