/*
 * Lifecycle observer that writes each new balance into the buy dialog's balance text, truncating
 * the float toward zero by an int cast (7.99 becomes 7).
 */
package app.pay;

import androidx.lifecycle.Observer;

import com.obnotro.pay.BuyDialogActivity;

public final class BuyDialogBalanceObserver implements Observer {
    public final BuyDialogActivity activity;

    public BuyDialogBalanceObserver(BuyDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Float value = (Float) o;
        activity.binding.tvBalance.setText(String.valueOf((int) value.floatValue()));
    }
}
