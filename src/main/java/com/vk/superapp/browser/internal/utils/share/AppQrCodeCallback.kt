/*
 * Callback signalled when a QR code request is received.
 */
package com.vk.superapp.browser.internal.utils.share

internal interface AppQrCodeCallback {
    fun onQrRequestReceived()
}
