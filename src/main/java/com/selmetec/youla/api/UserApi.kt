/*
 * Wraps user-related endpoints under the API base URL. Each method appends a path to the base URL,
 * builds an OkHttp request with the matching verb and hands it to the request manager. Typed
 * results come from the response's data field. They are parsed either by executeSingle with a
 * TypeToken or by the raw loadUser pipeline, which the load and update calls share.
 */
package com.selmetec.youla.api

import android.net.Uri
import com.selmetec.youla.auth.toUserEntity
import com.selmetec.youla.models.ConfirmResponse
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.ResponseWithButton
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.delete
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.providers.ApiUrlProvider
import com.selmetec.youla.utils.ktx.ensureId
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject
import javax.inject.Inject

class UserApi @Inject constructor(private val apiUrlProvider: ApiUrlProvider,
                                  private val rm: RequestManager,
                                  private val gson: Gson) {

    fun changeUserSubscriptionPushSettings(
        userId: String,
        enabled: Boolean
    ): Single<UserEntity> {
        val json = JSONObject().apply {
            put("subscription_push_enabled", enabled)
        }
        // The body is a one-field JSON object. The response's data object is parsed into a
        // LocalUser and then converted to a UserEntity.
        return rm.executeSingleRaw("${apiUrlProvider.value}subscription/$userId".toHttpUrl().newBuilder().build().put(json.toString()))
            .map {
                val data = JSONObject(it).getJSONObject("data")
                LocalUser.fromJson(gson, data).toUserEntity()
            }
    }

    fun deletePushToken(userId: String, uuid: String): Single<LocalUser> {
        val body = mapOf("uid" to uuid)
        // The token id travels as a JSON body on the DELETE, e.g. {"uid":"abc"}, and the user id
        // passes through ensureId first.
        val response = "${apiUrlProvider.value}user/${userId.ensureId()}/push"
           .toHttpUrl()
           .newBuilder()
           .build()
           .delete(JSONObject(body).toString())

        return rm.executeSingle(response, object : TypeToken<LocalUser>() {}, "data")
    }

    fun getBonusProfile(): Single<ResponseWithButton> {
        return rm.executeSingle(
            "${apiUrlProvider.value}bonus/profile/anon"
                .toHttpUrl()
                .newBuilder()
                .build()
                .get(),
            object : TypeToken<ResponseWithButton>() {},
            "data"
        )
    }

    fun loadUser(uri: Uri): Single<LocalUser> {
        // The uri is appended as-is to the base URL. toHttpUrl throws at call time, outside the
        // Single, if the combined string is not a valid HTTP URL.
        return loadUser("${apiUrlProvider.value}$uri"
            .toHttpUrl()
            .newBuilder()
            .build()
            .get())
    }

    fun paymentConfirm(userId: String): Single<ConfirmResponse> {
        // A blank user id switches the path segment to anon, e.g. users/anon/payment/confirm.
        return rm.executeSingle(
            "${apiUrlProvider.value}users/${if (userId.isBlank()) "anon" else userId}/payment/confirm"
                .toHttpUrl()
                .newBuilder()
                .build()
                .get(),
            object : TypeToken<ConfirmResponse>() {},
            "data")
    }

    /**
     * Reuses loadUser's parsing, so the PUT response must also carry the user under data.
     */
    fun updateUser(uri: Uri, body: JSONObject): Single<LocalUser> {
        return loadUser("${apiUrlProvider.value}$uri"
            .toHttpUrl()
            .newBuilder()
            .build()
            .put(body.toString()))
    }

    /**
     * Parses the raw body's data object into a LocalUser. A JSON error inside these maps surfaces
     * as the Single's error.
     */
    fun loadUser(userRequest: Request): Single<LocalUser> {
        return rm.executeSingleRaw(userRequest)
            .map { JSONObject(it).getJSONObject("data") }
            .map { LocalUser.fromJson(gson, it) }
            .map {
                // Normalizes location descriptions in place only when a location exists, then
                // emits the same user object.
                it.location?.normalizeDescriptions()

                it
            }
    }
}
