package app.render;

import com.obnotro.beauty.nama.FURenderer;

import e.z.c.k_2;

public final class SurfaceCreatedTask implements Runnable{

    public final VideoChatImpl manager;

    public SurfaceCreatedTask(VideoChatImpl manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        k_2.e(manager, "");
        FURenderer fURenderer = manager.beautyRenderer;
        if (fURenderer != null) {
            fURenderer.onSurfaceCreated();
        }
    }
}
