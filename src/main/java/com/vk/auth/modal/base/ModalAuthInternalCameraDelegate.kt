/*
 * Opens a QR camera: inside the VK app through its own deep link, and elsewhere through
 * ModalAuthHostActivity.
 */
package com.vk.auth.modal.base

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.vk.core.apps.BuildInfo

class ModalAuthInternalCameraDelegate {

    private fun Context.launchQrCamera() {
        val uriDeepLink = Uri.parse("vk://camera?section=qr")
        // SINGLE_TOP reuses the target activity if it is already on top.
        Intent(Intent.ACTION_VIEW, uriDeepLink)
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .also { startActivity(it) }
    }

    fun openInternalCamera(context: Context) {
        if (BuildInfo.isVkApp()) {
            context.launchQrCamera()
        } else {
            context.startActivity(ModalAuthHostActivity.getOpenCameraIntent(context))
        }
    }
}
