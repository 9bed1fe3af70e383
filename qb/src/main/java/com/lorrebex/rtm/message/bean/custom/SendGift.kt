/*
 * Holds a gift id and count for Gson, which reads and writes the count under the JSON key
 * giftCount instead of giftNum.
 */
package com.lorrebex.rtm.message.bean.custom

/** A gift sent in a chat or call: which one and how many (named as the chat's gift message names it). */
class SendGift {
    private var giftId = 0
    @com.google.gson.annotations.SerializedName("giftCount")
    private var giftNum = 0

    fun getGiftId(): Int = giftId
    fun getGiftNum(): Int = giftNum
    fun setGiftId(id: Int) {
        giftId = id
    }
    fun setGiftNum(num: Int) {
        giftNum = num
    }
}
