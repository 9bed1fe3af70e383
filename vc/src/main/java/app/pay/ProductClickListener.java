/*
 * Click listener for one product row of the product adapter. Selection is updated and the list
 * redrawn before the click callback runs, so the callback sees the new selection.
 */
package app.pay;

import android.view.View;

import com.obnotro.pay.ProductAdapter;
import com.obnotro.vc.bean.Product;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class ProductClickListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final Product product;

    public ProductClickListener(ProductAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        // In selectable mode only the clicked product stays selected.
        if (adapter.getNeedSelect()) {
            Iterator<Product> iterator = adapter.getProducts().iterator();
            while (iterator.hasNext()) {
                iterator.next().setSelect(false);
            }
            product.setSelect(true);
            // A full redraw is needed because the previously selected row, wherever it sits, must
            // also refresh.
            adapter.notifyDataSetChanged();
        }
        // The callback is optional and is invoked whether or not the adapter is in selectable
        // mode.
        Function1 onItemClick = adapter.getOnProductClick();
        if (onItemClick != null) {
            onItemClick.invoke(product);
        }
    }
}
