/*
 * Keeps up to three channel threads in fixed slots 0 to 2, each created and started only when
 * first asked for. Slot 0 gets an AudioThread and slots 1 and 2 a plain ChannelThread. A thread
 * that has been started gets a Handler on its looper, and callers post work to the channel through
 * that Handler.
 */
package render.channel;

import android.content.Context;
import android.os.Handler;

import render.core.AudioThread;

public class ChannelManager {

    public Context context;

    public ChannelThread[] channels = new ChannelThread[3];

    public ChannelManager(Context context) {
        // The application context is stored so the long-lived channel threads do not keep the
        // caller's context.
        this.context = context.getApplicationContext();
    }

    /**
     * Valid ids are 0, 1 and 2, which match the array length; -1 or 3 throws before the array is
     * indexed.
     */
    public final void checkChannel(int channel) {
        if (channel < 0 || channel > 2) {
            throw new IllegalArgumentException("[ChannelManager] wrong argument: Undefined channel id");
        }
    }


    public void ensureChannel(int channel) {
        checkChannel(channel);
        if (channels[channel] == null) {
            channels[channel] = channel == 0 ? new AudioThread(context, channel) : new ChannelThread(context, channel);
        }
        if (!channels[channel].isAlive()) {
            ChannelThread thread = channels[channel];
            if (!thread.isAlive()) {
                thread.start();
                // The handler exists only after ensureChannel has run, so callers must call
                // ensureChannel before they use channels[i].handler.
                thread.handler = new Handler(thread.getLooper());
            }
        }
    }


}
