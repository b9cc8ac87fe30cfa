/*
 * Opens the check-access flow as a full activity instead of a bottom sheet. It builds an intent to
 * the auth activity class and marks it to open the enter-phone screen. It then attaches the
 * check-access data and starts the activity.
 */
package com.vk.auth.delegates.checkaccess

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentManager

import com.vk.auth.AuthIntentHelper
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.verification.checkaccess.VkCheckAccessRequiredData
import com.vk.auth.verification.checkaccess.router.VkCheckAccessBottomSheetRouter

class VkCheckAccessFragmentRouter(
    context: Context,
    fragmentManager: FragmentManager
) : VkCheckAccessBottomSheetRouter(context, fragmentManager) {

    override fun openCheckAccessScreen(
        satToken: String?,
        isFullscreen: Boolean,
        phoneMask: String?,
        requestAccessFactor: Boolean
    ) {
        // All four arguments go unchanged into the required-data object, and the finished intent
        // is started through also with context::startActivity.
        DefaultAuthActivity.addValidateAccess(
            AuthIntentHelper.putEnterPhoneScreen(Intent(context, AuthLibBridge.authActivityClass)),
            VkCheckAccessRequiredData(
                satToken,
                isFullscreen,
                phoneMask,
                requestAccessFactor
            )
        ).also(context::startActivity)
    }
}
