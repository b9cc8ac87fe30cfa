/*
 * Handles auth-flow outcomes with default behaviour. It clears the silent-auth provider id in
 * registration analytics after a successful auth. It logs an analytics event naming the external
 * service the user picked. After phone validation, it writes the new phone into the cached
 * profile. On cancel, it notifies the silent-auth provider and clears the analytics flow state.
 */
package com.vk.auth.main

import com.vk.auth.api.models.AuthResult
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.ui.VkOAuthServiceInfo
import com.vk.auth.validation.VkPhoneValidationCompleteResult
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.dto.account.ProfileShortInfo
import com.vk.superapp.bridges.superappAnalytics

class DefaultVkClientAuthCallback internal constructor() : VkClientAuthCallback {
    override fun onAuth(authResult: AuthResult) {
        RegistrationStatParamsFactory.setSilentAuthProviderId(null)
    }

    override fun onExternalServiceAuth(service: VkOAuthService) {
        val serviceInfo = VkOAuthServiceInfo.fromOAuthService(service)
        // The service has no known info when fromOAuthService returns null, and "unknown" is
        // logged then.
        val params = mutableMapOf("service_name" to (serviceInfo?.alias ?: "unknown"))
        superappAnalytics.trackEvent("onExternalService_Click", params)
    }

    override fun onPhoneValidationCompleted(result: VkPhoneValidationCompleteResult) {
        // When no one is logged in, the validated phone is not stored.
        if (VkClientAuthLib.isLoggedIn()) {
            val storage = VkClientAuthLib.clientStorage
            val profileInfo = storage.getProfileInfo()
            val phone = result.phone
            // Saving and publishing happen only when the phone actually changed, so listeners get
            // no event for an unchanged number.
            if (profileInfo?.phone != phone) {
                val newProfileInfo =
                    profileInfo?.copy(phone = result.phone)
                        ?: ProfileShortInfo(0L, null, null, phone, null, null, null, null)
                storage.saveProfileInfo(newProfileInfo)
                vkChangeAccountDataBus.publishEvent(VkAccountDataChanged)
            }
        }
    }

    override fun onCancel() {
        VkClientAuthLib.vkSilentAuthInfoProvider.onCancelSilentAuth()
        RegistrationStatParamsFactory.setFlowSource(null)
        RegistrationStatParamsFactory.setSilentAuthProviderId(null)
    }
}
