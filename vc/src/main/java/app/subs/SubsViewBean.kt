/*
 * Holds one plan's display values: product id, price texts, period, remark and free diamonds.
 */
package app.subs

data class SubsViewBean(
    var productId: String,
    var price: String,
    var period: Int,
    var remark: String,
    var priceOfWeek: String,
    var textOfSave: String,
    var originalPrice: String,
    var freeDiamond: Int
)
