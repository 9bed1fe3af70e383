/*
 * Holds the state every consumer shares: the channel it is attached to, its rotation, a cached
 * transform matrix and its EGL window surface. recycle destroys that surface through the channel's
 * EGL display and sets the flag that makes the next draw build a new one.
 */
package render.consumer;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

import render.channel.ChannelThread;
import render.core.RenderConfig;

public abstract class BaseConsumer implements Consumer {

    public ChannelThread channel;
    /**
     * False until a subclass builds transformMatrix; clearing it forces a rebuild.
     */
    public boolean matrixReady;
    /**
     * Starts true so the first draw creates a surface; volatile because it can be written and read
     * on different threads.
     */
    public volatile boolean surfaceDirty = true;
    public int rotation;
    public RenderConfig settings;
    public float[] transformMatrix = new float[16];
    // working memory
    public float[] rotationMatrix = new float[16];
    public String id;
    public volatile boolean released;
    public EGLSurface eglSurface;

    public BaseConsumer(RenderConfig config) {
        settings = config;
    }


    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void recycle() {

        // Recycle does nothing before the consumer is attached to a channel. A second call is a
        // no-op because eglSurface is set to null.
        if (channel != null && eglSurface != null && eglSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglDestroySurface(channel.renderContext.eglCore.display, eglSurface);
            eglSurface = null;
            surfaceDirty = true;
        }
    }


}
