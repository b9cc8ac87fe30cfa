/*
 * Maps the server's sign-up error together with the locally stored ads choice to the state of the
 * ads-consent checkbox on the create-email screen: hidden, or shown and pre-checked or unchecked.
 */
package com.vk.auth.createvkemail

import com.vk.auth.main.AuthModel
import com.vk.auth.screendata.CreateVkEmailRequiredData
import com.vk.superapp.api.exceptions.AuthException

object CreateVkEmailAcceptanceHelper {

    fun getAdsAcceptance(
        exception: AuthException.VkEmailSignUpRequiredException,
        localAcceptance: AuthModel.EmailAdsAcceptance,
    ): CreateVkEmailRequiredData.AdsAcceptance {
        // When the server asks to show ads, UNKNOWN and NOT_ACCEPTED both show the checkbox
        // pre-set from adsIsChecked; e.g. UNKNOWN with adsIsChecked true gives ACCEPTED.
        return if (exception.showAds) {
            when (localAcceptance) {
                AuthModel.EmailAdsAcceptance.UNKNOWN, AuthModel.EmailAdsAcceptance.NOT_ACCEPTED -> {
                    if (exception.adsIsChecked) {
                        CreateVkEmailRequiredData.AdsAcceptance.ACCEPTED
                    } else {
                        CreateVkEmailRequiredData.AdsAcceptance.NOT_ACCEPTED
                    }
                }
                else -> {
                    CreateVkEmailRequiredData.AdsAcceptance.HIDE
                }
            }
        } else {
            // Without showAds only NOT_ACCEPTED keeps the checkbox, so UNKNOWN now gives HIDE.
            when (localAcceptance) {
                AuthModel.EmailAdsAcceptance.NOT_ACCEPTED -> {
                    if (exception.adsIsChecked) {
                        CreateVkEmailRequiredData.AdsAcceptance.ACCEPTED
                    } else {
                        CreateVkEmailRequiredData.AdsAcceptance.NOT_ACCEPTED
                    }
                }
                else -> {
                    CreateVkEmailRequiredData.AdsAcceptance.HIDE
                }
            }
        }
    }
}
