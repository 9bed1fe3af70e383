/*
 * Defines a Room table row with the same columns and constructors as StatisticBean101; only its
 * fixed pn value differs. The three-argument constructor stamps creation time, package, device,
 * country and version details from helpers that read the global appContext, along with the
 * caller's ad id, AB test id and channel. The eleven-argument constructor calls it first and then
 * copies its eight event values unchanged.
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

/**
 * 客户端订单登记
 */
@Entity
class StatisticBean104() : StatisticBase() {
    /**
     * A value of 0 lets Room generate the key when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    var id:Int = 0
    /**
     * Neither constructor assigns pn, so each row of this class is stored with 6.
     */
    var pn:Int = 6 //产品编号
    var ch:Int = 1 //渠道
    var ct:String? = null //创建日期
    var pi:String? = null //包名
    var ui:String? = null //设备标识
    var ai:String? = null //设备 advertisement的id
    var at:String? = null //AB Test ID
    var sm:String? = null // SIM卡信息(cuont)
    var vc:String? = null   //   version code
    var vn:String? = null   //   version name
    var op:String? = null //操作者
    var oj:String? = null //操作用户的ID
    var ac:String? = null //“1.创建用户 2.删除用户 3.更新用户 4.禁用用户 5.启用用户”
    var et:String? = null //时间发生的时间戳
    var sr:String? = null //“1.黑名单，包括举报 ，2.风控系统”
    var tb:String? = null //非标记为“Null”，标记为“NoNull”
    var mk:String? = null //(action会用到）
    var ob:String? = null //非标记为“Object”，标记为“Null”

    /**
     * appContext must be set before this runs, because four helpers read it; channel overwrites
     * the default ch of 1.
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

    /**
     * Chained so that the shared device fields are always set before the eight event fields; nulls
     * are kept as given.
     */
    constructor(gaid:String?, abtestid:String?, channel:Int, op:String?, oj:String?, ac:String?, et:String?,
                sr:String?, tb:String?, mk:String?, ob:String?):this(gaid,abtestid,channel){
        this.op = op
        this.oj = oj
        this.ac = ac
        this.et = et
        this.sr = sr
        this.tb = tb
        this.mk = mk
        this.ob = ob
    }
}
