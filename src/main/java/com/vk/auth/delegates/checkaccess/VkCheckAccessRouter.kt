/*
 * Opens the access-check screen: builds an intent for the auth activity class with the
 * disableEnterPhone extra set, attaches check-access data holding the optional token, and starts
 * it from the held context.
 */
package com.vk.auth.delegates.checkaccess

import android.content.Context
import android.content.Intent
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.verification.checkaccess.VkCheckAccessRequiredData

class VkCheckAccessRouter(private val context: Context) : VkCheckAccessContract.Router {

    override fun openCheckAccessScreen(satToken: String?) {
        val intent = DefaultAuthActivity.addValidateAccess(
            Intent(context, AuthLibBridge.authActivityClass)
                .putExtra("disableEnterPhone", true),
            VkCheckAccessRequiredData(satToken)
        )
        context.startActivity(intent)
    }
}
