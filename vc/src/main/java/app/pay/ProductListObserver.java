/*
 * Lifecycle observer that splits each new product list into first-recharge offers and regular
 * products held by the pay activity, shows both groups, and reports the SKUs for statistics. Both
 * activity lists are cleared and refilled on every update, so they reflect only the latest list.
 * For example, products A (first recharge), B and C give extras [A], regular [B, C], and report
 * text "A#B#C".
 */
package app.pay;

import androidx.lifecycle.Observer;

import app.statistics.StatisticsReporter;
import com.obnotro.pay.BasePayActivity;
import com.obnotro.vc.bean.Product;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProductListObserver implements Observer {
    public final BasePayActivity activity;

    public ProductListObserver(BasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        activity.getExtraProducts().clear();
        ArrayList firstRechargeProducts = activity.getExtraProducts();
        ArrayList filtered = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((Product) item).isFirstRecharge()) {
                filtered.add(item);
            }
        }
        firstRechargeProducts.addAll(filtered);
        // The regular list holds every product that is not a first-recharge offer.
        activity.getProducts().clear();
        activity.getProducts().addAll(list);
        // Subtracting the extras, which were just filled above, leaves only the regular products.
        activity.getProducts().removeAll(activity.getExtraProducts());
        activity.showFirstRechargeProducts(activity.getExtraProducts());
        activity.showProducts(activity.getProducts());
        StatisticsReporter reporter = StatisticsReporter.INSTANCE;
        // Reports all SKUs as a '#'-separated list.
        StringBuffer buffer = new StringBuffer();
        Iterator skuIterator = list.iterator();
        while (skuIterator.hasNext()) {
            buffer.append(((Product) skuIterator.next()).getSku());
            buffer.append("#");
        }
        // The length check skips the trailing-separator removal for an empty list, which reports
        // an empty string.
        if (buffer.length() > 0) {
            buffer.deleteCharAt(StringsKt.getLastIndex(buffer));
        }
        reporter.reportWithDefaults("f000", buffer.toString(), null, null, null, null, null);
    }
}
