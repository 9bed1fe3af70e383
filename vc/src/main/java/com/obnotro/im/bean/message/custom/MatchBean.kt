/*
 * Parses the match-success payload: both user ids, channel, per-user gender and an expand flag.
 * Call initOther with the own id before reading otherId or otherGender; Gson skips both because
 * they are transient.
 */
package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName

/**
 *
 * 匹配成功，服务器发送的消息
 * {"biz":"110010001",
 * "data":{"match_user_list":[70393,74586],
 *          "channel":"match_channel:257367",
 *          "match_user_info_list":[{"user_id":70393,"gender":2},{"user_id":74586,"gender":1}]},
 *          "id":7020584811282137621,"profile":"prod","timestamp":1682412234297}
 * setOtherId  match_user_list[0] or match_user_list[1]
 * */
data class MatchBean(
    @SerializedName("match_user_list")
    val list: List<Long> = listOf(),
    @SerializedName("channel")
    val channel: String = "",
    @SerializedName("match_user_info_list")
    val info: List<MatchUserInfo> = listOf(),
    @SerializedName("expand_match")
    val isExpand:Boolean = false//是否为扩大匹配
){
    @Transient
    var otherId:Long = 0
    @Transient
    var otherGender = 0

    /**
     * Each list needs exactly two entries, and the one that is not selfId wins: list [70393,74586]
     * with selfId 74586 sets otherId 70393. If selfId is in neither slot nothing changes; otherId
     * stays set even if the gender lookup then returns early.
     */
    fun initOther(selfId: Long) {
        if(list.size != 2 ){
            return
        }
        val user1 = list[0]
        val user2 = list[1]
        otherId = if(selfId == user1){
            user2
        } else if(selfId == user2){
            user1
        } else {
            return
        }
        if(info.size != 2){
            return
        }
        val info1 = info[0]
        val info2 = info[1]
        otherGender = if(selfId == info1.id){
            info2.gender
        } else if(selfId == info2.id){
            info1.gender
        } else {
            return
        }
    }
}
