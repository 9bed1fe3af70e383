package com.lorrebex.rtm.message.bean.custom

/** A gift sent in a chat or call: which one and how many. */
class SendGift {
    private var giftId = 0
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
