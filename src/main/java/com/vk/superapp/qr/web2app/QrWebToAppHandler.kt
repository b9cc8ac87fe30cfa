/*
 * Defines the QR web-to-app flow: availability and progress checks, opening the camera, processing
 * a scanned URI and showing an accounts-limit alert.
 */
package com.vk.superapp.qr.web2app

import android.content.Context
import android.net.Uri

interface QrWebToAppHandler {

    fun isFeatureAvailable(): Boolean

    fun isFlowInProgress(): Boolean

    fun onFlowEnded()

    fun openCamera(context: Context)

    fun processUriFromQr(context: Context, uri: Uri, isFromExternalCamera: Boolean)

    fun showAccountsLimitReachedAlert(context: Context, regUnauthId: String)
}
