/*
 * Decides whether a certificate failure comes from a revoked or expired certificate by checking
 * the exception itself, its cause and, when that cause is a path validation failure, the cause's
 * own cause.
 */
@file:JvmName("SslConnectionInterceptorImplKt")

package com.selmetec.youla.features.network.ssl

import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateRevokedException

internal fun CertificateException.hasRevokedOrExpiredCause(): Boolean {
    val certificateException = cause as? CertPathValidatorException
    val reason = certificateException?.cause

    return reason.isRevokedOrExpired() || cause.isRevokedOrExpired() ||
        this.isRevokedOrExpired()
}

/**
 * Starts one level higher, at a wrapper whose cause is the CertificateException; a null receiver
 * or any other cause gives false.
 */
fun Throwable?.needToShowUpdateScreen(): Boolean {
    val certificateException = this?.cause as? CertificateException ?: return false
    return certificateException.hasRevokedOrExpiredCause()
}

private fun Throwable?.isRevokedOrExpired(): Boolean {
    return (this is CertificateRevokedException || this is CertificateExpiredException)
}
