/*
 * Defines a Room table row that pairs the shared device and app fields with four caller-supplied
 * values. Its one filled constructor takes no AB test id, so this class has no at column, and the
 * empty constructor leaves every field at its default. appContext has to be set before the filled
 * constructor runs.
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
class StatisticBean45() : StatisticBase() {
    /**
     * A value of 0 lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id:Int = 0
    var pn:Int = 2 //产品编号
    var ch:Int = 1 //渠道
    var ct:String? = null //创建日期
    var pi:String? = null //包名
    var ui:String? = null //设备标识
    var ai:String? = null //设备 advertisement的id
    var sm:String? = null // SIM卡信息(cuont)
    var vc:String? = null   //   version code
    var vn:String? = null   //   version name
    var af:String? = null //参数4
    var aa:String? = null //参数1
    var ga:String? = null //参数 googelAccount
    var re:String? = null //参数3


    /**
     * agency is saved into aa and referrer into re; the default ch of 1 is replaced by channel,
     * and any null argument is stored as null.
     */
    constructor(gaid: String?, channel: Int,af:String?,agency:String?,
                ga:String?,referrer:String?):this(){
        this.ct = getCurrentTime()
        this.pi = getPackageName(appContext)
        this.ui = getAndroidId(appContext)
        this.ai = gaid
        this.sm = getCountryCode(appContext)
        this.vc = getVersionCode(appContext).toString()
        this.vn = getVersionName(appContext)
        this.ch = channel
        this.af = af
        this.aa = agency
        this.ga = ga
        this.re = referrer

    }
}
