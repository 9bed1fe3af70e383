/*
 * X509TrustManager that forwards client checks, server checks and accepted-issuer queries to the
 * platform's default trust manager, so it accepts exactly what the system trust store accepts.
 */
package app.http.request

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal class LenientTrustManager : X509TrustManager {
    // platform trust manager that does the actual certificate checks
    private val defaultTrustManager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            // A null KeyStore makes the factory load the system default trust store.
            init(null as KeyStore?)
            // first() throws NoSuchElementException if the factory yields no X509TrustManager.
            trustManagers.filterIsInstance<X509TrustManager>().first()
        }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        defaultTrustManager.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        defaultTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return defaultTrustManager.acceptedIssuers
    }
}
