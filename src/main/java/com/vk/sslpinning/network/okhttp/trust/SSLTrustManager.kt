/*
 * Builds a TLS socket factory whose trust decisions come from a default-algorithm
 * TrustManagerFactory loaded with the certificate store's key store. The constructor first
 * resolves the single X509TrustManager from that factory and then wraps it in
 * X509TrustManagerExtensions. It then builds an SSLContext that uses this instance itself as its
 * trust manager, so every handshake goes through the check overrides below, which delegate to that
 * manager. The hostname-aware check uses the extensions wrapper and returns the verified chain.
 */
package com.vk.sslpinning.network.okhttp.trust

import android.net.http.X509TrustManagerExtensions
import com.vk.sslpinning.SSLFactoryProvider
import com.vk.sslpinning.network.okhttp.security.SSLCertificateStore
import java.security.GeneralSecurityException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

open class SSLTrustManager(certificateStore: SSLCertificateStore) : SSLFactoryProvider {

    final override val factory: SSLSocketFactory
    private var trustManagers: Array<TrustManager>? = null
    private var trustManager: X509TrustManager? = null
    private var trustManagerExtensions: X509TrustManagerExtensions? = null

    init {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            val keyStore = certificateStore.keyStore
            // Trust anchors come only from the store's key store, so server chains are judged
            // against those certificates.
            trustManagerFactory.init(keyStore)
            trustManagers = trustManagerFactory.trustManagers
            val trustManagers = trustManagers!!
            // Exactly one trust manager, of X509 type, is accepted; any other result throws
            // IllegalStateException, which the catch below does not intercept.
            trustManager = trustManagers
                .singleOrNull() as? X509TrustManager
                ?: throw IllegalStateException(
                    "Unexpected default trust managers:" + trustManagers.contentToString()
                )
        } catch (e: GeneralSecurityException) {
            // Any GeneralSecurityException from getInstance or init ends construction with an
            // AssertionError that carries no cause.
            throw AssertionError()
        }

        trustManagerExtensions = X509TrustManagerExtensions(trustManager)

        factory = try {
            val sslContext = SSLContext.getInstance("TLS")
            // Passing this instance rather than the underlying manager routes every handshake's
            // trust checks through the overrides of this class.
            sslContext.init(null, arrayOf<TrustManager>(this), null)
            sslContext.clientSessionContext.sessionCacheSize = 0
            // The timeout is in seconds, so 900 keeps a client session for 15 minutes.
            sslContext.clientSessionContext.sessionTimeout = 900
            sslContext.socketFactory
        } catch (e: Exception) {
            throw AssertionError(e)
        }
        trustManagerExtensions = trustManager?.let { X509TrustManagerExtensions(it) }
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) =
        trustManager?.checkClientTrusted(chain, authType) ?: Unit

    override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) =
        trustManager?.checkServerTrusted(chain, authType) ?: Unit

    override fun getAcceptedIssuers(): Array<X509Certificate>? = trustManager?.acceptedIssuers

    /**
     * The extensions check throws CertificateException on an untrusted chain. When it returns
     * null, the supplied certs are returned as a list, or an empty list if certs is null.
     */
    open fun  checkServerTrusted(certs: Array<X509Certificate>?, authType: String, hostname: String?): List<X509Certificate> {
        val extensions = trustManagerExtensions
        if (extensions != null) {
            val x509 = extensions.checkServerTrusted(certs, authType, hostname)
            if (x509 != null) return x509
        }
        return certs?.toList().orEmpty()
    }
}
