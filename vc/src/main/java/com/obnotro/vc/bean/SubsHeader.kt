/*
 * Builds the device and app header sent with subscription requests, filling every field from the
 * running application by default. Each default expression runs again whenever the constructor is
 * called without that argument, so each new header queries settings, the package manager and the
 * window manager afresh.
 */
package com.obnotro.vc.bean

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.view.WindowManager
import app.chat.room.controller.DeviceInfo
import com.obnotro.common.base.BaseApplication
import java.util.Locale

/**
 * BaseApplication must already be set up before construction. sid and aid both read the same
 * ANDROID_ID. hasmarket is 1 only when an installed package is named com.android.vending.
 * resolution joins the default display's width and height, so a 1080 by 2340 screen gives
 * "1080x2340".
 */
data class SubsHeader(
    //包名
    var pkgname: String = BaseApplication.getApplication().packageName,
    //sim卡所属国家，需要转小写
    var country: String = DeviceInfo.getRegionCode(BaseApplication.getApplication()).lowercase(Locale.getDefault()),
    //手机唯一标识
    var sid: String = Settings.Secure.getString(
        BaseApplication.getApplication().contentResolver,
        Settings.Secure.ANDROID_ID
    ),
    //谷歌id，和手机唯一标识一致
    var aid: String = Settings.Secure.getString(
        BaseApplication.getApplication().contentResolver,
        Settings.Secure.ANDROID_ID
    ),
    //是否有谷歌市场 有1，没有0
    var hasmarket: Int = if (BaseApplication.getApplication().packageManager.getInstalledPackages(0)
            .any { TextUtils.equals("com.android.vending", it.packageName) }
    ) 1 else 0,
    //语言
    var lang: String = DeviceInfo.getLanguageCode(BaseApplication.getApplication()),
    //分辨率
    var resolution: String = "${BaseApplication.getApplication()
        .getSystemService(Context.WINDOW_SERVICE).let {
        @Suppress("DEPRECATION")
        (it as WindowManager).defaultDisplay.width
    }
    }x${BaseApplication.getApplication()
        .getSystemService(Context.WINDOW_SERVICE).let {
        @Suppress("DEPRECATION")
        (it as WindowManager).defaultDisplay.height
    }
    }",
    //固定写死1
    var sbuy: Int = 1,
    //android是大写
    var platform: String = "ANDROID",
    //版本code
    var vcode: Int = DeviceInfo.getVersionCode(BaseApplication.getApplication()),
    //版本
    var vname: String = DeviceInfo.getVersionName(BaseApplication.getApplication())
)
