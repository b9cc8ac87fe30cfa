/*
 * Closed set of QR auth outcomes, each exposing a code status.
 */
package com.vk.qr.auth

sealed class QrAuthResult(open val status: QrAuthCodeStatus)
