/*
 * Converts generated account and auth DTOs into the app's own account models, with one stateless
 * method per response type. Most fields are copied straight across. Enum-like values go through
 * the target type's parse or find helpers using the DTO's raw value. Optional parts fall back to
 * defaults, such as an empty card-digit string or the OPEN payment type. Profile short info is
 * built two ways: from navigation info, with its last three positional arguments left null, and
 * from user settings, where a payload is pulled from an untyped token map.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.account.dto.AccountCheckPasswordResponseDto
import com.vk.api.generated.account.dto.AccountGetProfileNavigationInfoResponseDto
import com.vk.api.generated.account.dto.AccountGetTogglesResponseDto
import com.vk.api.generated.account.dto.AccountUserSettingsDto
import com.vk.api.generated.auth.dto.AuthInitPasswordCheckResponseDto
import com.vk.dto.common.id.toUserId
import com.vk.superapp.api.dto.account.AccountAnonymousFeature
import com.vk.superapp.api.dto.account.AccountAnonymousToggles
import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse
import com.vk.superapp.api.dto.account.ProfileNavigationInfo
import com.vk.superapp.api.dto.account.ProfileShortInfo
import com.vk.superapp.api.dto.auth.InitPasswordCheckResponse

/**
 * Holds no state, so one instance can serve every mapping call, and each method reads only its
 * argument. In mapToProfileNavigationInfo, a type that find cannot resolve becomes OPEN, and a
 * missing recommendation indicator reaches find as null.
 */
class AccountMapper {

    /**
     * @see com.vk.api.generated.account.dto.AccountGetTogglesResponseDto to [AccountAnonymousToggles]
     */
    fun mapToAccountAnonymousToggles(response: AccountGetTogglesResponseDto) = AccountAnonymousToggles(
        version = response.version,
        features = response.toggles.map { feature ->
            AccountAnonymousFeature(
                name = feature.name,
                enabled = feature.enabled,
                value = feature.value
            )
        }
    )

    /**
     * @see com.vk.api.generated.account.dto.AccountCheckPasswordResponseDto to [AccountCheckPasswordResponse]
     */
    fun mapToAccountCheckPasswordResponse(response: AccountCheckPasswordResponseDto) = AccountCheckPasswordResponse(
        securityLevel = AccountCheckPasswordResponse.SecurityLevel.parse(response.securityLevel.value),
        securityMessage = response.securityMessage
    )

    /**
     * @see com.vk.api.generated.auth.dto.AuthInitPasswordCheckResponseDto to [InitPasswordCheckResponse]
     */
    fun mapToInitPasswordCheckResponse(response: AuthInitPasswordCheckResponseDto) = InitPasswordCheckResponse(
        accessFactor = InitPasswordCheckResponse.AccessFactor.find(response.accessFactor.value),
        accessFactor2 = response.accessFactor2?.let { InitPasswordCheckResponse.AccessFactor2.find(it.value) }
    )

    /**
     * @see com.vk.api.generated.account.dto.AccountGetProfileNavigationInfoResponseDto to [ProfileNavigationInfo]
     */
    fun mapToProfileNavigationInfo(info: AccountGetProfileNavigationInfoResponseDto) = ProfileNavigationInfo(
        accountInfo = ProfileShortInfo(
            id = info.accountNavigationInfo.userId.value,
            firstName = info.accountNavigationInfo.firstName,
            lastName = info.accountNavigationInfo.lastName,
            phone = info.accountNavigationInfo.phone,
            photo200 = info.accountNavigationInfo.photo200,
            null,
            null,
            null
        ),
        vkPayNavigationInfo = ProfileNavigationInfo.VkPayNavigationInfo(
            isEnabled = info.vkpayPaymentsNavigationInfo.isEnabled,
            cardDigits = info.vkpayPaymentsNavigationInfo.cardDigits ?: "",
            type = ProfileNavigationInfo.Type.find(info.vkpayPaymentsNavigationInfo.type)
                ?: ProfileNavigationInfo.Type.OPEN
        ),
        vkComboNavigationInfo = ProfileNavigationInfo.VkComboNavigationInfo(
            isEnabled = info.comboSubscriptionsNavigationInfo.isEnabled,
            isShow = info.comboSubscriptionsNavigationInfo.isShow
        ),
        securityInfo = ProfileNavigationInfo.SecurityInfo.find(info.securityNavigationInfo.securityLevel.value),
        securityRecommendationIndicator = ProfileNavigationInfo.SecurityRecommendationIndicator
            .find(info.securityNavigationInfo.securityRecommendationIndicator?.value)
    )

    /**
     * @see com.vk.api.generated.account.dto.AccountUserSettingsDto to [ProfileShortInfo]
     */
    fun mapToProfileShortInfo(settings: AccountUserSettingsDto): ProfileShortInfo {
        // The sixth argument is passed positionally as null, while userHash and payload are taken
        // from the settings.
        return ProfileShortInfo(
            id = settings.id.value,
            firstName = settings.firstName,
            lastName = settings.lastName,
            phone = settings.phone,
            photo200 = settings.photo200,
            null,
            userHash = settings.userHash,
            payload = (settings.tokenPayload as? Map<String, Any?>)?.let {
                // A payload exists only when tokenPayload is a map. Within it, an app_id that is
                // not an Int becomes 0, and a user_id that is not a Long becomes 0L before
                // conversion. For example, a map holding user_id 42 boxed as an Int yields user id
                // 0.
                ProfileShortInfo.Payload(
                    appId = it["app_id"] as? Int ?: 0,
                    userId = (it["user_id"] as? Long ?: 0L).toUserId()
                )
            }
        )
    }
}
