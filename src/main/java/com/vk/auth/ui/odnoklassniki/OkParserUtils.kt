/*
 * Turns the token-lookup response and cached silent-auth accounts into UserInfo entries, joining
 * first and last name with a space and replacing null phones or avatars with empty strings.
 */
package com.vk.auth.ui.odnoklassniki

import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.dto.auth.GetUserInfoByPhone

object OkParserUtils {

    /**
     * Returns null when the response has no profile, so no token-derived user is added.
     */
    fun mainInfoToUser(okResp: GetUserInfoByPhone): UserInfo? {
        return okResp.profile?.let {
            UserInfo(
                "${it.firstName} ${it.lastName}",
                okResp.maskedPhone.orEmpty(),
                it.avatar.orEmpty()
            )
        }
    }

    fun silentToUsers(
        silentResponse: List<SilentAuthInfo>
    ): List<UserInfo> {
        val list = ArrayList<UserInfo>(silentResponse.size)
        silentResponse.forEach {
            // Each entry keeps its SilentAuthInfo, which later selects silent auth on Continue.
            val user = UserInfo(
                "${it.firstName} ${it.lastName}",
                it.phone.orEmpty(),
                it.photo200.orEmpty(),
                silentUser = it
            )
            list.add(user)
        }
        return list
    }
}
