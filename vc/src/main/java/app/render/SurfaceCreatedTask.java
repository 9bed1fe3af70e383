/*
 * A Runnable that, when run, gets the FURenderer from its VideoChatImpl and calls onSurfaceCreated
 * on it, skipping the call when getBeautyRenderer returns null.
 */
package app.render;

import com.obnotro.beauty.nama.FURenderer;

import kotlin.jvm.internal.Intrinsics;

public final class SurfaceCreatedTask implements Runnable{

    public final VideoChatImpl manager;

    public SurfaceCreatedTask(VideoChatImpl manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Throws if manager is null, before the renderer is fetched.
        Intrinsics.checkNotNullParameter(manager, "");
        FURenderer fURenderer = manager.getBeautyRenderer();
        if (fURenderer != null) {
            fURenderer.onSurfaceCreated();
        }
    }
}
