// Stand-in for the maker's SDK signed-in session model (com.vk.superapp.sessionmanagment.api.domain.Session and
// UserData): a user's token and identity, and the related (child) sessions of a master account.
package com.vk.superapp.sessionmanagment.api.domain

import com.vk.api.sdk.auth.AccountProfileType
import com.vk.api.sdk.auth.UtilityTokens
import com.vk.dto.common.id.UserId
import org.json.JSONArray
import org.json.JSONObject

data class UserData(
    val userId: UserId,
    val profileType: AccountProfileType,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("userId", userId.value)
        .put("profileType", profileType.name)

    constructor(json: JSONObject) : this(
        userId = UserId(json.getLong("userId")),
        profileType = AccountProfileType.valueOf(json.optString("profileType", AccountProfileType.NORMAL.name)),
    )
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

        companion object {
            /** Reads back what [toJsonArray] wrote; an entry with "masterAccountId" is a [Related] session. */
            fun from(json: JSONArray): List<Authorized> = (0 until json.length()).map { index ->
                val item = json.getJSONObject(index)
                val token = AccessToken(item.getJSONObject("token"))
                val userData = UserData(item.getJSONObject("userData"))
                if (item.has("masterAccountId")) {
                    Related(token, userData, UserId(item.getLong("masterAccountId")))
                } else {
                    Authorized(token, userData)
                }
            }

            fun toJsonArray(sessions: List<Authorized>): JSONArray =
                JSONArray().apply { sessions.forEach { put(it.toJsonObject()) } }
        }
    }
}
