/*
 * Gives Glide's RequestManagerRetriever a factory whose managers are AppRequestManager instances,
 * each built from the Glide instance, lifecycle, tree node and context passed in.
 */
package app.request;

import android.content.Context;

import androidx.annotation.NonNull;

import app.beauty.glide.AppRequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class ManagerFactory implements RequestManagerRetriever.RequestManagerFactory {

    @NonNull
    @Override
    public RequestManager build(@NonNull Glide imageLoader, @NonNull Lifecycle lifecycle,
                                 @NonNull RequestManagerTreeNode requestTracker, @NonNull Context context) {
        // Creates a new manager on every call, since the factory holds no state of its own.
        return new AppRequestManager(imageLoader, lifecycle, requestTracker, context);
    }
}
