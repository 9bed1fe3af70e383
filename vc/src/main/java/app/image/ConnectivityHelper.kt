/*
 * Tracks and reports network state. The network callbacks update connectivityLive, while
 * isConnected, getNetworkType and isVpnUsed query ConnectivityManager on each call. Those queries
 * therefore reflect the moment of the call, not the last callback.
 */
package app.image

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData
import com.obnotro.common.base.BaseApplication

/**
 * Network state: registered as a network callback at start-up (AppInitializer), it publishes in
 * connectivityLive whether a network is up; the checks below ask ConnectivityManager directly.
 */
object ConnectivityHelper : ConnectivityManager.NetworkCallback() {
    val connectivityLive = MutableLiveData<Boolean>()

    /**
     * Lets Java callers reach the object through the static getInstance().
     */
    @JvmStatic val instance: ConnectivityHelper get() = this

    private val manager: ConnectivityManager?
        get() = BaseApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * postValue is used because these callbacks arrive off the main thread.
     */
    override fun onAvailable(network: Network) = connectivityLive.postValue(true)
    /**
     * A lost network may not have been the only one, so this posts the current state instead of
     * false.
     */
    override fun onLost(network: Network) = connectivityLive.postValue(isConnected())

    @Suppress("DEPRECATION")
    @JvmStatic fun isConnected(): Boolean = manager?.activeNetworkInfo?.isConnected == true
    @JvmStatic fun isNetworkAvailable() = isConnected()
    fun isNetworkConnected() = isConnected()

    /** "WIFI", "2G", "3G", "4G" or "UNKNOWN". */
    @JvmStatic fun getNetworkType(): String = account.device.NetworkUtils.getNetworkType2(BaseApplication.getApplication())

    /**
     * False when there is no manager, no active network or no capabilities for it.
     */
    @JvmStatic fun isVpnUsed(): Boolean = manager?.let { cm ->
        cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    } == true

    /** The same checks for callers that name them ConnectivityHelper.NetworkUtils. */
    object NetworkUtils {
        val isConnected: Boolean get() = ConnectivityHelper.isConnected()
        @JvmStatic fun isNetworkAvailable() = ConnectivityHelper.isConnected()
        @JvmStatic fun getNetworkType() = ConnectivityHelper.getNetworkType()
    }
}
