/*
 * X509TrustManager that first checks the validity dates of the first certificate in a chain. For
 * server chains it then hands the full check to the platform trust manager. A failed date check is
 * rethrown as a CertificateException with a fixed message.
 */
package com.telnezo.jp.data.network

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SimpleTrustManager : X509TrustManager {
    // Platform trust manager that verifies server chains against the system CA store
    private val platformTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // Takes the first X509TrustManager the default factory provides. It is built on first use,
        // and first() throws if the factory returns none.
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(x509Certificates: Array<X509Certificate>?, s: String?) {
        if (x509Certificates != null) {
            try {
                // Only the first certificate's date range is checked. An empty array throws an
                // index exception here, which the catch rethrows as CertificateException.
                x509Certificates[0]?.checkValidity()
            } catch (e: Exception) {
                throw CertificateException("Certificate not valid or trusted.")
            }

        }
    }

    override fun checkServerTrusted(x509Certificates: Array<X509Certificate>?, s: String?) {
        if (x509Certificates != null) {
            try {
                // An expired or not-yet-valid leaf is rejected here before the platform check
                // runs, and the original cause is not kept.
                x509Certificates[0]?.checkValidity()
            } catch (e: Exception) {
                throw CertificateException("Certificate not valid or trusted.")
            }
        }
        // The platform manager validates the whole chain against the system CA store, so a
        // currently valid but untrusted certificate still fails here.
        platformTrustManager.checkServerTrusted(x509Certificates, s)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        // Advertises no accepted issuers.
        return arrayOf()
    }
}
