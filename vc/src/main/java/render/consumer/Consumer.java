/*
 * Contract for a render target that a channel draws frames into, with rotation, identity, surface
 * access and cleanup.
 */
package render.consumer;

import render.channel.ChannelThread;
import render.core.FrameInfo;

public interface Consumer {
    void setRotation(int rotation);

    String getId();

    Object getSurface();

    void draw(FrameInfo info, ChannelThread.RenderContext renderContext);

    void recycle();
}
