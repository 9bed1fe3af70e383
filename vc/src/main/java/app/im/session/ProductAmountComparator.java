/*
 * Orders products by ascending amount via the difference of their amounts: amount 3 sorts before
 * amount 7 since 3 - 7 = -4 is negative.
 */
package app.im.session;

import com.obnotro.vc.bean.Product;

import java.util.Comparator;

public final class ProductAmountComparator implements Comparator {

    public static final ProductAmountComparator INSTANCE = new ProductAmountComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Product product = (Product) obj;
        Product product2 = (Product) obj2;
        GoodsManager goodsManager = GoodsManager.INSTANCE;
        return product.getAmount() - product2.getAmount();
    }
}
