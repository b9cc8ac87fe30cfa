// Stand-in for the maker's SDK signed-in session model (com.vk.superapp.sessionmanagment.api.domain.Session and
// UserData): a user's token and identity, and the related (child) sessions of a master account.
package com.vk.superapp.sessionmanagment.api.domain

import com.vk.api.sdk.auth.AccountProfileType
import com.vk.api.sdk.auth.UtilityTokens
import com.vk.dto.common.id.UserId
import org.json.JSONObject

data class UserData(
    val userId: UserId,
    val profileType: AccountProfileType,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("userId", userId.value)
        .put("profileType", profileType.name)
}

sealed class Session {

    open class Authorized(
        override val token: AccessToken,
        override val userData: UserData,
        val utilityTokens: UtilityTokens = UtilityTokens.empty,
    ) : Session(), LongLiveSession {

        override fun toJsonObject(): JSONObject = JSONObject()
            .put("token", token.toJson())
            .put("userData", userData.toJson())

        override fun equals(other: Any?): Boolean =
            other is Authorized && other.javaClass == javaClass && other.token == token && other.userData == userData

        override fun hashCode(): Int = 31 * token.hashCode() + userData.hashCode()

        /** A session of an account tied to the master account [masterAccountId]. */
        class Related(
            token: AccessToken,
            userData: UserData,
            val masterAccountId: UserId,
        ) : Authorized(token, userData) {

            override fun toJsonObject(): JSONObject = super.toJsonObject().put("masterAccountId", masterAccountId.value)

            override fun equals(other: Any?): Boolean = super.equals(other) && (other as Related).masterAccountId == masterAccountId

            override fun hashCode(): Int = 31 * super.hashCode() + masterAccountId.hashCode()
        }
    }
}
