/*
 * Lifecycle observer that renders a countdown, given in whole seconds, on the buy dialog after
 * converting it to milliseconds for formatting.
 */
package app.pay;

import androidx.lifecycle.Observer;

import im.time.DateUtilsKt;
import com.obnotro.pay.BuyDialogActivity;

public final class BuyDialogCountdownObserver implements Observer {
    public final BuyDialogActivity activity;

    public BuyDialogCountdownObserver(BuyDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Integer seconds = (Integer) o;
        // Multiplying by 1000L makes the result a long, so large second counts cannot overflow
        // int; 90 seconds become 90000 ms.
        activity.binding.tvCountdown.setText(DateUtilsKt.formatDuration(seconds.intValue() * 1000L));
    }
}
