/*
 * Decides trust for TLS peers: a server chain needs a leaf within its validity dates and must pass
 * the platform's default trust manager, while for a client chain only the first certificate's
 * dates are checked. Any failure, an empty chain included, is rethrown as one generic
 * CertificateException without the original cause.
 */
package com.telnezo.jp.core.data.networking

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SimpleTrustManager : X509TrustManager {

    // System trust manager used to verify the server chain against the platform CAs
    private val defaultTrustManager: X509TrustManager by lazy {
        // Built lazily on the first server check; init with a null KeyStore loads the system CA
        // store, and first() throws if the factory offers no X509 manager.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate?>?, authType: String?) {
        try {
            chain?.let { it[0]?.checkValidity() }
        } catch (e: Exception) {
            throw CertificateException("Certificate not valid or trusted.")
        }
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate?>?, authType: String?) {
        try {
            chain?.let {
                it[0]?.checkValidity()
                defaultTrustManager.checkServerTrusted(it, authType)
            }
        } catch (e: Exception) {
            throw CertificateException("Certificate not valid or trusted.")
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayOf()
    }
}
