/*
 * A lazily created singleton whose lastPurchasedProduct string is read and written through
 * MMKVProperty.ofUser under one key, defaulting to empty.
 */
package app.pay

import app.image.MMKVProperty

class PurchaseStore private constructor() {
    var lastPurchasedProduct: String by MMKVProperty.ofUser<String>(
        "KEY_LAST_PURCHASED_PRODUCT",
        ""
    )

    companion object {
        private val instance: Lazy<PurchaseStore> = lazy { PurchaseStore() }
        fun getInstance(): PurchaseStore = instance.value
    }
}
