/*
 * Click listener for one first-recharge product row; a click forwards that product to the
 * adapter's product-click callback and does nothing when no callback is set.
 */
package app.pay;

import android.view.View;

import com.obnotro.pay.FirstRechargeAdapter;
import com.obnotro.vc.bean.Product;
import kotlin.jvm.functions.Function1;

public final class FirstRechargeClickListener implements View.OnClickListener {
    public final FirstRechargeAdapter adapter;
    public final Product product;

    public FirstRechargeClickListener(FirstRechargeAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so one set after binding still applies.
        Function1 onItemClick = adapter.getOnProductClick();
        if (onItemClick != null) {
            onItemClick.invoke(product);
        }
    }
}
