/*
 * Handles an install-confirmation auth error by registering a one-shot auth callback with AuthLib
 * and building silent-auth info from the exception. It then asks the extra-validation router,
 * created from the activity at construction, to open the install-service screen. The callback
 * sends the auth result to onSuccess, or a cancel to onError.
 */
package com.vk.auth.handlers

import androidx.fragment.app.FragmentActivity
import com.vk.auth.api.models.AuthResult
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthCallback
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.validation.VkExtraValidationRouter
import com.vk.auth.validation.VkInstallServiceRouterInfo
import com.vk.silentauth.SilentAuthInfoUtils
import com.vk.superapp.api.exceptions.AuthException

class VkInstallConfirmationRequiredHandler(activity: FragmentActivity) {

    private val extraValidationRouter: VkExtraValidationRouter =
            AuthLibBridge.extraValidationRouterFactory(activity)

    fun onInstallConfirmationRequired(
        exception: AuthException.InstallConfirmationRequiredException,
        authMetaInfo: VkAuthMetaInfo,
        onSuccess: (AuthResult) -> Unit,
        onError: () -> Unit
    ) {
        val authCallback = object : AuthCallback {
            override fun onAuth(authResult: AuthResult) {
                // Each path unregisters the callback before calling out, so later auth events no
                // longer reach it.
                AuthLib.removeAuthCallback(this)
                onSuccess(authResult)
            }

            override fun onCancel() {
                AuthLib.removeAuthCallback(this)
                onError()
            }
        }
        // The callback is registered before the screen opens, so a result produced by that screen
        // can reach it.
        AuthLib.addAuthCallback(authCallback)

        // The token, uuid, ttl, phone, names and photos come from the exception; only the external
        // OAuth service comes from the meta info.
        val silentAuthInfo = SilentAuthInfoUtils.createSilentAuthInfo(
            silentToken = exception.silentToken,
            silentTokenUuid = exception.silentTokenUuid,
            silentTokenTtl = exception.silentTokenTtl,
            externalOauthService = authMetaInfo.externalOauthService,
            phone = exception.phone,
            firstName = exception.firstName,
            lastName = exception.lastName,
            photo50 = exception.photo50,
            photo100 = exception.photo100,
            photo200 = exception.photo200
        )
        // The router receives a list holding just this one user, together with the original meta
        // info.
        val serviceRouterInfo = VkInstallServiceRouterInfo(
            users = listOf(silentAuthInfo),
            authMetaInfo = authMetaInfo
        )
        extraValidationRouter.openInstallService(serviceRouterInfo)
    }

}
