/*
 * Starts phone confirmation by POSTing a Gson-serialised PhoneConfimationRequest to the auth API
 * and returning a PhoneConfirmationResponse. Both methods build the OkHttp request by hand with
 * NetworkConstants.MEDIA_TYPE rather than the post extension. They then hand it to RequestManager
 * with the key "data".
 */
package com.selmetec.youla.features.auth.data

import com.selmetec.youla.data.model.auth.PhoneConfirmationResponse
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.RequestManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.Request
import okhttp3.RequestBody

class PhoneConfirmationApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager,
        private val gson: Gson
) {

    fun startPhoneConfirmation(phone: String, uid: String): Single<PhoneConfirmationResponse> {
        val startUrl = "${apiUrlProvider.value}auth/phone"
        // Field names come from the SerializedName annotations, giving a body with the keys phone
        // and uid.
        val json = gson.toJson(PhoneConfimationRequest(phone, uid))
        val body = RequestBody.create(NetworkConstants.MEDIA_TYPE, json)
        val request = Request.Builder()
                .url(startUrl)
                .post(body)
                .build()
        return requestManager.executeSingle(
                request,
                object : TypeToken<PhoneConfirmationResponse>() {},
                "data"
        )
    }

    fun startPhoneConfirmationWithVerify(phone: String): Single<PhoneConfirmationResponse> {
        val startUrl = apiUrlProvider.value + "auth/phone/verify"
        // uid is null here. Gson leaves null fields out by default, so only phone is sent unless
        // the injected Gson is set to serialize nulls.
        val json = gson.toJson(PhoneConfimationRequest(phone, null))
        val body = RequestBody.create(NetworkConstants.MEDIA_TYPE, json)
        val request = Request.Builder()
                .url(startUrl)
                .post(body)
                .build()
        return requestManager.executeSingle(
                request,
                object : TypeToken<PhoneConfirmationResponse>() {},
                "data"
        )
    }
}
