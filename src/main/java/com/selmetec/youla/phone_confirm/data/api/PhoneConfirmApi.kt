/*
 * Sends the two backend requests behind phone confirmation: one asks for a code to be sent to a
 * phone, the other checks a code the user entered. Both build a JSON body with the device id and
 * the phone, post it to a path appended to the base URL, and hand the request to RequestManager
 * with a DTO type and the key "data", returning a Single. The class keeps no state between the two
 * calls.
 */
package com.selmetec.youla.phone_confirm.data.api

import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.phone_confirm.data.dto.CodeConfirmResultDto
import com.selmetec.youla.phone_confirm.data.dto.PhoneConfirmTypeDto
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import javax.inject.Inject

class PhoneConfirmApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager,
        private val deviceIdProvider: DeviceIdProvider
) {

    fun askConfirmPhone(phone: String): Single<PhoneConfirmTypeDto> {
        // The path is joined to the base value with no separator; if the result is not a valid
        // URL, toHttpUrl throws right away instead of producing a failed Single.
        val url = apiUrlProvider.value + "cv/phone/code"

        val body = JSONObject()
        body.put("uid", deviceIdProvider.deviceId)
        body.put("phone", phone)

        val call = url.toHttpUrl().newBuilder()
                .build()
                .post(body.toString())

        return requestManager.executeSingle(
                request = call,
                typeToken = object : TypeToken<PhoneConfirmTypeDto>() {}, key = "data")
    }


    fun askConfirmCode(phone: String, code: String): Single<CodeConfirmResultDto> {
        val url = apiUrlProvider.value + "cv/phone/verify"

        val body = JSONObject()
        body.put("uid", deviceIdProvider.deviceId)
        body.put("phone", phone)
        // Same body as the code request plus the entered code.
        body.put("code", code)

        val call = url.toHttpUrl().newBuilder()
                .build()
                .post(body.toString())

        return requestManager.executeSingle(
                request = call,
                typeToken = object : TypeToken<CodeConfirmResultDto>() {}, key = "data")
    }

}
