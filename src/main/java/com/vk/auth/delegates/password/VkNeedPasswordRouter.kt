/*
 * Opens the ask-password activity for the given data. Tracking elements are fetched from the
 * provider each time the screen opens, and null is passed when no provider was given.
 */
package com.vk.auth.delegates.password

import android.content.Context

import com.vk.auth.RegistrationTrackingElement
import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity
import com.vk.auth.ui.password.askpassword.VkAskPasswordData

class VkNeedPasswordRouter(
    private val context: Context,
    private val trackingElementsProvider: (() -> List<RegistrationTrackingElement>)?
) : VkNeedPasswordContract.Router {

    override fun openEnterPassword(data: VkAskPasswordData) {
        VkAskPasswordActivity.start(
            context,
            data,
            trackingElementsProvider?.invoke()
        )
    }
}
