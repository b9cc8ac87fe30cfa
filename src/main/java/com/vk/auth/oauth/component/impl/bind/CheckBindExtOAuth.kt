/*
 * Decides which gray OAuth bind state to enter for the current session. It reads the profile and
 * fetches silent auth infos only when the phone is blank; if there are none, it ends with
 * UserNotFound. Otherwise it asks the auth API which OAuth providers can be bound. It matches the
 * returned silent token back to a local info and maps provider names to distinct known services.
 */
package com.vk.auth.oauth.component.impl.bind

import com.vk.api.generated.auth.dto.AuthSilentTokenShortDto
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.oauth.component.bind.VkGrayOAuthBind
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.bridges.superappApi
import kotlinx.coroutines.rx3.await

internal class CheckBindExtOAuth() {

    suspend fun checkUser() : BindState {
        val user = VkClientAuthLib.getProfileInfo()
        val isCurrentSessionPhoneEmpty = user?.phone.isNullOrBlank()

        val silentAuthInfos : List<SilentAuthInfo>? = if (isCurrentSessionPhoneEmpty) {
            VkClientAuthLib.vkSilentAuthInfoProvider.getSilentAuthInfos()
        } else {
            null
        }

        if (isCurrentSessionPhoneEmpty && silentAuthInfos.isNullOrEmpty()) {
            return BindState.Result(
                result = VkGrayOAuthBind.BindResult.UserNotFound
            )
        }
        val silentInfos = silentAuthInfos?.map { AuthSilentTokenShortDto(it.token, it.uuid) }

        val checkBind = superappApi.auth.checkBindExtOAuth(silentTokens = silentInfos).await()
        val silentAuthInfo = silentAuthInfos?.find { it.token == checkBind?.silentToken }

        val oauthServices = checkBind
            ?.oauthProviders
            ?.mapNotNull { VkOAuthService.valueOfByServiceName(it) }
            ?.distinct()

        // A session with a phone but no provider list from the server ends as BindUnavailable,
        // while a phoneless session proceeds even when providers are null.
        if (!isCurrentSessionPhoneEmpty && oauthServices == null) {
            return BindState.Result(
                result = VkGrayOAuthBind.BindResult.BindUnavailable
            )
        }

        return BindState.OpenGrayOAuthBindFragment(
            silentUser = silentAuthInfo?.let { info ->
                UiSilentUser(
                    username = when {
                        // For example, first name Ann with a blank last name gives "Ann", and both
                        // names blank give "". Ann with last name Lee gives "Ann Lee", but a blank
                        // first name with last name Lee gives " Lee".
                        info.lastName.isBlank() -> info.firstName.takeIf { name -> name.isNotBlank() }
                        else -> "${info.firstName} ${info.lastName}"
                    } ?: "",
                    image = info.photo200,
                    phone = info.phone
                )
            },
            oauthList = oauthServices,
            silentAuthInfo = silentAuthInfo
        )
    }

}
