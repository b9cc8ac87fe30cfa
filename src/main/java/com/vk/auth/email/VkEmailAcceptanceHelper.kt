/*
 * Decides how the ads-consent option on the email sign-up screen is shown by combining the showAds
 * and adsIsChecked flags from the sign-up exception with the acceptance known locally.
 */
package com.vk.auth.email

import com.vk.auth.main.AuthModel
import com.vk.auth.screendata.CreateVkEmailRequiredData
import com.vk.superapp.api.exceptions.AuthException

object VkEmailAcceptanceHelper {

    /**
     * Returns ACCEPTED or NOT_ACCEPTED, mirroring adsIsChecked, or HIDE. Example: showAds true,
     * local UNKNOWN and adsIsChecked false gives NOT_ACCEPTED. Any local value other than UNKNOWN
     * or NOT_ACCEPTED gives HIDE in both branches.
     */
    fun getAdsAcceptance(
        exception: AuthException.VkEmailSignUpRequiredException,
        localAcceptance: AuthModel.EmailAdsAcceptance
    ): CreateVkEmailRequiredData.AdsAcceptance {
        val serverChecked = exception.adsIsChecked
        return when {
            exception.showAds -> {
                when {
                    localAcceptance == AuthModel.EmailAdsAcceptance.UNKNOWN -> {
                        // Отображаем то, что пришло с сервера
                        if (serverChecked) CreateVkEmailRequiredData.AdsAcceptance.ACCEPTED
                        else CreateVkEmailRequiredData.AdsAcceptance.NOT_ACCEPTED
                    }
                    localAcceptance == AuthModel.EmailAdsAcceptance.NOT_ACCEPTED -> {
                        // Отображаем то, что пришло с сервера
                        if (serverChecked) CreateVkEmailRequiredData.AdsAcceptance.ACCEPTED
                        else CreateVkEmailRequiredData.AdsAcceptance.NOT_ACCEPTED
                    }
                    else -> {
                        CreateVkEmailRequiredData.AdsAcceptance.HIDE
                    }
                }
            }
            else -> {
                // Without showAds, the server value is still shown when the local answer is
                // NOT_ACCEPTED. Unlike the branch above, UNKNOWN here hides the option.
                if (localAcceptance == AuthModel.EmailAdsAcceptance.NOT_ACCEPTED) {
                    // Отображаем то, что пришло с сервера
                    if (serverChecked) CreateVkEmailRequiredData.AdsAcceptance.ACCEPTED
                    else CreateVkEmailRequiredData.AdsAcceptance.NOT_ACCEPTED
                } else {
                    CreateVkEmailRequiredData.AdsAcceptance.HIDE
                }
            }
        }
    }
}
