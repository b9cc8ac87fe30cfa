/*
 * Starts phone confirmation by POSTing a Gson-serialized PhoneConfimationRequest to auth/phone or
 * auth/phone/verify. It returns the PhoneConfirmationResponse read from the "data" key. The two
 * methods differ only in the path and in whether a uid is included.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.PhoneConfimationRequest
import com.selmetec.youla.models.auth.PhoneConfirmationResponse
import com.selmetec.youla.network.NetworkConstants as Constants
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.Request
import okhttp3.RequestBody

class PhoneConfirmationApi @Inject constructor(private val apiUrlProvider: ApiUrlProvider,
                                               private val requestManager: RequestManager,
                                               private val gson: Gson) {

    fun startPhoneConfirmation(phone: String, uid: String): Single<PhoneConfirmationResponse> {
        // The path is appended with no separator, so the trailing slash must come from the
        // provider value.
        val url = apiUrlProvider.value + "auth/phone"

        val body: RequestBody = RequestBody.create(Constants.MEDIA_TYPE, gson.toJson(
                PhoneConfimationRequest(phone, uid)
        ))

        // Request.Builder.url throws IllegalArgumentException for a malformed URL. That happens on
        // the calling thread, before any Single exists.
        val request = Request.Builder().apply {
            url(url)
            post(body)
        }.build()

        return requestManager.executeSingle(
                request = request,
                typeToken = object : TypeToken<PhoneConfirmationResponse>() {},
                key = "data")
    }

    fun startPhoneConfirmationWithVerify(phone: String): Single<PhoneConfirmationResponse> {
        val url = apiUrlProvider.value + "auth/phone/verify"

        // uid is null here, so whether the field appears in the JSON depends on how the injected
        // Gson treats nulls.
        val body: RequestBody = RequestBody.create(Constants.MEDIA_TYPE, gson.toJson(
                PhoneConfimationRequest(phone, null)
        ))

        val request = Request.Builder().apply {
            url(url)
            post(body)
        }.build()

        return requestManager.executeSingle(
                request = request,
                typeToken = object : TypeToken<PhoneConfirmationResponse>() {},
                key = "data")
    }
}
