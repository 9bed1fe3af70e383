/*
 * Singleton whose members are all external JNI functions returning String, with no Kotlin body and
 * no caching, so every call crosses into native code again. A call throws UnsatisfiedLinkError
 * unless a loaded native library exports or registers a matching symbol. Without @JvmStatic each
 * one is an instance method of the object, so the native side receives the object instance as its
 * receiver, and exported symbol names follow the com.obnotro.common.key.NativeKeyStore class path.
 */
package com.obnotro.common.key

object NativeKeyStore {

        external fun getHttpAccountURL(): String

        external fun getHttpAccountCID(): String

        external fun getHttpAccountSign(): String

        external fun getHttpAccountCSecret(): String

        external fun getHttpAccountSecret(): String


        external fun getHttpActivityURL(): String


        external fun getAgoraAppId(): String


        external fun getAgoraAppSecret(): String


        external fun getHttpBaseKey(): String

        external fun getHttpBaseDes(): String

        external fun getHttpBaseSecret(): String

        external fun getHttpBaseURL(): String


        external fun getHttpFBURL(): String



        external fun getHttpGoogleSubsURL(): String


        external fun getHttpGoogleSubsDes(): String


        external fun getHttpGoogleSubsSign(): String



        external fun getHttpPayClientId(): String


        external fun getHttpPayDes(): String


        external fun getHttpPaySign(): String


        external fun getHttpPayURL(): String


        external fun getHttpSOCIALURL(): String


        external fun getHttpTransactionURL(): String

        external fun getHttpVerURL(): String

        external fun getHttpVerSecret(): String

        external fun getHttpVerDes(): String

        external fun getHttpVerKey(): String


        external fun getStatisticToken(): String

        external fun getStatisticID(): String

        external fun getStatisticURL(): String


        external fun getHttpTranslateURL(): String

        external fun getHttpTranslateSign(): String

        external fun getHttpTranslateDesKey(): String



        external fun getIMAPP(): String


        external fun getNSHost(): String


        external fun getAPPURL(): String


        external fun getAFKey(): String

}
