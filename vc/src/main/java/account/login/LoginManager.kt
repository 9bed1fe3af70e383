/*
 * Singleton holding the app context, Google login helper, account server URL and init flag, and
 * forwarding activity results to the Facebook or Google login flow. appContext must be set before
 * getContext runs, and TokenManager calls getContext when it is first created.
 */
package account.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.obnotro.common.XLog
import com.obnotro.libs.account.login.BaseGoogleLogin
import com.obnotro.libs.account.login.FBLogin

/**
 * Lint is silenced because this object keeps a Context in a static field.
 */
@SuppressLint("StaticFieldLeak")
internal object LoginManager  {

    internal lateinit var appContext: Context
    internal var googleLogin: BaseGoogleLogin? = null
    /** Account server base URL, set at app start. */
    internal var baseUrl: String = ""
    internal var isInitialized = false


    @JvmStatic fun getContext(): Context {
        if (::appContext.isInitialized) return appContext

        throw IllegalArgumentException("The SDK has not been initialized, make sure to call init() first.")
    }

    internal fun onFacebookActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val callbackManager = FBLogin.callbackManager
        // Results are dropped while FBLogin.callbackManager is null.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
            XLog.d("facebook", "requestCode = $requestCode,resultCode = $resultCode")
        }
    }

    internal fun onGoogleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        googleLogin?.onActivityResult(requestCode, resultCode, data)
    }

}
