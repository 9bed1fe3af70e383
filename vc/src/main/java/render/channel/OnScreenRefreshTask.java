/*
 * Runnable that holds only its channel and reads channel.rotation each time it runs, so it applies
 * the value current at run time, not at construction.
 */
package render.channel;

import render.consumer.Consumer;

// pushes the channel rotation to every on-screen consumer
public final class OnScreenRefreshTask implements Runnable {

    public final ChannelThread channel;

    public OnScreenRefreshTask(ChannelThread channelThread) {
        this.channel = channelThread;
    }

    @Override
    public final void run() {
        // Off-screen consumers are not touched.
        for (Consumer consumer : channel.onScreenConsumers) {

            consumer.setRotation(channel.rotation);
        }
    }


}
