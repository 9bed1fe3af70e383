/*
 * Holds one shared, mutable ArrayList of eleven product id strings, kept in declaration order.
 */
package app.pay

object NewbeeProductIds {
    val NEWBEE_PACKAGES = arrayListOf(
        "com.video.andr.newbee",
        "com.video.andr.newbee2",
        "com.video.andr.newbee3",
        "com.video.andr.newbee4",
        "com.video.andr.newbee5",
        "com.video.andr.one",
        "com.video.andr.two",
        "com.video.andr.three",
        "com.video.andr.four",
        "com.video.andr.five",
        "com.video.andr.six",
    )

}
