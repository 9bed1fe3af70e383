/*
 * Runnable that runs on a channel thread and adds a consumer to one of the channel's two consumer
 * lists, after ensureUnique has been called with the consumer's surface and id. A mode other than
 * 0 or 1 changes nothing.
 */
package render.channel;

import render.consumer.Consumer;

public final class ConnectTask implements Runnable {

    public final ChannelThread channel;
    public final int mode;
    public final Consumer consumer;

    public ConnectTask(ChannelThread channelThread, int mode, Consumer consumer) {
        this.channel = channelThread;
        this.mode = mode;
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        // mode 0 attaches an on-screen consumer, mode 1 an off-screen one
        if (mode == 0) {
            // ensureUnique runs before add, so it checks the list as it stood before this consumer
            // joins.
            channel.ensureUnique(channel.onScreenConsumers, consumer.getSurface(), consumer.getId());
            channel.onScreenConsumers.add(consumer);
            // A new on-screen consumer copies the channel's current rotation right away;
            // off-screen consumers never get a rotation here.
            consumer.setRotation(channel.rotation);
        } else if (mode == 1) {
            channel.ensureUnique(channel.offScreenConsumers, consumer.getSurface(), consumer.getId());
            channel.offScreenConsumers.add(consumer);
        }
    }
}
