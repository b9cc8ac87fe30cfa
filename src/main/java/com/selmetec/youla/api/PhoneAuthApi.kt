/*
 * Builds JSON POST requests for phone sign-in and phone verification and hands them to
 * RequestManager, which returns a Single typed from the response's "data" key. Each URL is the
 * ApiUrlProvider base followed by a path under auth/. authByLibVerify and auth return a
 * UserEntity, and the two verify calls return PhoneVerifyInfo. postPhoneVerifyApprove instead
 * parses the raw response into a LocalUser itself. Only the calls that send a session id and token
 * pass the phone through formatPhone; the others send it exactly as given.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.auth.PhoneVerifyInfo
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

class PhoneAuthApi @Inject constructor(
        private val requestManager: RequestManager,
        private val apiUrlProvider: ApiUrlProvider,
        private val gson: Gson
) {

    /**
     * Sends the device id, session id, token and cleaned phone to auth/validate. Here params go to
     * toUrl with the URL, while the verify calls build their URL with no extra parameters.
     */
    fun authByLibVerify(deviceId: String, sessionId: String, token: String,
                        phone: String, params: Map<String, String>): Single<UserEntity> {
        val url = "${apiUrlProvider.value}auth/validate"
        val jsonObject = JSONObject().apply {
            put("uid", deviceId)
            put("session_id", sessionId)
            put("token", token)
            put("phone", formatPhone(phone))
        }
        val json = jsonObject.toString()
        val request = url.toUrl(params).post(json)
        return requestManager.executeSingle(request, object : TypeToken<UserEntity>() {}, "data")
    }

    fun auth(deviceId: String, phone: String, smsCode: String,
                     params: Map<String, String>): Single<UserEntity> {
        val url = "${apiUrlProvider.value}auth/confirm"
        val jsonObject = JSONObject().apply {
            put("uid", deviceId)
            put("phone", phone)
            put("code", smsCode)
        }
        val json = jsonObject.toString()
        val request = url.toUrl(params).post(json)
        return requestManager.executeSingle(request, object : TypeToken<UserEntity>() {}, "data")
    }

    fun confirmPhone(phone: String, smsCode: String): Single<PhoneVerifyInfo> {
        val url = "${apiUrlProvider.value}auth/phone/verify/confirm"
        val jsonObject = JSONObject().apply {
            put("phone", phone)
            put("code", smsCode)
        }
        val json = jsonObject.toString()
        // toHttpUrl throws IllegalArgumentException if the base value does not form a valid URL.
        // The empty builder round trip leaves the URL unchanged.
        val request = url.toHttpUrl().newBuilder().build().post(json)
        return requestManager.executeSingle(request, object : TypeToken<PhoneVerifyInfo>() {}, "data")
    }

    fun verifyConfirmPhone(deviceId: String, sessionId: String, token: String, phone: String): Single<PhoneVerifyInfo> {
        val url = "${apiUrlProvider.value}auth/phone/verify/validate"
        val jsonObject = JSONObject().apply {
            put("uid", deviceId)
            put("session_id", sessionId)
            put("token", token)
            put("phone", formatPhone(phone))
        }
        val json = jsonObject.toString()
        val request = url.toHttpUrl().newBuilder().build().post(json)
        return requestManager.executeSingle(request, object : TypeToken<PhoneVerifyInfo>() {}, "data")
    }

    fun postPhoneVerifyApprove(isApprove: Boolean, phone: String): Single<LocalUser> {
        val url = "${apiUrlProvider.value}auth/phone/verify/approve"
        val httpUrl = url.toHttpUrl().newBuilder().build()
        val json = JSONObject()
                .put("phone", phone)
                .put("approve", isApprove.toString())
                .toString()
        val request = httpUrl.post(json)
        return requestManager.executeSingleRaw(request).map {
           // getJSONObject throws when "data" is missing or is not an object, and an exception
           // thrown inside map becomes an error of the returned Single.
           LocalUser.fromJson(gson, JSONObject(it).getJSONObject("data"))
        }
    }

    /**
     * Drops every plus sign, hyphen and whitespace character, so "+7 912-345-67-89" becomes
     * "79123456789". Brackets and any other characters stay.
     */
    private fun formatPhone(phone: String): String {
        val pattern = Regex("([+\\-\\s])")
        return pattern.replace(phone, "")
    }

}
