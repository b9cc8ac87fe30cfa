/*
 * Builds user-related HTTP requests against the base URL from apiUrlProvider and runs them through
 * requestManager. The base URL and a path are joined by plain string concatenation, then parsed
 * with toHttpUrl. Every typed response is read from the "data" field of the reply with a Gson
 * TypeToken. All user-entity responses pass through loadUser so that their location descriptions
 * get normalized.
 */
package com.selmetec.youla.features.user.data

import android.net.Uri
import com.selmetec.youla.utils.ktx.ensureId
import com.selmetec.youla.data.model.ConfirmResponse
import com.selmetec.youla.data.model.ResponseWithButton
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.data.provider.UserApiProvider
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.delete
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.utils.ktx.location
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject
import javax.inject.Inject

class UserApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) : UserApiProvider {

    fun loadUser(uri: Uri): Single<UserEntity> {
        // The Uri is appended as text to the base URL, so it must be a relative path the base ends
        // ready for.
        return loadUser(get((apiUrlProvider.value + uri).toHttpUrl().newBuilder().build()))
    }

    fun changeUserSubscriptionPushSettings(
        userId: String,
        enabled: Boolean
    ): Single<UserEntity> {
        val url = apiUrlProvider.value + "subscription/" + userId
        val jsonObject = JSONObject()
        // Request body is {"subscription_push_enabled": true|false}, sent with the put helper.
        jsonObject.put("subscription_push_enabled", enabled)
        return requestManager.executeSingle(
            url.toHttpUrl().newBuilder().build().put(jsonObject.toString()),
            object : TypeToken<UserEntity>() {}, "data"
        )
    }

    fun paymentConfirm(userId: String): Single<ConfirmResponse> {
        // A blank id, e.g. "" or "  ", gives the path users/anon/payment/confirm.
        val uid = if (userId.isBlank()) "anon" else userId
        val url = apiUrlProvider.value + "users/$uid/payment/confirm"
        return requestManager.executeSingle(
            get(url.toHttpUrl().newBuilder().build()),
            object : TypeToken<ConfirmResponse>() {},
            "data"
        )
    }

    fun getBonusProfile(): Single<ResponseWithButton> {
        // Always asks for the anonymous bonus profile, whatever user is signed in.
        val url = apiUrlProvider.value + "bonus/profile/anon"
        return requestManager.executeSingle(
            get(url.toHttpUrl().newBuilder().build()),
            object : TypeToken<ResponseWithButton>() {},
            "data"
        )
    }

    override fun updatePushToken(userId: String, params: Map<String, String>): Completable {
        // The id passes through ensureId before it goes into the path.
        val url = apiUrlProvider.value + "user/${userId.ensureId()}/push"
        val request = url.toHttpUrl().newBuilder().build().put(JSONObject(params).toString())
        return requestManager.executeCompletable(request)
    }

    override fun deletePushToken(userId: String, uuid: String): Completable {
        val url = apiUrlProvider.value + "user/${userId.ensureId()}/push"
        // The DELETE body carries the device uuid under the "uid" key.
        val jsonObject = mapOf<String, String>("uid" to uuid)
        val request = url.toHttpUrl().newBuilder().build().delete(JSONObject(jsonObject).toString())
        return requestManager.executeCompletable(request)
    }

    fun updateUser(uri: Uri, body: JSONObject): Single<UserEntity> {
        // The body goes out with the put helper, and the reply is parsed by loadUser, so it gets
        // the same location normalization.
        return loadUser(
            (apiUrlProvider.value + uri).toHttpUrl().newBuilder().build().put(
                body.toString()
            )
        )
    }

    fun loadUser(userRequest: Request): Single<UserEntity> {
        // Parses "data" into a UserEntity, then normalizes its location descriptions in place when
        // a location exists; the same entity is returned.
        return requestManager.executeSingle(userRequest, object : TypeToken<UserEntity>() {}, "data")
            .map {
                it.apply {
                    location?.normalizeDescriptions()
                }
            }
    }
}
