/*
 * Defines a Room table row for one ad event. The three-argument constructor fills the shared
 * device and app fields from helpers that read the global appContext, and the ten-argument
 * constructor calls it first and then adds the app id, ad id, action, session, source, sample flag
 * and page state. With the empty constructor every field stays at its default.
 */
package com.obnotro.libs.statistics.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.statistic.log.getAndroidId
import app.statistic.log.getCountryCode
import app.statistic.log.getCurrentTime
import app.statistic.log.getPackageName
import app.statistic.log.getVersionCode
import app.statistic.log.getVersionName
import com.obnotro.libs.statistics.main.Statistic.Companion.appContext

@Entity
class StatisticBean105() : StatisticBase() {
    /**
     * Room replaces this 0 with a generated key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id:Int = 0
    /**
     * Set only here, so every row of this class stores 3.
     */
    var pn:Int = 3 //产品编号
    var ch:Int = 1 //渠道
    var ct:String? = null //创建日期
    var pi:String? = null //包名
    var ui:String? = null //设备标识
    var ai:String? = null //设备 advertisement的id
    var at:String? = null //AB Test ID
    var sm:String? = null // SIM卡信息(cuont)
    var vc:String? = null   //   version code
    var vn:String? = null   //   version name
    var ap:String? = null //App ID
    var ad:String? = null //Ad ID
    var ac:String? = null //1.播放 2.结束播放 3.点击 4.曝光
    var se:String? = null //sessionid
    var sr:String? = null // 1.首页推荐广告 2.聊天页面广告
    /**
     * Non-null, so rows built without the ten-argument constructor store 0.
     */
    var sa:Int = 0 //0不是采样数据，1是采样数据
    var pt:String? = null //广告页状态

    /**
     * appContext has to hold a Context before this runs; channel replaces the default ch of 1.
     */
    constructor(gaid:String?, abtestid:String?, channel:Int):this(){
        this.ct = getCurrentTime()
        this.pi = getPackageName(appContext)
        this.ui = getAndroidId(appContext)
        this.ai = gaid
        this.at = abtestid
        this.sm = getCountryCode(appContext)
        this.vc = getVersionCode(appContext).toString()
        this.vn = getVersionName(appContext)
        this.ch = channel
    }

    constructor(gaid: String?, abtestid: String?, channel: Int, ap: String?, ad: String?, ac: String?,
                se: String?, sr: String?, sa: Int, pt: String?):this(gaid,abtestid,channel){
        this.ap = ap
        this.ad = ad
        this.ac = ac
        this.se = se
        this.sr = sr
        this.sa = sa
        this.pt = pt
    }
}
