/*
 * Stores a count and a timestamp in global MMKV storage under keys built from the mutable
 * keyPrefix, so setting keyPrefix switches which pair is read and written.
 */
package app.login.country

import app.image.MMKVProperty

/**
 * 登录偏好设置
 */
class LoginPreferences {
    companion object {

        var keyPrefix = ""

        private val shared: LoginPreferences by lazy { LoginPreferences() }

        // 每次读写都按当前的 keyPrefix 取存储项
        var count: Int
            get() {
                // Each access builds a fresh delegate; for example, keyPrefix "login" reads the
                // key "login_count", which defaults to 0.
                val value by MMKVProperty.ofGlobal(keyPrefix + "_count", 0)
                return value
            }
            set(value) {
                var v by MMKVProperty.ofGlobal(keyPrefix + "_count", 0)
                v = value
            }

        // 同 count：按当前 keyPrefix 取上次发送验证码的时间，默认 0
        var time: Long
            get() {
                val value by MMKVProperty.ofGlobal(keyPrefix + "_time", 0L)
                return value
            }
            set(value) {
                var v by MMKVProperty.ofGlobal(keyPrefix + "_time", 0L)
                v = value
            }

    }


}
