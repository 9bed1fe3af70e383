/*
 * Runnable that asks the shared static billing client to start connecting again, with the given
 * PayManager as the connection listener, then logs the current retry delay.
 */
package app.pay;

import com.android.billingclient.api.BillingClient;
import com.obnotro.common.XLog;

public final class BillingReconnectTask implements Runnable {
    public final PayManager manager;

    public BillingReconnectTask(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        BillingClient billingClient = PayManager.mBillingClient;
        // The connection outcome arrives later through the manager's listener callbacks, not in
        // this method.
        billingClient.startConnection(manager);
        XLog.INSTANCE.log("PayManager", new StringBuilder("onBillingService reConnected:").append(PayManager.INSTANCE.getRetryDelayMs()).toString());
    }
}
