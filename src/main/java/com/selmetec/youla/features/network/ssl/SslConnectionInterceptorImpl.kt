/*
 * Wraps an OkHttp call so that a TLS handshake failure caused by a certificate problem is logged,
 * and opens the version screen when a revoked or expired certificate appears in the cause chain;
 * the handshake exception is always rethrown.
 */
package com.selmetec.youla.features.network.ssl

import com.selmetec.youla.version.ui.LifecycleAwareVersionActivityLauncher
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.Response

internal class SslConnectionInterceptorImpl constructor(
    private val versionActivityLauncher: LifecycleAwareVersionActivityLauncher,
    private val certificateExceptionLogger: CertificateExceptionLogger
) : SslConnectionInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (error: SSLHandshakeException) {
            // A handshake failure without a CertificateException cause is rethrown at once,
            // without logging.
            val certificateException = error.cause as? CertificateException
                ?: throw error

            val needToShowUpdateScreen = certificateException.hasRevokedOrExpiredCause()

            if (needToShowUpdateScreen) {
                // This launch runs before logging, and the log records whether it happened.
                versionActivityLauncher.launch()
            }

            certificateExceptionLogger.log(certificateException, chain, needToShowUpdateScreen)

            throw error
        }
    }
}
