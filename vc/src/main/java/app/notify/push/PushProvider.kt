/*
 * Base for push services: each gives its name, registers through init and keeps its token.
 */
package app.notify.push

import android.content.Context

abstract class PushProvider {
    var mToken = ""
    abstract val pushName: String

    /**
     * 推送注册接口
     * @param context Context
     */
    abstract fun init(context: Context)
}
