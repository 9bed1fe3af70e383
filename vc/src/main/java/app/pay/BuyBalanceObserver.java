/*
 * Lifecycle observer that shows the balance on the buy screen as a whole number; the int cast
 * drops the fraction, so 12.9 shows as 12.
 */
package app.pay;

import androidx.lifecycle.Observer;

import com.obnotro.pay.BuyActivity;

public final class BuyBalanceObserver implements Observer {
    public final BuyActivity activity;

    public BuyBalanceObserver(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Float value = (Float) o;
        activity.binding.tvBalance.setText(String.valueOf((int) value.floatValue()));
    }
}
