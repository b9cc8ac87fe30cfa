/*
 * Logs a certificate failure from an OkHttp call through Timber as a wrapping exception whose
 * message gathers context: whether the update screen was shown, the original message, VPN and
 * Wi-Fi state, the request path and, when the cause is a path validation failure, each X.509
 * certificate's issuer and subject.
 */
package com.selmetec.youla.features.network.ssl

import android.content.Context
import com.selmetec.youla.base.utils.network.NetworkUtils
import com.selmetec.youla.di.qualifier.ApplicationContext
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.inject.Inject
import okhttp3.Interceptor
import timber.log.Timber

class CertificateExceptionLogger @Inject constructor(
    @ApplicationContext
    private val context: Context
) {

    fun log(
        exception: CertificateException,
        chain: Interceptor.Chain,
        updateScreenShowed: Boolean
    ) {
        // The given exception itself is not attached; only its message and its cause reach the
        // log.
        val certificateException = YCertificateException(
            reason = buildString {
                append("Update screen showed: $updateScreenShowed; ")
                append("Reason: ${exception.message}; ")
                append("Vpn: ${with(NetworkUtils) { context.isActiveNetworkVpn() }}; ")
                append("Wifi: ${with(NetworkUtils) { context.isActiveNetworkConnectionWifi() }}; ")
                append("Request: ${chain.request().url.encodedPath}; ")
                val cause = exception.cause
                if (cause is CertPathValidatorException) {
                    // The index is the position in the chain, so non-X.509 entries leave gaps in
                    // the numbering rather than shifting later entries down.
                    cause.certPath.certificates.forEachIndexed { index, certificate ->
                        if (certificate !is X509Certificate) return@forEachIndexed
                        append("Certificate $index: ")
                        append("Issuer: ${certificate.issuerX500Principal.name}, ")
                        append("Subject: ${certificate.subjectX500Principal.name}; ")
                    }
                }
            },
            cause = exception.cause
        )
        Timber.e(certificateException)
    }

    internal class YCertificateException(
        reason: String,
        cause: Throwable?,
    ) : CertificateException(reason, cause)
}
