/*
 * Turns the redirect URI that ends the web passkey flow into a VkPasskeyWebOAuthResult, using the
 * login, sid and uuid kept from when the flow started. A "status" query parameter yields a
 * Redirect. Otherwise the "payload" parameter is parsed as JSON and its "uuid" is checked against
 * the stored one. When they match, the user, token, expiry and oauth fields become a Success. The
 * class is Parcelable so the activity can keep it across recreation.
 */
package com.vk.auth.oauth.passkey

import android.net.Uri
import android.os.Parcelable
import com.vk.core.extensions.getOptStringOrNull
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.toUserId
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class PasskeyWebAuthActivityData(
    val login: String,
    val sid: String,
    val uuid: String,
) : Parcelable {

    fun toVkPasskeyWebOAuthResult(redirectUri: Uri): VkPasskeyWebOAuthResult {
        val status = redirectUri.getQueryParameter("status")
        // When a status is present it takes precedence, and the payload is never read, even if the
        // URI also carries one.
        if (status != null) {
            return VkPasskeyWebOAuthResult.Redirect(
                type = status,
                login = login,
                sid = sid,
            )
        }

        // A missing payload and a payload that is not valid JSON both give Invalid rather than
        // Fail.
        val redirectPayload = redirectUri.getQueryParameter("payload")
            ?: return VkPasskeyWebOAuthResult.Invalid

        val payloadJson = try {
            JSONObject(redirectPayload)
        } catch (e: JSONException) {
            return VkPasskeyWebOAuthResult.Invalid
        }

        val answerToken =
            payloadJson.optString("uuid")
        val ttl =
            payloadJson.optLong("ttl", 0L)
        val authByLoginToken =
            payloadJson.optString("token")
        val userJson = payloadJson.optJSONObject("user")
        val oauthJson = payloadJson.optJSONObject("oauth")
        val oauthCode = oauthJson?.optString("code").orEmpty()
        // Example: a ttl of 3600 gives the current time plus 3,600,000 ms, while a missing, zero
        // or negative ttl gives -1.
        val tokenExpireTime = if (ttl > 0) {
            System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(ttl)
        } else {
            -1L
        }
        val accessTokenFromSDKSilentAuth: String? =
            payloadJson.getOptStringOrNull("super_app_token")

        // The check runs only after every field is read. A payload uuid that differs from the one
        // generated for this flow gives Fail with "invalid_uuid" and no user data.
        if (answerToken != uuid) {
            return VkPasskeyWebOAuthResult.Fail("invalid_uuid")
        }

        return VkPasskeyWebOAuthResult.Success(
            token = authByLoginToken,
            uuid = answerToken,
            expireTime = tokenExpireTime,
            userId = userJson?.optLong("id")?.toUserId() ?: UserId.DEFAULT,
            firstName = userJson?.optString("first_name").orEmpty(),
            lastName = userJson?.optString("last_name").orEmpty(),
            avatar = userJson?.optString("avatar"),
            phone = userJson?.optString("phone"),
            oauth = oauthJson?.let {
                VkPasskeyWebOAuthResult.Success.OAuth(oauthCode)
            },
            superAppToken = accessTokenFromSDKSilentAuth,
        )
    }

    companion object
}
