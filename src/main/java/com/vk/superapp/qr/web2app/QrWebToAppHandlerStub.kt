/*
 * No-op handler used by the stub component: it reports the feature unavailable and no flow in
 * progress, and every other call returns without doing anything.
 */
package com.vk.superapp.qr.web2app

import android.content.Context
import android.net.Uri

class QrWebToAppHandlerStub : QrWebToAppHandler {
    override fun isFeatureAvailable(): Boolean = false
    override fun isFlowInProgress(): Boolean = false
    override fun onFlowEnded() {}
    override fun openCamera(context: Context) {}
    override fun processUriFromQr(context: Context, uri: Uri, isFromExternalCamera: Boolean) {}
    override fun showAccountsLimitReachedAlert(context: Context, regUnauthId: String) {}
}
