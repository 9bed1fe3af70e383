/*
 * Builds a translation request from the owning view's input text and source-language code, plus
 * this device's Android ID and the app's package name, and sends it through the API service; the
 * suspend call must run inside a coroutine.
 */
package app.chat.input

import android.provider.Settings
import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.bean.TranslateRequest
import com.obnotro.vc.bean.TranslateResponse

/**
 * 翻译请求的suspend lambda
 */
class TranslateRequestLambda(private val owner: InputTranslateView) {
    suspend operator fun invoke(): TranslateResponse {
        val service = ServiceFactory.getService(ApiService::class.java)
        // The !! throws NullPointerException when the source language has no entry in
        // languageToCode.
        val request = TranslateRequest(
            owner.inputText,
            owner.languageToCode[owner.sourceLanguage]!!,
            Settings.Secure.getString(BaseApplication.self().contentResolver, Settings.Secure.ANDROID_ID),
            owner.getContext().packageName
        )
        // Network failures propagate to the caller of invoke.
        return service.translate(request)
    }
}
