/*
 * Contract for trying to open the QR auth popup through a FragmentManager, with a Boolean outcome.
 */
package com.vk.qr.auth

import androidx.fragment.app.FragmentManager

interface QrAuthRouter {
    fun openQrAuthPopupIfPossible(fm: FragmentManager, shouldUpscaleFonts: Boolean = true): Boolean
}
