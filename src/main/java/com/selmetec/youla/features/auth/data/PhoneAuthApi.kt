/*
 * Wraps the phone, email and account endpoints of the auth API as Rx calls. Each method appends a
 * fixed path to the base URL from ApiUrlProvider, builds a JSON body with org.json, turns it into
 * a POST request via the post extension, and hands it to RequestManager. All methods except
 * deleteAccount pass RequestManager a TypeToken for the expected model plus the key "data".
 * deleteAccount uses executeCompletable instead. The methods keep no state beyond the two injected
 * collaborators, so they can be called in any order.
 */
package com.selmetec.youla.features.auth.data

import com.selmetec.youla.data.model.auth.PhoneVerifyInfo
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.toUrl
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

class PhoneAuthApi @Inject constructor(
        private val requestManager: RequestManager,
        private val apiUrlProvider: ApiUrlProvider
) {

    /**
     * Removes every plus sign, hyphen and whitespace character, so "+7 912-345-67-89" becomes
     * "79123456789". Only authByLibVerify and verifyConfirmPhone apply it; the other methods send
     * the phone unchanged.
     */
    private fun String.stripPhoneSeparators(): String = this.replace("([+\\-\\s])".toRegex(), "")

    fun auth(deviceId: String, phone: String, smsCode: String, params: Map<String, String>): Single<UserEntity> {
        // This is plain concatenation, so the base value must end with a slash for the path to
        // join correctly.
        val url = apiUrlProvider.value + "auth/confirm"

        val data = JSONObject().apply {
            put("uid", deviceId)
            put("phone", phone)
            put("code", smsCode)
        }

        // Only this method and authByLibVerify pass params through toUrl. The others parse the
        // bare URL with toHttpUrl.
        return requestManager.executeSingle(
                url.toUrl(params).post(data.toString()),
                object : TypeToken<UserEntity>() {},
                "data"
        )
    }

    fun authB2BUser(deviceId: String, email: String, password: String): Single<UserEntity> {
        val url = apiUrlProvider.value + "auth/b2b_email"

        val data = JSONObject().apply {
            put("uid", deviceId)
            put("email", email)
            put("password", password)
        }

        return requestManager.executeSingle(
                url.toHttpUrl().newBuilder().build().post(data.toString()),
                object : TypeToken<UserEntity>() {},
                "data"
        )
    }

    fun authByLibVerify(deviceId: String, sessionId: String, token: String, phone: String, params: Map<String, String>): Single<UserEntity> {
        val url = apiUrlProvider.value + "auth/validate"

        val data = JSONObject().apply {
            put("uid", deviceId)
            put("session_id", sessionId)
            put("token", token)
            put("phone", phone.stripPhoneSeparators())
        }

        return requestManager.executeSingle(
                url.toUrl(params).post(data.toString()),
                object : TypeToken<UserEntity>() {},
                "data"
        )
    }

    fun confirmPhone(phone: String, smsCode: String): Single<PhoneVerifyInfo> {
        val url = apiUrlProvider.value + "auth/phone/verify/confirm"
        val data = JSONObject().apply {
            put("phone", phone)
            put("code", smsCode)
        }
        return requestManager.executeSingle(
                url.toHttpUrl().newBuilder().build().post(data.toString()),
                object : TypeToken<PhoneVerifyInfo>() {},
                "data"
        )
    }

    fun deleteAccount(deviceId: String, code: String): Completable {
        val url = apiUrlProvider.value + "users/delete_account"
        val data = JSONObject().apply {
            put("uid", deviceId)
            put("code", code)
        }
        // No TypeToken is given here, so the caller only learns whether the call succeeded or
        // failed.
        return requestManager.executeCompletable(
                url.toHttpUrl().newBuilder().build().post(data.toString())
        )
    }

    fun postPhoneVerifyApprove(isApprove: Boolean, phone: String): Single<UserEntity> {
        val url = apiUrlProvider.value + "auth/phone/verify/approve"
        val data = JSONObject()
                .put("phone", phone)
                .put("approve", isApprove.toString())
                .toString()
        val urlRequest = url.toHttpUrl().newBuilder().build()
        val request = urlRequest.post(data)
        return requestManager.executeSingle(request, object : TypeToken<UserEntity>() {}, "data")
    }

    fun verifyConfirmPhone(deviceId: String, sessionId: String, token: String, phone: String): Single<PhoneVerifyInfo> {
        val url = apiUrlProvider.value + "auth/phone/verify/validate"

        val data = JSONObject().apply {
            put("uid", deviceId)
            put("session_id", sessionId)
            put("token", token)
            put("phone", phone.stripPhoneSeparators())
        }
        return requestManager.executeSingle(
                url.toHttpUrl().newBuilder().build().post(data.toString()),
                object : TypeToken<PhoneVerifyInfo>() {},
                "data"
        )
    }
}
