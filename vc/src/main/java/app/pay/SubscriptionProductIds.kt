/*
 * A shared, mutable list of three subscription product id strings: year, month and week.
 */
package app.pay

object SubscriptionProductIds {
    val SUBSCRIPTION_PRODUCT_IDS = arrayListOf(
        "com.video.andr.year",
        "com.video.andr.month",
        "com.video.andr.week"
    )
}
