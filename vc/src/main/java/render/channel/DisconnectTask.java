/*
 * Runnable that detaches a consumer from whichever channel list holds it, recycling the consumer
 * first. When both lists are then empty, it queues releaseContext on the same channel handler.
 */
package render.channel;

import android.util.Log;

import render.consumer.Consumer;

public final class DisconnectTask implements Runnable {

    public final ChannelThread channel;
    public final Consumer consumer;

    public DisconnectTask(ChannelThread channelThread, Consumer consumer) {
        this.channel = channelThread;
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        // The on-screen list is checked first. A consumer in neither list is left alone, but the
        // emptiness check below still runs.
        if (channel.onScreenConsumers.contains(consumer)) {
            // recycle runs while the consumer is still attached, so its EGL surface is destroyed
            // with the channel's display before removal.
            consumer.recycle();
            channel.onScreenConsumers.remove(consumer);

            Log.d(ChannelThread.TAG, "On-screen consumer disconnected:" + consumer);

        } else if (channel.offScreenConsumers.contains(consumer)) {
            consumer.recycle();
            channel.offScreenConsumers.remove(consumer);

            Log.d(ChannelThread.TAG, "Off-screen consumer disconnected:" + consumer);
        }

        if (channel.onScreenConsumers.isEmpty() && channel.offScreenConsumers.isEmpty()) {
            // The call is posted rather than made directly, so releaseContext runs after tasks
            // already queued on this handler.
            channel.handler.post(()->channel.releaseContext());
        }
    }
}
