/*
 * Defines a Room table row describing the device and app, built from system properties and the
 * global appContext. The three-argument constructor fills the identity fields, reads the OS
 * version, maker and model from Build, and sets the screen-mode and language fields from the
 * current resource configuration. The empty constructor leaves those fields at their defaults.
 */
package com.obnotro.libs.statistics.bean

import android.content.res.Configuration
import android.os.Build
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
class StatisticBean19() : StatisticBase() {
    @PrimaryKey(autoGenerate = true)
    var id:Int = 0
    var re:String? = null //服务器关联
    var se:String? = null //服务器关联
    var te:String? = null //服务器关联
    var pn:Int = 1 //产品编号
    var mp:Int = 1 //屏幕模式
    var uo:Int = 1 //竖屏
    var ch:Int = 1 //渠道
    var ct:String? = null //创建日期
    var pi:String? = null //包名
    var ui:String? = null //设备标识
    var ai:String? = null //设备 advertisement的id
    var at:String? = null //AB Test ID
    var os:String? = null //系统版本
    var rm:String? = null //制造商
    var md:String? = null //手机型号
    var sm:String? = null // SIM卡信息(cuont)
    var la:String? = null // 语言
    var vc:String? = null   //   version code
    var vn:String? = null   //   version name

    /**
     * Every value except gaid, abtestId and channel is read here, so appContext must be set before
     * the call.
     */
    constructor(gaid: String?, abtestId: String?, channel: Int) : this() {
        // These four values equal the field initializers; mp and ch are replaced further down,
        // while pn and uo keep these values.
        this.pn = 1 //产品id
        this.mp = 1 //默认是1-普通屏幕  2-大屏幕
        this.uo = 1 //默认是1-竖屏  2-横屏
        this.ch = 1 //默认是1

        //以下都需要拿到数据
        this.ct = getCurrentTime() //获取创建时间
        this.pi = getPackageName(appContext) //包名
        this.ui = getAndroidId(appContext) //设备识别号
        this.ai = gaid //设备 advertisement的id
        this.at = abtestId // AB Test ID
        this.os = Build.VERSION.RELEASE
        this.rm = Build.MANUFACTURER
        this.md = Build.MODEL
        // Masking keeps only the screen-size bits of screenLayout.
        val xlareLayout = appContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        // Android orders the size constants small 1, normal 2, large 3, xlarge 4, so a normal
        // screen gives false and mp 1, while large or xlarge gives true and mp 2.
        val isLargeScreen = xlareLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE
        mp = if (!isLargeScreen){
            1 //普通屏幕
        } else {
            2 //大屏幕
        }
        this.sm = getCountryCode(appContext) //获取simCountry的code
        // From Android N onward the first locale in the list is used; older versions read the
        // single locale field instead.
        la = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            appContext.resources.configuration.locales[0].language
        }else{
            appContext.resources.configuration.locale.language
        }
        vc = getVersionCode(appContext).toString()
        vn = getVersionName(appContext)
        this.ch = channel
    }
}
