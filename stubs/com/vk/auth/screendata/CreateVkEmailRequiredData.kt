// Stand-in for the maker's sign-in SDK create-email screen data (com.vk.auth.screendata.CreateVkEmailRequiredData): what the screen
// that creates a mailbox during sign-in needs.
package com.vk.auth.screendata

import android.os.Parcelable
import com.vk.auth.createvkemail.CreateVkEmailAcceptanceHelper
import com.vk.auth.main.AuthModel
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.superapp.api.exceptions.AuthException
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateVkEmailRequiredData(
    val sid: String,
    val username: String,
    val domain: String,
    val domains: List<String>,
    val adsAcceptance: AdsAcceptance,
    val authMetaInfo: VkAuthMetaInfo
) : Parcelable {

    /** Whether the ads checkbox is shown, and how it starts. */
    enum class AdsAcceptance {
        ACCEPTED,
        NOT_ACCEPTED,
        HIDE
    }

    companion object {
        fun fromException(
            exception: AuthException.VkEmailSignUpRequiredException,
            emailAdsAcceptance: AuthModel.EmailAdsAcceptance,
            authMetaInfo: VkAuthMetaInfo
        ): CreateVkEmailRequiredData = CreateVkEmailRequiredData(
            sid = exception.sid,
            username = exception.username,
            domain = exception.domain,
            domains = exception.domains,
            adsAcceptance = CreateVkEmailAcceptanceHelper.getAdsAcceptance(exception, emailAdsAcceptance),
            authMetaInfo = authMetaInfo
        )
    }
}
